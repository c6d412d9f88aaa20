/*
 * Handles taps on one of two result filter toggles: mode 0 flips the host's hasResults flag and
 * any other mode flips hasLocation. With no network, each tap only shows an info dialog and
 * changes nothing. Otherwise it swaps the check icon, rewrites the header, clears the loaded
 * providers, restarts paging at 1 and runs a ProviderSearchTask with the new flag value. It then
 * marks the current type and sort as the previous ones, collapses the expandable layout, hides a
 * bar, tints the second icon and shows the status text. The two branches differ only in the flag
 * and in the label appended to the header.
 */
package fennorix.virtual.BuscarMedico;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import text.DialogHelper;

public final class FilterToggleClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 selects the hasResults toggle, and every other value selects
     * hasLocation.
     */
    public final int mode;
    public final ResultadoBusquedaMedico2Activity activity;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView statusText;

    public FilterToggleClickListener(ResultadoBusquedaMedico2Activity activity, ImageView firstIcon, ImageView secondIcon, TextView statusText, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.statusText = statusText;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                // A network type of 0 counts as offline, so the flag is left as it was and the
                // icon and the list still agree.
                if (AppUtils.getNetworkType(this.activity.activity) == 0) {
                    AppUtils2.createInfoDialog(this.activity.getString(2131821400), this.activity.getString(2131821414), this.activity.activity);
                } else {
                    // The flag is inverted before the icon is chosen, so the icon shows the new
                    // state: true gets one image and false the other.
                    this.activity.hasResults = !this.activity.hasResults;
                    if (this.activity.hasResults) {
                        this.firstIcon.setImageResource(2131230910);
                    } else {
                        this.firstIcon.setImageResource(2131230909);
                    }

                    TextView header = (TextView)this.activity.findViewById(2131297770);
                    StringBuilder builder = new StringBuilder();
                    // The header text is a resource string added by DialogHelper, followed by the
                    // lowercased label of the toggled filter.
                    DialogHelper.appendResourceString(this.activity, 2131820937, builder, -2116245800595148443L);
                    header.setText(builder.append(this.activity.getString(2131820702).toLowerCase()).toString());
                    // providers can still be null before any search has run. Clearing it drops
                    // rows from earlier pages, so the new search fills the list from scratch.
                    if (this.activity.providers != null) {
                        this.activity.providers.clear();
                    }

                    // Paging restarts at 1 because the filter changes which results exist. The
                    // task gets that page and the flag value it has just stored.
                    this.activity.page = 1;
                    ProviderSearchTask searchTask = new ProviderSearchTask(this.activity, this.activity.page, this.activity.hasResults);
                    String[] args = new String[0];
                    searchTask.execute(args);
                    ResultadoBusquedaMedico2Activity host = this.activity;
                    // Copying selectedType and selectedSort into the previous fields records the
                    // selection that this search was run with.
                    host.previousType = host.selectedType;
                    host = this.activity;
                    host.previousSort = host.selectedSort;
                    host = this.activity;
                    host.expandableLayout.a();
                    ((LinearLayout)this.activity.findViewById(2131296324)).setVisibility(8);
                    ImageView icon = this.secondIcon;
                    int color = this.activity.activity.getColor(2131099905);
                    PorterDuff.Mode filterMode = PorterDuff.Mode.SRC_IN;
                    // SRC_IN keeps the icon's shape and replaces its colours with the given
                    // colour.
                    icon.setColorFilter(color, filterMode);
                    this.statusText.setVisibility(0);
                }
                break;
            default:
                if (AppUtils.getNetworkType(this.activity.activity) == 0) {
                    AppUtils2.createInfoDialog(this.activity.getString(2131821400), this.activity.getString(2131821414), this.activity.activity);
                } else {
                    // The same flow as mode 0, but applied to hasLocation and with a different
                    // label appended to the header.
                    this.activity.hasLocation = !this.activity.hasLocation;
                    if (this.activity.hasLocation) {
                        this.firstIcon.setImageResource(2131230910);
                    } else {
                        this.firstIcon.setImageResource(2131230909);
                    }

                    TextView line = (TextView)this.activity.findViewById(2131297770);
                    StringBuilder builder = new StringBuilder();
                    DialogHelper.appendResourceString(this.activity, 2131820937, builder, -2116245809185083035L);
                    line.setText(builder.append(this.activity.getString(2131820723).toLowerCase()).toString());
                    if (this.activity.providers != null) {
                        this.activity.providers.clear();
                    }

                    this.activity.page = 1;
                    // The task receives hasLocation in the slot where mode 0 passes hasResults.
                    ProviderSearchTask task = new ProviderSearchTask(this.activity, this.activity.page, this.activity.hasLocation);
                    String[] args = new String[0];
                    task.execute(args);
                    this.activity.previousType = this.activity.selectedType;
                    this.activity.previousSort = this.activity.selectedSort;
                    this.activity.expandableLayout.a();
                    LinearLayout filterBar = (LinearLayout)this.activity.findViewById(2131296324);
                    filterBar.setVisibility(View.GONE);
                    ImageView filter = this.secondIcon;
                    int color = this.activity.activity.getColor(2131099905);
                    PorterDuff.Mode filterMode = PorterDuff.Mode.SRC_IN;
                    filter.setColorFilter(color, filterMode);
                    this.statusText.setVisibility(View.VISIBLE);
                }
        }

    }
}
