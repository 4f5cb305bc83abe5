package graphml.table;

import app.io.graphml.input.ReadContext;
import app.io.graphml.input.ReadException;
import app.routing.GraphElement;
import app.routing.table.ColumnElementInfo;
import app.routing.table.RowElementInfo;
import app.routing.table.TableColumn;
import app.routing.table.TableGraph;
import app.routing.table.TablePart;
import app.routing.table.TableRow;

import org.w3c.dom.Node;

/**
 * Reads the ColumnElement and RowElement elements that TableElementWriter writes. The ref must
 * name a column (or row) registered in the context's TableIdRegistry.
 */
class TableElementReader {

  static boolean isTableElement(Node data) {
    return GraphNodeSerializer.NAMESPACE.equals(data.getNamespaceURI()) &&
           ("ColumnElement".equals(data.getLocalName()) || "RowElement".equals(data.getLocalName()));
  }

  /**
   * @param graph the table the elements are read for; the caller adds them to it
   */
  TableElementReader(TableGraph graph) {
  }

  GraphElement createElement(ReadContext context, Node data) {
    return new GraphElement("ColumnElement".equals(data.getLocalName()) ?
                            new ColumnElementInfo(null) :
                            new RowElementInfo(null));
  }

  void readElement(ReadContext context, Node data, GraphElement element) throws ReadException {
    Node ref = data.getAttributes().getNamedItem("ref");
    TablePart part = ref != null ?
                     ((TableIdRegistry) context.lookup(TableIdRegistry.class)).get(ref.getNodeValue()) :
                     null;
    if (part == null) {
      throw new ReadException(data.getLocalName() + " refers to no column or row of the table");
    }
    // A ref to a part of the other kind throws ClassCastException.
    if (element.getInfo() instanceof ColumnElementInfo) {
      ((ColumnElementInfo) element.getInfo()).setColumn((TableColumn) part);
    } else {
      ((RowElementInfo) element.getInfo()).setRow((TableRow) part);
    }
  }
}
