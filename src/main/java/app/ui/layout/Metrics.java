package app.ui.layout;

// A node's margins around the key: start for the horizontal pass, end for the vertical one.
public record Metrics(double start, double end) {
}
