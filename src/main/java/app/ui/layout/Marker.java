package app.ui.layout;

// Set for a node whose start items stay out of the horizontal pass.
public record Marker(boolean set) {

    boolean isSet() {
        return this.set;
    }
}
