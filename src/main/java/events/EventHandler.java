package events;

public class EventHandler {
}
