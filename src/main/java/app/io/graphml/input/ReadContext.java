package app.io.graphml.input;

/**
 * The context of a GraphML read; the root context holds nothing, ChildReadContext adds lookups.
 */
public class ReadContext {

  public Object lookup(Class type) {
    return null;
  }
}
