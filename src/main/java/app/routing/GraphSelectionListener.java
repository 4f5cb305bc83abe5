/*
 * Callback interface through which listeners receive graph selection changes as SelectionEvent
 * objects.
 */
package app.routing;

import java.util.EventListener;

public interface GraphSelectionListener extends EventListener{
	void onGraph2DSelectionEvent(SelectionEvent evt);
}
