package collections;

public class LifoQueue {
}
