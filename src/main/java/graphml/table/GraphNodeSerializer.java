package graphml.table;

import app.io.graphml.input.ReadContext;
import app.io.graphml.input.ReadException;
import app.io.graphml.output.WriteContext;
import app.io.graphml.output.WriteException;
import app.io.graphml.output.XmlWriter;
import app.model.ElementInfo;
import app.routing.Graph;
import app.routing.GraphElement;

import org.w3c.dom.Node;

/**
 * Writes the elements of a graph node one by one and reads them back. A plain element is written
 * as an empty Element element; subclasses take other kinds in writeNode and readNodeInto.
 */
public class GraphNodeSerializer {

  static final String NAMESPACE = "http://www.yworks.com/xml/graphml";

  public void writeTo(Graph obj, XmlWriter writer, WriteContext context) throws WriteException {
    for (GraphElement element : obj.getElements()) {
      writeNode(element, writer, context);
    }
  }

  protected void writeNode(GraphElement element, XmlWriter writer, WriteContext context) throws WriteException {
    writer.writeStartElement("Element", NAMESPACE).writeEndElement();
  }

  /**
   * Hands each child element of data to readNodeInto.
   */
  public void readTableNode(Graph obj, Node data, ReadContext context) throws ReadException {
    for (Node child = data.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (Node.ELEMENT_NODE == child.getNodeType()) {
        readNodeInto(obj, child, context);
      }
    }
  }

  protected void readNodeInto(Graph obj, Node data, ReadContext context) throws ReadException {
    // Other children, such as the Table element, are not elements of the graph.
    if ("Element".equals(data.getLocalName()) && NAMESPACE.equals(data.getNamespaceURI())) {
      obj.addElement(new GraphElement(new ElementInfo()));
    }
  }
}
