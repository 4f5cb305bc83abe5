package app.io.graphml.output;

/**
 * Thrown when a graph cannot be written as GraphML.
 */
public class WriteException extends Exception {

  public WriteException(String message) {
    super(message);
  }
}
