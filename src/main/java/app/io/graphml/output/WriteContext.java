package app.io.graphml.output;

/**
 * The context of a GraphML write; the root context holds nothing, ChildWriteContext adds lookups.
 */
public class WriteContext {

  public Object lookup(Class type) {
    return null;
  }
}
