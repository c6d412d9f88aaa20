package fennorix.virtual.Home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.Tarjeta;

/**
 * Clicks of the cards screen. Kind 0 copies the number of the card shown to the clipboard; kinds
 * 1 (the touch area over the card) and 2 (the card image) open the card's menu sheet, or close it
 * when it is open.
 */
public final class ClickListener3 implements View.OnClickListener {
    public final TarjetasFragment fragment;
    public final int kind;

    public ClickListener3(TarjetasFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TarjetasFragment fragment = this.fragment;
        if (kind == 0) {
            if (fragment.tarjetas == null || fragment.tarjetas.isEmpty()) {
                return;
            }
            Tarjeta tarjeta = (Tarjeta) fragment.tarjetas.get(fragment.viewPager.getCurrentItem());
            ClipboardManager clipboard = (ClipboardManager) fragment.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(tarjeta.NUMERO_TARJETA, tarjeta.NUMERO_TARJETA));
            Toast.makeText(fragment.activity, R.string.card_number_copied, Toast.LENGTH_SHORT).show();
            return;
        }
        BottomSheetBehavior sheet = fragment.bottomSheet;
        if (sheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
