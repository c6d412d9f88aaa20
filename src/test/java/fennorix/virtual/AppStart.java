package fennorix.virtual;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import app.login.SessionManager;
import backend.StandInBackend;
import database.DatabaseHelper;
import fennorix.virtual.DataModel.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start in Robolectric, as the launcher would run it: the manifest's MyApplication is
 * created, SplashActivity is launched, the main looper runs, each activity that is started is
 * created and shown in turn (the one below pauses and stops), each one that finishes is destroyed
 * and the one below it resumes. Each screen reached prints its visible texts.
 */
public final class AppStart {
    private static StandInBackend backend;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Simple class names of the screens reached, in order. */
    public final List<String> screens = new ArrayList<>();
    /** The intents with which the app left for other apps (dialer, browser, mail ...), in order. */
    public final List<Intent> left = new ArrayList<>();

    /**
     * The stand-in backend of this run, started once on loopback and pointed at by fennorix.backend,
     * holding the data file's data afresh; the app's session and database start afresh too.
     */
    public static StandInBackend backend() throws IOException {
        if (backend == null) backend = new StandInBackend().start();
        System.setProperty("fennorix.backend", backend.url());
        SessionManager.instance = null;
        DatabaseHelper.instance = null; // the app's data is fresh for each test
        try {
            Field user = User.class.getDeclaredField("instance"); // the user's lists start afresh, as in a new process
            user.setAccessible(true);
            user.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return backend.load(StandInBackend.DATA);
    }

    public AppStart launch() {
        providers();
        show(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return settle();
    }

    /** Creates the content providers that the manifest declares (Firebase's start-up among them), as Android does at a process's start. */
    private static void providers() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data file's user: its e-mail (the token of the app's e-mail check) and password. */
    public static final String EMAIL = strings.StringDecryptor.decrypt(-2115630374731304603L), PASSWORD = "secret";

    /** Starts the app, accepts the terms, opens the login from the home's header and logs in with these. */
    public static AppStart logIn(String email, String password) {
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle().top().findViewById(R.id.home_header_layout).performClick();
        start.settle();
        ((EditText) start.top().findViewById(R.id.user)).setText(email);
        ((EditText) start.top().findViewById(R.id.password)).setText(password);
        start.top().findViewById(R.id.goLogin).performClick();
        return start.settle();
    }

    /** Logs the data file's user in and waits for the private home. */
    public static AppStart home() throws InterruptedException {
        AppStart start = logIn(EMAIL, PASSWORD);
        return start.await(() -> start.screens.contains("HomeActivity"));
    }

    /** Requests run on the app's background threads: runs the main looper until done, up to 20 s. */
    public AppStart await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(200);
            settle();
        }
        return this;
    }

    /** Runs the main looper, following started and finished activities, until nothing changes for 5 s. */
    public AppStart settle() {
        Application app = RuntimeEnvironment.getApplication();
        int quiet = 0;
        for (int step = 0; step < 240 && quiet < 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                System.out.println("-> leaves the app: " + next);
                left.add(next);
                quiet = 0;
            } else if (next != null) {
                ActivityController<? extends Activity> below = stack.peek();
                if (below != null) below.pause().stop();
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) stack.pop().destroy(); // a new task: the old one's screens go
                }
                show(next);
                quiet = 0;
            } else if (!stack.isEmpty() && top().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (stack.isEmpty()) break;
                stack.peek().restart().resume();
                screen(top());
                quiet = 0;
            } else {
                quiet++;
            }
        }
        return this;
    }

    /** The view of the item at this position of a RecyclerView of the top screen, scrolled into view (null while the list isn't there). */
    public View item(int listId, int position) {
        RecyclerView list = top().findViewById(listId);
        if (list == null) return null; // not on the screen yet
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        screen(top());
    }

    private void screen(Activity activity) {
        screens.add(activity.getClass().getSimpleName());
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : texts(activity.getWindow().getDecorView())) System.out.println("   " + text);
    }

    /** The texts of the TextViews (buttons too) that are shown. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the top screen into a PNG file. */
    public File screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        return file;
    }
}
