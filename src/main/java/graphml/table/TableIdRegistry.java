package graphml.table;

import app.routing.table.TablePart;

import java.util.HashMap;
import java.util.Map;

/**
 * The columns and rows read so far, by id, so that table elements can refer to them.
 */
class TableIdRegistry {

  private final Map<String, TablePart> parts = new HashMap<>();

  void register(String id, TablePart part) {
    parts.put(id, part);
  }

  TablePart get(String id) {
    return parts.get(id);
  }
}
