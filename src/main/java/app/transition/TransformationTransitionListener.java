package app.transition;

import android.transition.Transition;

import com.skydoves.transformationlayout.TransformationLayout;

import kotlin.jvm.functions.Function1;

/**
 * Toggles the layout's transformed state when a transition ends or is cancelled,
 * and passes the new state to the finish listener when a transition ends.
 * */
@SuppressWarnings("unused")
public final class TransformationTransitionListener implements Transition.TransitionListener {

    public final TransformationLayout layout;

    public TransformationTransitionListener(TransformationLayout layout) {
        this.layout = layout;
    }

    /**
     * End and cancel both flip b and clear c; only end notifies the listener.
     */
    @Override
    public final void onTransitionEnd(Transition transition) {
        boolean state;
        layout.b = !layout.b;
        state = layout.b;
        layout.c = false;
        // The wrapper's target must be a Function1 that takes the new b value; a null wrapper
        // means no callback.
        CompatWrapper finishListener = layout.q;
        if (finishListener != null) {
            ((Function1) finishListener.target).invoke(state);
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        // Cancel flips b too, so a cancelled transition leaves the same state as a finished one.
        layout.b = !layout.b;
        layout.c = false;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
