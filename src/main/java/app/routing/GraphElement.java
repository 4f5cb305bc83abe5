/*
 * Wraps one ElementInfo, fixed at construction and returned by getInfo.
 */
package app.routing;

import app.model.ElementInfo;

public class GraphElement {

  private final ElementInfo info;

  public GraphElement(ElementInfo info) {
    this.info = info;
  }

  public ElementInfo getInfo() {
    return info;
  }
}
