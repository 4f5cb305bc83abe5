package app.io.graphml.input;

import org.w3c.dom.Node;

public final class XmlUtil {

  private XmlUtil() {
  }

  /**
   * Returns the first child element of parent with the given local name and namespace, or null.
   */
  public static Node firstChild(Node parent, String localName, String namespace) {
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (Node.ELEMENT_NODE == child.getNodeType() && localName.equals(child.getLocalName()) &&
          namespace.equals(child.getNamespaceURI())) {
        return child;
      }
    }
    return null;
  }
}
