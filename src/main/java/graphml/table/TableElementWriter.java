package graphml.table;

import app.io.graphml.output.WriteContext;
import app.io.graphml.output.XmlWriter;
import app.routing.GraphElement;
import app.routing.table.ColumnElementInfo;
import app.routing.table.RowElementInfo;
import app.routing.table.TablePart;

/**
 * Writes an element that lies in a column (or a row) as a ColumnElement (or RowElement) whose ref
 * is the id of its column (or row).
 */
class TableElementWriter {

  private final boolean column;

  TableElementWriter(boolean column) {
    this.column = column;
  }

  void write(GraphElement element, XmlWriter writer, WriteContext context) {
    TablePart part = column ?
                     ((ColumnElementInfo) element.getInfo()).getColumn() :
                     ((RowElementInfo) element.getInfo()).getRow();
    writer.writeStartElement(column ? "ColumnElement" : "RowElement", GraphNodeSerializer.NAMESPACE).
        writeAttribute("ref", ((TableIdProvider) context.lookup(TableIdProvider.class)).getId(part)).
        writeEndElement();
  }
}
