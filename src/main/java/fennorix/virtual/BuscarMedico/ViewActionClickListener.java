/*
 * One click listener serves two screens, and the constructor used fixes kind and what the four
 * views are. Kind 0, built for ResultadoBusquedaMedico2Activity, resets every filter: type,
 * language, both toggle flags and all check icons, and then reapplies the current sort once. Kind
 * 1, built for SolicitudTarjetasActivity, expands and fades in the reason list, fades out the
 * loading layout, picks a flipper page from the address state and fills the title and subtitle.
 * The views are stored as plain View and cast back in onClick, so the real type of each field
 * depends on kind.
 */
package fennorix.virtual.BuscarMedico;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import fennorix.virtual.DeferredActionRunnable;
import fennorix.virtual.SessionTimeoutActivity;
import fennorix.virtual.SolicitudTarjetasActivity;
import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class ViewActionClickListener implements View.OnClickListener {

    /**
     * 0 for the results-screen constructor and 1 for the card-request one; onClick treats any
     * value other than 0 as 1.
     */
    public final int kind;
    public final SessionTimeoutActivity host;
    public final View primaryView;
    public final View flipper;
    public final View secondaryView;
    public final TextView title;

    public ViewActionClickListener(ResultadoBusquedaMedico2Activity host, ImageView primaryView, ImageView flipper, ImageView secondaryView, TextView title) {
        super();
        this.kind = 0;
        this.host = host;
        this.primaryView = primaryView;
        this.flipper = flipper;
        this.secondaryView = secondaryView;
        this.title = title;
    }

    /**
     * The title comes before secondaryView here, the reverse of the other constructor, so callers
     * must pass them in that order.
     */
    public ViewActionClickListener(SolicitudTarjetasActivity host, ListView primaryView, ViewFlipper flipper, TextView title, TextView secondaryView) {
        super();
        this.kind = 1;
        this.host = host;
        this.primaryView = primaryView;
        this.flipper = flipper;
        this.title = title;
        this.secondaryView = secondaryView;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                ResultadoBusquedaMedico2Activity results = (ResultadoBusquedaMedico2Activity)this.host;
                // orderAll stays true for the whole reset and is set to false at the end.
                // selectType gets false, and only the final selectSort gets true.
                results.orderAll = true;
                results.selectType(0, false);
                results.selectedLanguage = StringDecryptor.decrypt(-2116245817775017627L);
                // Both flags used by FilterToggleClickListener are cleared, and every check icon,
                // including the two passed in, gets the image that class shows for a false flag.
                results.hasResults = false;
                results.hasLocation = false;
                ImageView check1 = (ImageView)results.findViewById(2131296916);
                ImageView check2 = (ImageView)results.findViewById(2131296914);
                ImageView check3 = (ImageView)results.findViewById(2131296909);
                ImageView check4 = (ImageView)results.findViewById(2131296917);
                ImageView check5 = (ImageView)results.findViewById(2131296920);
                ImageView check6 = (ImageView)results.findViewById(2131296921);
                ImageView check7 = (ImageView)results.findViewById(2131296910);
                ImageView check8 = (ImageView)results.findViewById(2131296911);
                ImageView check9 = (ImageView)results.findViewById(2131296913);
                check1.setImageResource(2131230909);
                check2.setImageResource(2131230909);
                check3.setImageResource(2131230909);
                check4.setImageResource(2131230909);
                check5.setImageResource(2131230909);
                check6.setImageResource(2131230909);
                check7.setImageResource(2131230909);
                check8.setImageResource(2131230909);
                check9.setImageResource(2131230909);
                ((ImageView)primaryView).setImageResource(2131230909);
                ((ImageView)flipper).setImageResource(2131230909);
                // The current sort is reapplied with true as its second argument after all filters
                // are cleared.
                results.selectSort(results.selectedSort, true);
                ImageView filterIcon = (ImageView)secondaryView;
                int color = results.activity.getColor(2131099697);
                PorterDuff.Mode filterMode = PorterDuff.Mode.SRC_IN;
                filterIcon.setColorFilter(color, filterMode);
                title.setVisibility(View.GONE);
                results.orderAll = false;
                break;
            default:
                SolicitudTarjetasActivity cards = (SolicitudTarjetasActivity)this.host;
                // The list height is 60 dp per reason: e.g. 4 entries in motivos give the pixel
                // value of 240 dp, expanded over 500 ms while the list fades in.
                int listHeight = AppUtils.dpToPx(cards.activity, 60.0F);
                listHeight = listHeight * cards.motivos.size();
                ListView list = (ListView)primaryView;
                AppUtils.expandView((View)list, 500, listHeight);
                list.setAlpha(0.0F);
                list.setVisibility(View.VISIBLE);
                list.animate().alpha(1.0F)
                        .setDuration(500L);
                // The list and the loading layout are disabled, and DeferredActionRunnable(19,
                // this) is posted for 700 ms later, after the 500 ms animations have run.
                list.setEnabled(false);
                cards.loadingLayout.setEnabled(false);
                (new Handler()).postDelayed(new DeferredActionRunnable(19, this), 700L);
                AppUtils.fadeOut(cards.loadingLayout);
                cards.linearLayout.setVisibility(View.GONE);
                ViewFlipper viewFlipper;
                // Child 1 is shown only when direccionObtenida is true and isNotEmpty returns
                // false for direccion; every other case shows child 0.
                if (cards.direccionObtenida && !AppUtils.isNotEmpty(cards.direccion)) {
                    viewFlipper = (ViewFlipper)flipper;
                    viewFlipper.setDisplayedChild(1);
                } else {
                    viewFlipper = (ViewFlipper)flipper;
                    viewFlipper.setDisplayedChild(0);
                }

                title.setText(cards.getString(2131820829));
                TextView subtitle = (TextView)secondaryView;
                subtitle.setText(cards.getString(2131820670));
                subtitle.setVisibility(View.VISIBLE);
                cards.errorLayout.setVisibility(View.GONE);
        }

    }
}
