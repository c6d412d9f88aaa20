/*
 * Declares a fragment's lifecycle calls: creating, inflating and building the view, start, resume,
 * pause, stop, destroying the view and the object, low memory and saving state; it holds no state.
 */
package app.ui;

public interface FragmentLifecycle {

    void onCreate(android.os.Bundle savedInstanceState);

    android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);

    void onDestroy();

    void onDestroyView();

    void onInflate(android.app.Activity arguments, android.os.Bundle attrs, android.os.Bundle savedInstanceState);

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(android.os.Bundle savedInstanceState);

    void onStart();

    void onStop();
}
