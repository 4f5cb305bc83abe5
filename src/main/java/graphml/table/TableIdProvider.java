package graphml.table;

import app.routing.table.TablePart;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Hands out the ids of columns and rows during one write; a part keeps the id it got first.
 */
class TableIdProvider {

  private final Map<TablePart, String> ids = new IdentityHashMap<>();

  String getId(TablePart part) {
    String id = ids.get(part);
    if (id == null) {
      id = "t" + ids.size();
      ids.put(part, id);
    }
    return id;
  }
}
