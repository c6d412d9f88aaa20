package app.threading;

import android.os.Looper;


/**
 * Client of the {@link MainLooperHandler}
 *
 * Used to execute runnables on the main Looper.
 */
public final class MainThread {

    public MainLooperHandler helper;
    public static volatile MainThread instance = null;

    /**
     * Double-checked lazy singleton. Once the volatile field is set, the fast path returns it
     * without taking the lock.
     */
    public static MainThread getInstance(){
        if (instance != null) {
            return instance;
        }
        synchronized(MainThread.class) {
            if (instance == null) {
                // The instance is built in a local and given its helper before it is published, so
                // no thread can read an instance whose helper is still null.
                MainThread created = new MainThread();
                created.helper = new MainLooperHandler();
                instance = created;
            }
        }
        return instance;
    }

    /**
     * Queues the runnable on the main looper. The handler is created on the first call and reused
     * afterwards.
     */
    public final void post(Runnable runnable){
        MainLooperHandler helper = this.helper;
        // Lazily create the main-looper handler, double-checked under the helper's lock
        if (helper.mainHandler == null) {
            synchronized (helper.lock) {
                if (helper.mainHandler == null) {
                    helper.mainHandler = MainLooperHandler.createHandler(Looper.getMainLooper());
                }
            }
        }
        helper.mainHandler.post(runnable);
    }

}
