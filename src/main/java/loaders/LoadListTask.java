package loaders;

public class LoadListTask {

    public LoadListTask() {
    }

    public LoadListTask(fennorix.virtual.PorserdeasisaActivity p0, fennorix.virtual.PorserdeasisaActivity p1) {
    }

    public void executeOnExecutor(java.util.concurrent.Executor p0, Void[] p1) {
    }
}
