package ui.dispatch;

// Estados del panel usados por el ExpandableLayout.
public enum PanelState {
  /**
   * Kind 0 of DispatchRunnable sets EXPANDED or COLLAPSED when scrolling ends.
   */
  EXPANDED,
  COLLAPSED,
  MOVING
}
