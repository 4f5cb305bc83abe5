package app.io.graphml.input;

/**
 * Thrown when GraphML input cannot be read.
 */
public class ReadException extends Exception {

  public ReadException(String message) {
    super(message);
  }
}
