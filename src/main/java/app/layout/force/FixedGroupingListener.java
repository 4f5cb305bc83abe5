/*
 * Layout step that, whenever it is applied, hands the layout state to its
 * FixedGroupingInitializer; the layout context is not consulted.
 */
package app.layout.force;

class FixedGroupingListener
  implements ForceApplier
{
  private final FixedGroupingInitializer initializer;
  private final FixedGrouping outer;
  
  FixedGroupingListener(FixedGrouping p_outer, FixedGroupingInitializer p_initializer)
  {
    outer = p_outer;
    
    initializer = p_initializer;
  }
  
  public void apply(LayoutContext p_context, LayoutState p_state)
  {
    initializer.initialize(p_state);
  }
}
