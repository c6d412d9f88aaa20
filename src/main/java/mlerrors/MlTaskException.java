package mlerrors;

public class MlTaskException {

    public MlTaskException() {
    }

    public MlTaskException(String p0, Exception p1) {
    }
}
