package coordinator;

public abstract class ChildBehavior {
}
