package expandable;

public class ExpandableGroup {
}
