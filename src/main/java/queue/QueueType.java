package queue;

public class QueueType {
}
