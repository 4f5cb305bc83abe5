package app.io.graphml.input;

import java.util.HashMap;
import java.util.Map;

/**
 * A read context with its own lookups; what it does not hold is looked up in its parent.
 */
public class ChildReadContext extends ReadContext {

  private final ReadContext parent;
  private final Map<Class, Object> lookups = new HashMap<>();

  public ChildReadContext(ReadContext parent) {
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
