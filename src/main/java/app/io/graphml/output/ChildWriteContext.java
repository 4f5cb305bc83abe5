package app.io.graphml.output;

import java.util.HashMap;
import java.util.Map;

/**
 * A write context with its own lookups; what it does not hold is looked up in its parent.
 */
public class ChildWriteContext extends WriteContext {

  private final WriteContext parent;
  private final Map<Class, Object> lookups = new HashMap<>();

  public ChildWriteContext(WriteContext parent) {
    this.parent = parent;
  }

  public void setLookup(Class type, Object value) {
    lookups.put(type, value);
  }

  public Object lookup(Class type) {
    Object value = lookups.get(type);
    return value != null ? value : parent.lookup(type);
  }
}
