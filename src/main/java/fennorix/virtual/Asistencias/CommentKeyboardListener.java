package fennorix.virtual.Asistencias;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Watches the visit comment screen's layout for the soft keyboard. When the keyboard closes (done
 * key, or a touch outside the input) a changed comment is saved.
 */
public final class CommentKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VisitCommentFragment fragment;
    public boolean keyboardOpen;

    public CommentKeyboardListener(VisitCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        this.fragment.rootView.getWindowVisibleDisplayFrame(r);
        // Same rule as the other screens: a gap of more than 500 px below the visible frame is
        // the keyboard.
        boolean open = this.fragment.rootView.getRootView().getHeight() - (r.bottom - r.top) > 500;
        if (this.keyboardOpen && !open) {
            String saved = this.fragment.visitaRespuesta.Comentario == null ? "" : this.fragment.visitaRespuesta.Comentario;
            if (!saved.contentEquals(this.fragment.comentarioInput.getText().toString())) {
                VisitCommentFragment.saveComment(this.fragment);
            }
        }
        this.keyboardOpen = open;
    }
}
