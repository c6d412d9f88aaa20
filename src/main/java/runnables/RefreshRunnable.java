package runnables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.InfoMedico2Activity;
import fennorix.virtual.InfoMedicoClickListener;
import fennorix.virtual.R;
import fennorix.virtual.UiActionRunnable;

/**
 * The provider screen's PDF card, posted after InfoMedicoClickListener scrolled the selected
 * speciality to the top and hid its buttons: draws the provider's header, that speciality's row
 * and its detail row into bitmaps and hands them to InfoMedico2Activity.shareBitmaps (the PDF and
 * its share); then, on the list's next frame, it hands itself to UiActionRunnable, which shows the
 * hidden layout again and redraws the list.
 */
public class RefreshRunnable implements Runnable {
    public final InfoMedico2Activity activity;
    public final View current;
    public final View next;
    public LinearLayout layout;
    public RecyclerView recycler;

    public RefreshRunnable(Object owner, View current, View next, LinearLayout layout, RecyclerView recycler) {
        this.activity = ((InfoMedicoClickListener) owner).activity;
        this.current = current;
        this.next = next;
        this.layout = layout;
        this.recycler = recycler;
    }

    @Override
    public void run() {
        View header = (View) activity.findViewById(R.id.title_text).getParent();
        activity.shareBitmaps(draw(header), draw(current), draw(next));
        // Any kind above 28 is UiActionRunnable's refresh case.
        recycler.post(new UiActionRunnable(29, this));
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
