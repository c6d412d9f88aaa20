package fennorix.virtual;

/**
 * Acts on state changes only; slide offsets are ignored.
 */
public final class ReciboBottomSheetCallback extends com.google.android.material.bottomsheet.b_2 {
    final ConsultaReciboActivity activity;

    public ReciboBottomSheetCallback(ConsultaReciboActivity consultaReciboActivity) {
        this.activity = consultaReciboActivity;
    }

    @Override
    public final void a(float slideOffset) {
    }

    @Override
    public final void b(int state) {
        if (activity.sheetBehavior.w == 5) {
            activity.sheetBehavior.A(4);
        }
    }
}
