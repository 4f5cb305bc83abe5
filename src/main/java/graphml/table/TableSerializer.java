/*
 * Writes table nodes to GraphML and reads them back, including their column and row trees. On
 * write, writeTo puts a fresh TableIdProvider into a child context, lets the superclass write the
 * node, then emits a Table element holding the defaults, the insets and nested Columns and Rows
 * whose ids come from that provider. On read, readTableNode puts a TableIdRegistry into a child
 * context and reads the Table element first, so column and row ids are registered before the
 * superclass reads the node content. Child handler objects walk the elements and call back through
 * the package-level static helpers. Table defaults and auto-resize are suspended while children
 * are read and restored afterwards.
 */
package graphml.table;

import app.geom.Insets;
import app.io.graphml.input.ChildReadContext;
import app.io.graphml.input.ReadContext;
import app.io.graphml.input.ReadException;
import app.io.graphml.input.XmlUtil;
import app.io.graphml.output.ChildWriteContext;
import app.io.graphml.output.WriteContext;
import app.io.graphml.output.WriteException;
import app.io.graphml.output.XmlWriter;
import app.model.ElementInfo;
import app.routing.Graph;
import app.routing.GraphElement;
import app.routing.table.ColumnElementInfo;
import app.routing.table.RowElementInfo;
import app.routing.table.TableColumn;
import app.routing.table.TableGraph;
import app.routing.table.TablePart;
import app.routing.table.TableRow;
import app.routing.table.TableSection;
import app.routing.table.TableStructure;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  Reads and writes table nodes and their columns and rows in GraphML format.
 * 
 */
public class TableSerializer extends GraphNodeSerializer {

  /**
   * Fixed at construction. When true, readNodeInto discards a ReadException or RuntimeException
   * raised while reading one element instead of passing it on.
   */
  private final boolean lenient;

  /**
   * Creates a new instance.
   */
  public TableSerializer() {
    // Strict by default: read failures propagate.
    this(false);
  }

  public TableSerializer(boolean lenient) {
    this.lenient = lenient;
  }

  public boolean isLenient() {
    return lenient;
  }

  /**
   * Returns the name of the table node type.
   */
  public String getNodeTypeName() {
    return "TableNode";
  }

  /**
   * Returns the specific class that stores table information.
   */
  public Class getTableGraphClass() {
    return TableGraph.class;
  }

  public void writeTo(Graph obj, XmlWriter writer, WriteContext context) throws WriteException {
    // A new provider for each call, so ids are assigned afresh per table node. The superclass
    // write and writeTable both see it through childContext.
    ChildWriteContext childContext = new ChildWriteContext(context);
    childContext.setLookup(TableIdProvider.class, new TableIdProvider());
    super.writeTo(obj, writer, childContext);
    // The table markup follows everything the superclass wrote. The cast throws ClassCastException
    // if obj is not a TableGraph.
    writeTable((TableGraph) obj, writer, childContext);
  }

  protected void writeTable(TableGraph graph, XmlWriter writer, WriteContext context) {
    // <Table>
    writer.writeStartElement("Table", "http://www.yworks.com/xml/graphml").
        writeAttribute("defaultMinimumColumnWidth", graph.getDefaultMinimumColumnWidth()).
        writeAttribute("defaultColumnWidth", graph.getDefaultColumnWidth()).
        writeAttribute("defaultMinimumRowHeight", graph.getDefaultMinimumRowHeight()).
        writeAttribute("defaultRowHeight", graph.getDefaultRowHeight()).
        writeAttribute("autoResizeTable", graph.isAutoResize());
    // Children are emitted in this order: DefaultColumnInsets, DefaultRowInsets, Insets, then
    // Columns and Rows.
    writeInsets(graph.getDefaultColumnInsets(), "DefaultColumnInsets", writer);
    writeInsets(graph.getDefaultRowInsets(), "DefaultRowInsets", writer);
    TableStructure structure = graph.getStructure();
    writeInsets(structure.getInsets(), "Insets", writer);
    // <Columns> and <Rows>
    writeColumns(structure.getColumns(), writer, context);
    writeRows(structure.getRows(), writer, context);
    // </Table>
    writer.writeEndElement();
  }

  private void writeColumns(List columns, XmlWriter writer, WriteContext context) {
    // An empty list writes nothing, so a column with no sub-columns holds only its Insets element.
    if (!columns.isEmpty()) {
      writer.writeStartElement("Columns", "http://www.yworks.com/xml/graphml");
      for (Iterator it = columns.iterator(); it.hasNext();) {
        TableColumn col = (TableColumn) it.next();
        writeColumn(col, writer, context);
      }
      // </Columns>
      writer.writeEndElement();
    }
  }

  /**
   * @param column the column instance to write
   * @param writer the storage sink
   * @param context context for this operation
   */
  protected void writeColumn(TableColumn column, XmlWriter writer, WriteContext context) {
    // <Column>
    writer.writeStartElement("Column", "http://www.yworks.com/xml/graphml").
        writeAttribute(
            "id",
            ((TableIdProvider) context.lookup(TableIdProvider.class)).getId(
                column)).
        writeAttribute("minimumWidth", column.getMinimumWidth()).
        writeAttribute("width", column.getWidth());
    writeInsets(column.getInsets(), "Insets", writer);
    // Recursion nests sub-columns inside their parent Column element, so the XML depth follows the
    // column tree depth.
    writeColumns(column.getColumns(), writer, context);
    // </Column>
    writer.writeEndElement();
  }

  private void writeRows(List rows, XmlWriter writer, WriteContext context) {
    if (!rows.isEmpty()) {
      writer.writeStartElement("Rows", "http://www.yworks.com/xml/graphml");
      for (Iterator it = rows.iterator(); it.hasNext();) {
        TableRow row = (TableRow) it.next();
        writeRow(row, writer, context);
      }
      // </Rows>
      writer.writeEndElement();
    }
  }

  /**
   * @param row the row instance to write
   * @param writer the storage sink
   * @param context context for this operation
   */
  protected void writeRow(TableRow row, XmlWriter writer, WriteContext context) {
    // <Row>
    writer.writeStartElement("Row", "http://www.yworks.com/xml/graphml").
        writeAttribute(
            "id",
            ((TableIdProvider) context.lookup(TableIdProvider.class)).getId(
                row)).
        writeAttribute("minimumHeight", row.getMinimumHeight()).
        writeAttribute("height", row.getHeight());
    writeInsets(row.getInsets(), "Insets", writer);
    // Same recursion as for columns: sub-rows are nested inside their parent Row element.
    writeRows(row.getRows(), writer, context);
    // </Row>
    writer.writeEndElement();
  }

  /**
   * Writes the Insets with outer attributes.
   */
  private void writeInsets(Insets insets, String container, XmlWriter writer) {
    // All four sides are always written, even when zero, so readInsets never has to fall back to
    // its defaults for output from this class.
    writer.writeStartElement(container, "http://www.yworks.com/xml/graphml").
        writeAttribute("top", insets.top).
        writeAttribute("left", insets.left).
        writeAttribute("bottom", insets.bottom).
        writeAttribute("right", insets.right).
        writeEndElement();
  }

  protected void writeNode(GraphElement element, XmlWriter writer, WriteContext context) throws WriteException {
    ElementInfo info = element.getInfo();

    // Column and row elements are checked before falling back to the superclass; a column info
    // wins if both apply.
    if (info instanceof ColumnElementInfo) {
      new TableElementWriter(true).write(element, writer, context);
      return;
    }
    if (info instanceof RowElementInfo) {
      new TableElementWriter(false).write(element, writer, context);
      return;
    }

    super.writeNode(element, writer, context);
  }

  /**
   * Reads a Table node from storage when loading a graph.
   * @param obj the graph to read the table node into
   * @param data the xml dom node containing the table node
   * @param context the deserialization context
   */
  public void readTableNode(Graph obj, Node data, ReadContext context) throws ReadException {
    ChildReadContext childContext = new ChildReadContext(context);
    // Scoped to this read, so ids from one table node never resolve against another.
    childContext.setLookup(TableIdRegistry.class, new TableIdRegistry());
    TableGraph table = (TableGraph) obj;
    // Only the first Table child is used. If there is none, the table keeps its current defaults
    // and structure.
    Node tableEl = XmlUtil.firstChild(data, "Table", "http://www.yworks.com/xml/graphml");
    if (tableEl != null) {
      readTable(table, tableEl, childContext);
    }
    // automatic resizing stays off while the node itself is read
    boolean autoResize = table.isAutoResize();
    // The value captured here already reflects any autoResizeTable attribute applied by readTable.
    // Resizing is switched back on only if it was on, so a table read as non-resizing stays off.
    if (autoResize) {
      table.setAutoResize(false);
    }
    super.readTableNode(obj, data, childContext);
    if (autoResize) {
      table.setAutoResize(true);
    }
  }

  /**
   * Each default is read from its attribute or falls back to the current value, then set to zero
   * or null while child elements are read. All are restored at the end. For example,
   * defaultColumnWidth="40" is parsed to 40.0; children are read while the default is 0, and 40.0
   * is applied afterwards. Double.parseDouble throws NumberFormatException on a malformed value,
   * and nothing in this method catches it.
   */
  public void readTable(TableGraph graph, Node data, ReadContext context) {
    NamedNodeMap attrs = data.getAttributes();
    Node attr;
    // first store  defaults
    double defaultColumnWidth = (attr = attrs.getNamedItem("defaultColumnWidth")) != null ?
                                Double.parseDouble(attr.getNodeValue()) :
                                graph.getDefaultColumnWidth();
    // defaults are set to 0 while the children are read
    graph.setDefaultColumnWidth(0);
    double defaultMinimumColumnWidth = (attr = attrs.getNamedItem(
        "defaultMinimumColumnWidth")) != null ?
                                       Double.parseDouble(attr.getNodeValue()) :
                                       graph.getDefaultMinimumColumnWidth();
    graph.setDefaultMinimumColumnWidth(0);
    double defaultRowHeight = (attr = attrs.getNamedItem("defaultRowHeight")) != null ?
                              Double.parseDouble(attr.getNodeValue()) :
                              graph.getDefaultRowHeight();
    graph.setDefaultRowHeight(0);
    double defaultMinimumRowHeight = (attr = attrs.getNamedItem("defaultMinimumRowHeight")) !=
                                     null ?
                                     Double.parseDouble(attr.getNodeValue()) :
                                     graph.getDefaultMinimumRowHeight();
    graph.setDefaultMinimumRowHeight(0);
    // Boolean.valueOf yields true only for "true", ignoring case; any other present value gives
    // false.
    boolean autoResizeTable = (attr = attrs.getNamedItem("autoResizeTable")) != null ?
                              Boolean.valueOf(attr.getNodeValue()).
                              booleanValue() :
                              graph.isAutoResize();
    Insets defaultColumnInsets = graph.getDefaultColumnInsets();
    // Insets defaults are cleared as well, so children read in the loop below do not pick up the
    // previous defaults.
    graph.setDefaultColumnInsets(null);
    Insets defaultRowInsets = graph.getDefaultRowInsets();
    graph.setDefaultRowInsets(null);
    // Auto-resize stays off during the child loop whatever the attribute says; the parsed value is
    // applied last.
    graph.setAutoResize(false);
    // The array lets the handler hand back replacement default insets: slot 0 for columns, slot 1
    // for rows. If the handler leaves a slot alone, the original value captured above is restored.
    Insets[] insetsHolder = new Insets[] {defaultColumnInsets, defaultRowInsets};

    forEachGraphmlChild(data, new TableChildHandler(this, insetsHolder, graph, context));

    defaultColumnInsets = insetsHolder[0];
    defaultRowInsets = insetsHolder[1];

    // Insets and sizes are restored before auto-resize, so resizing resumes only once every
    // default is back in place.
    graph.setDefaultColumnInsets(defaultColumnInsets);
    graph.setDefaultRowInsets(defaultRowInsets);
    graph.setDefaultColumnWidth(defaultColumnWidth);
    graph.setDefaultMinimumColumnWidth(defaultMinimumColumnWidth);
    graph.setDefaultRowHeight(defaultRowHeight);
    graph.setDefaultMinimumRowHeight(defaultMinimumRowHeight);
    graph.setAutoResize(autoResizeTable);
  }

  /**
   * Reads the children of the given node into the given table part.
   */
  private void readExtra(TablePart extra, Node data, ReadContext context) {
    // The part's child elements are dispatched by ExtraChildHandler, which holds this serializer,
    // the part and the context.
    forEachGraphmlChild(data, new ExtraChildHandler(this, extra, context));
  }

  /**
   * Reads an individual column element.
   */
  protected void readColumn(TableColumn column, Node data, ReadContext context) {
    NamedNodeMap attrs = data.getAttributes();
    Node attr;
    // retrieve id
    if ((attr = attrs.getNamedItem("id")) != null) {
      ((TableIdRegistry) context.lookup(TableIdRegistry.class)).register(
          attr.getNodeValue(),
          column);
    }
    // An absent attribute leaves the column's current value unchanged.
    if ((attr = attrs.getNamedItem("minimumWidth")) != null) {
      column.setMinimumWidth(Double.parseDouble(attr.getNodeValue()));
    }
    if ((attr = attrs.getNamedItem("width")) != null) {
      column.setWidth(Double.parseDouble(attr.getNodeValue()));
    }

    // Insets and nested sub-column elements are handled by ColumnChildHandler.
    forEachGraphmlChild(data, new ColumnChildHandler(this, column, context));

  }

  private void readSection(TableSection section, Node data, ReadContext context) {
    forEachGraphmlChild(data, new SectionChildHandler(this, section, context));
  }

  /**
   * Reads an individual row element.
   */
  protected void readRow(TableRow row, Node data, ReadContext context) {
    NamedNodeMap attrs = data.getAttributes();
    Node attr;
    // retrieve id
    if ((attr = attrs.getNamedItem("id")) != null) {
      ((TableIdRegistry) context.lookup(TableIdRegistry.class)).register(
          attr.getNodeValue(),
          row);
    }
    // An absent attribute leaves the row's current value unchanged.
    if ((attr = attrs.getNamedItem("minimumHeight")) != null) {
      row.setMinimumHeight(Double.parseDouble(attr.getNodeValue()));
    }
    if ((attr = attrs.getNamedItem("height")) != null) {
      row.setHeight(Double.parseDouble(attr.getNodeValue()));
    }

    // Insets and nested sub-row elements are handled by RowChildHandler.
    forEachGraphmlChild(data, new RowChildHandler(this, row, context));

  }

  /**
   * Reads the insets information from the specified node.
   */
  private static Insets readInsets(Node insetsNode) {
    NamedNodeMap attrs = insetsNode.getAttributes();
    Node attr;
    // A missing side defaults to 0. For example, an element with only top="2" gives Insets(2, 0,
    // 0, 0).
    double top = 0;
    if ((attr = attrs.getNamedItem("top")) != null) {
      top = Double.parseDouble(attr.getNodeValue());
    }
    double left = 0;
    if ((attr = attrs.getNamedItem("left")) != null) {
      left = Double.parseDouble(attr.getNodeValue());
    }
    double bottom = 0;
    if ((attr = attrs.getNamedItem("bottom")) != null) {
      bottom = Double.parseDouble(attr.getNodeValue());
    }
    double right = 0;
    if ((attr = attrs.getNamedItem("right")) != null) {
      right = Double.parseDouble(attr.getNodeValue());
    }
    // The constructor order is top, left, bottom, right, which differs from the attribute order
    // used on write.
    return new Insets(top, left, bottom, right);
  }

  /**
   * @param obj the graph object
   * @param data DOM node representation
   * @param context deserialization context
   */
  protected void readNodeInto(Graph obj, Node data, ReadContext context) throws ReadException {
    // Read once, so the same policy applies to both catch blocks.
    final boolean lenient = isLenient();
    try {
      // The element is added only after createElement and readElement succeed, so a failure in
      // either leaves obj without a partly read element.
      if (TableElementReader.isTableElement(data)) {
        TableElementReader reader = new TableElementReader((TableGraph) obj);
        GraphElement element = reader.createElement(context, data);
        reader.readElement(context, data, element);
        obj.addElement(element);
        return;
      }
      super.readNodeInto(obj, data, context);
    } catch (ReadException x) {
      // In lenient mode the element is skipped and reading of the rest continues in the caller.
      if (!lenient) {
        throw x;
      }
    } catch (RuntimeException e) {
      // This also covers runtime failures such as ClassCastException or NumberFormatException from
      // malformed data.
      if (!lenient) {
        throw e;
      }
    }
  }

  /**
   * Iterates through the direct children of the given node element and invokes
   * the ChildNodeHandler#handle(Node) method on each GraphML child node element.
   * The iteration is stopped if <code>handle(Node)</code> returns false.
   * @param element the element containing the GraphML nodes of interest
   * @param action the handler to invoke on each child of the element
   */
  private static void forEachGraphmlChild(Node element, ChildNodeHandler action) {
    NodeList children = element.getChildNodes();
    // Guards against a null list before taking its length.
    if (children != null) {
      for (int i = 0, s = children.getLength(); i < s; ++i) {
        Node child = children.item(i);
        // Text, comments and elements from other namespaces are skipped; only elements in the same
        // namespace the writer uses reach the handler.
        if (Node.ELEMENT_NODE == child.getNodeType() &&
            "http://www.yworks.com/xml/graphml".equals(child.getNamespaceURI())) {
          // A handler returning false stops the scan; the remaining siblings are not visited.
          if (!action.handle(child)) {
            break;
          }
        }
      }
    }
  }

  // Give the child handlers of this package access to the private helpers.
  static Insets readInsetsFrom(Node node) {
    // Static bridge to the private readInsets.
    return readInsets(node);
  }

  static void readExtraOf(TableSerializer serializer, TablePart extra, Node data, ReadContext context) {
    // readExtra is an instance method, so the caller passes the serializer to invoke it on.
    serializer.readExtra(extra, data, context);
  }

  static void readSectionOf(TableSerializer serializer, TableSection section, Node data, ReadContext context) {
    // Same bridge pattern for readSection, which dispatches the section's children to
    // SectionChildHandler.
    serializer.readSection(section, data, context);
  }

  static void forEachChild(Node element, ChildNodeHandler action) {
    // Lets handlers recurse into nested elements with the same namespace filtering.
    forEachGraphmlChild(element, action);
  }

}
