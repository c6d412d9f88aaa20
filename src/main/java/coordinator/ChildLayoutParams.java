package coordinator;

public class ChildLayoutParams {
}
