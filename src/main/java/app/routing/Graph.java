package app.routing;

import java.util.ArrayList;
import java.util.List;

public class Graph {

  private final List<GraphElement> elements = new ArrayList<>();

  public void addElement(GraphElement element) {
    elements.add(element);
  }

  public List<GraphElement> getElements() {
    return elements;
  }
}
