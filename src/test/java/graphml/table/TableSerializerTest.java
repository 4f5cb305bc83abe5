/*
 * TableSerializer writes a TableGraph's defaults, column and row structure and elements inside a
 * node element, and reads them back from a parsed DOM element into a new TableGraph. The tests
 * check three things. A written table reads back to the same text and values, with its element
 * infos re-linked to the rebuilt rows and columns. Attributes missing from the input leave a new
 * table's values. The default serializer fails on a broken element, while the one built with true
 * skips it.
 */
package graphml.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.geom.Insets;
import app.io.graphml.input.ReadContext;
import app.io.graphml.input.ReadException;
import app.io.graphml.output.WriteContext;
import app.io.graphml.output.XmlWriter;
import app.model.ElementInfo;
import app.routing.GraphElement;
import app.routing.table.ColumnElementInfo;
import app.routing.table.RowElementInfo;
import app.routing.table.TableColumn;
import app.routing.table.TableGraph;
import app.routing.table.TableRow;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

class TableSerializerTest {

  private static final String NS = "http://www.yworks.com/xml/graphml";

  /**
   * Wraps the table in a node element in NS, the same shape that read expects as its document
   * element.
   */
  private static String write(TableGraph table) throws Exception {
    StringWriter text = new StringWriter();
    XmlWriter writer = new XmlWriter(text).writeStartElement("node", NS);
    new TableSerializer().writeTo(table, writer, new WriteContext());
    writer.writeEndElement().flush();
    return text.toString();
  }

  private static TableGraph read(TableSerializer serializer, String xml) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // This is needed so that the y-prefixed names in the input carry NS.
    factory.setNamespaceAware(true);
    TableGraph table = new TableGraph();
    serializer.readTableNode(table,
        factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement(),
        new ReadContext());
    return table;
  }

  private static String node(String content) {
    return "<y:node xmlns:y='" + NS + "'>" + content + "</y:node>";
  }

  @Test
  void writtenTableReadsBackEqual() throws Exception {
    TableGraph table = new TableGraph();
    table.setDefaultColumnWidth(40);
    table.setDefaultRowHeight(25);
    table.setDefaultColumnInsets(new Insets(1, 2, 3, 4));
    table.setAutoResize(false);
    table.getStructure().setInsets(new Insets(0, 6, 0, 0));
    TableColumn column = table.getStructure().addColumn();
    column.setWidth(70);
    TableColumn sub = column.addColumn();
    sub.setMinimumWidth(15);
    TableRow row = table.getStructure().addRow();
    row.setInsets(new Insets(0, 0, 9, 0));
    // There is one element per info kind: a row, a nested column and plain info, and they read
    // back in this order.
    table.addElement(new GraphElement(new RowElementInfo(row)));
    table.addElement(new GraphElement(new ColumnElementInfo(sub)));
    table.addElement(new GraphElement(new ElementInfo()));

    String xml = write(table);
    assertTrue(xml.contains("defaultColumnWidth=\"40.0\""), xml);
    TableGraph back = read(new TableSerializer(), xml);

    // Writing the read-back table again gives the same text, so nothing set above is lost or
    // changed.
    assertEquals(xml, write(back));
    assertEquals(40, back.getDefaultColumnWidth());
    assertEquals(25, back.getDefaultRowHeight());
    assertEquals(4, back.getDefaultColumnInsets().right);
    assertFalse(back.isAutoResize());
    assertEquals(6, back.getStructure().getInsets().left);
    TableColumn backColumn = back.getStructure().getColumns().get(0);
    assertEquals(70, backColumn.getWidth());
    assertEquals(15, backColumn.getColumns().get(0).getMinimumWidth());
    assertEquals(9, back.getStructure().getRows().get(0).getInsets().bottom);
    // assertSame shows that references resolve to the rebuilt row and column objects themselves.
    assertSame(back.getStructure().getRows().get(0), ((RowElementInfo) back.getElements().get(0).getInfo()).getRow());
    assertSame(backColumn.getColumns().get(0), ((ColumnElementInfo) back.getElements().get(1).getInfo()).getColumn());
    assertSame(ElementInfo.class, back.getElements().get(2).getInfo().getClass());
  }

  @Test
  void partsReadWhileDefaultsAreClearedAndAbsentValuesKept() throws Exception {
    TableGraph back = read(new TableSerializer(), node(
        "<y:Table defaultColumnWidth='40'><y:Columns><y:Column id='a'><y:Insets top='2'/></y:Column>"
        + "</y:Columns></y:Table>"));
    TableColumn column = back.getStructure().getColumns().get(0);
    // An absent width reads as 0 even with defaultColumnWidth 40, and absent inset sides read as
    // 0.
    assertEquals(0, column.getWidth());
    assertEquals(2, column.getInsets().top);
    assertEquals(0, column.getInsets().left);
    assertEquals(40, back.getDefaultColumnWidth());
    // The absent default row height and auto-resize keep a new TableGraph's values.
    assertEquals(new TableGraph().getDefaultRowHeight(), back.getDefaultRowHeight());
    assertTrue(back.isAutoResize());
  }

  @Test
  void lenientSerializerSkipsBrokenElementsStrictOnePassesFailureOn() throws Exception {
    String table = "<y:Table><y:Rows><y:Row id='r'/></y:Rows></y:Table>";
    // The row reference x names no row; the plain Element after it is valid.
    String unknownRef = node(table + "<y:RowElement ref='x'/><y:Element/>");
    // A column reference to the row r, then a valid row reference.
    String wrongKind = node(table + "<y:ColumnElement ref='r'/><y:RowElement ref='r'/>");

    // The strict serializer throws ReadException for the unknown id, but lets the wrong-kind cast
    // fail as ClassCastException.
    assertThrows(ReadException.class, () -> read(new TableSerializer(), unknownRef));
    assertThrows(ClassCastException.class, () -> read(new TableSerializer(), wrongKind));
    // The lenient serializer skips the broken element and keeps the valid one, leaving one element
    // each time.
    assertEquals(1, read(new TableSerializer(true), unknownRef).getElements().size());
    TableGraph back = read(new TableSerializer(true), wrongKind);
    assertEquals(1, back.getElements().size());
    assertTrue(back.getElements().get(0).getInfo() instanceof RowElementInfo);
  }
}
