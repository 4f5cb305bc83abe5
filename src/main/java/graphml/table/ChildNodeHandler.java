package graphml.table;

import org.w3c.dom.Node;

interface ChildNodeHandler {

  /**
   * Handles one child element; returns false to stop at it.
   */
  boolean handle(Node node);
}
