package app.io.graphml.output;

import java.io.Writer;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes XML text to a Writer through javax.xml.stream. An element's namespace is declared as the
 * default one where it is not already; every call returns this writer so calls can be chained. A stream failure is rethrown as an
 * IllegalStateException.
 */
public class XmlWriter {

  private interface Step {
    void run() throws XMLStreamException;
  }

  private final XMLStreamWriter out;

  public XmlWriter(Writer target) {
    XMLOutputFactory factory = XMLOutputFactory.newInstance();
    try {
      out = factory.createXMLStreamWriter(target);
    } catch (XMLStreamException e) {
      throw new IllegalStateException(e);
    }
  }

  private XmlWriter run(Step step) {
    try {
      step.run();
    } catch (XMLStreamException e) {
      throw new IllegalStateException(e);
    }
    return this;
  }

  public XmlWriter writeStartElement(String localName, String namespace) {
    return run(() -> {
      boolean declared = namespace.equals(out.getNamespaceContext().getNamespaceURI(""));
      out.writeStartElement("", localName, namespace);
      if (!declared) {
        out.writeDefaultNamespace(namespace);
      }
    });
  }

  public XmlWriter writeAttribute(String name, String value) {
    return run(() -> out.writeAttribute(name, value));
  }

  public XmlWriter writeAttribute(String name, double value) {
    return writeAttribute(name, Double.toString(value));
  }

  public XmlWriter writeAttribute(String name, boolean value) {
    return writeAttribute(name, Boolean.toString(value));
  }

  public XmlWriter writeEndElement() {
    return run(out::writeEndElement);
  }

  /**
   * Passes everything written so far on to the target Writer.
   */
  public XmlWriter flush() {
    return run(out::flush);
  }
}
