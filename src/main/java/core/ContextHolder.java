package core;

public class ContextHolder {
    public Object context;

    public void ensureReady() {
    }
}
