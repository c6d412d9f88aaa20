package base;

import android.app.Application;

/** The base class of the app's Application. */
public class BaseApplication extends Application {
}
