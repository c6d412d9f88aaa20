package tasks;

public class ResultSink {

    public void setException(mlerrors.MlTaskException p0) {
    }

    public void setResult(Object p0) {
    }
}
