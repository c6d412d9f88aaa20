/*
 * Resets every centre search filter on a CentrosActivity when clicked. It re-enables all seven
 * type flags and resets the name and province search strings and the pending filter. It clears
 * both place selections, restores the seven filter rows and their icons, and shows every per-type
 * count. It then re-runs the province filter, the text filter, the counters and the nearest
 * search, and hides the secondary panel.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import filters.ResultFilter;
import decoder.StringDecryptor;

/**
 * Holds the seven row and icon pairs so one click can restore them all. The flags, texts and count
 * views live on the activity itself.
 */
public final class CentrosLayoutClickListener implements View.OnClickListener {
    public final CentrosActivity activity;
    public final ImageView firstIcon;
    public final LinearLayout firstRow;
    public final ImageView fourthIcon;
    public final LinearLayout fourthRow;
    public final ImageView seventhIcon;
    public final LinearLayout seventhRow;
    public final ImageView sixthIcon;
    public final LinearLayout sixthRow;
    public final ImageView thirdIcon;
    public final LinearLayout thirdRow;
    public final ImageView fifthIcon;
    public final LinearLayout fifthRow;
    public final ImageView secondIcon;
    public final LinearLayout secondRow;

    public CentrosLayoutClickListener(CentrosActivity activity, LinearLayout firstRow, ImageView firstIcon, LinearLayout secondRow, ImageView secondIcon, LinearLayout thirdRow, ImageView thirdIcon, LinearLayout fourthRow, ImageView fourthIcon, LinearLayout fifthRow, ImageView fifthIcon, LinearLayout sixthRow, ImageView sixthIcon, LinearLayout seventhRow, ImageView seventhIcon) {
        this.activity = activity;
        this.firstRow = firstRow;
        this.firstIcon = firstIcon;
        this.secondRow = secondRow;
        this.secondIcon = secondIcon;
        this.thirdRow = thirdRow;
        this.thirdIcon = thirdIcon;
        this.fourthRow = fourthRow;
        this.fourthIcon = fourthIcon;
        this.fifthRow = fifthRow;
        this.fifthIcon = fifthIcon;
        this.sixthRow = sixthRow;
        this.sixthIcon = sixthIcon;
        this.seventhRow = seventhRow;
        this.seventhIcon = seventhIcon;
    }

    @Override
    public final void onClick(View view) {
        // All seven type flags return to true, so no type stays excluded after the reset.
        this.activity.showTypeOne = true;
        this.activity.showTypeTwo = true;
        this.activity.showTypeThree = true;
        this.activity.showTypeFour = true;
        this.activity.showTypeFive = true;
        this.activity.showTypeSix = true;
        this.activity.showTypeSeven = true;
        // The name search, province search and pending filter get values from StringDecryptor.
        // Both place selections are nulled so no choice made in the place dialogs survives.
        this.activity.searchName = StringDecryptor.decrypt(-2116270780124941979L);
        this.activity.searchProvince = StringDecryptor.decrypt(-2116270784419909275L);
        this.activity.firstPlace = null;
        this.activity.secondPlace = null;
        this.activity.pendingFilter = StringDecryptor.decrypt(-2116270788714876571L);
        // Title and subtitle both take this string resource, the same one PlaceSelectionListener
        // puts on the subtitle when it clears the second place.
        this.activity.titleView.setText(this.activity.getString(2131821361));
        this.activity.subtitleView.setText(this.activity.getString(2131821361));
        // Every row goes back to full opacity and every icon to one shared drawable, so all seven
        // look alike after the reset.
        this.firstRow.setAlpha(1.0f);
        this.firstIcon.setImageResource(2131230910);
        this.secondRow.setAlpha(1.0f);
        this.secondIcon.setImageResource(2131230910);
        this.thirdRow.setAlpha(1.0f);
        this.thirdIcon.setImageResource(2131230910);
        this.fourthRow.setAlpha(1.0f);
        this.fourthIcon.setImageResource(2131230910);
        this.fifthRow.setAlpha(1.0f);
        this.fifthIcon.setImageResource(2131230910);
        this.sixthRow.setAlpha(1.0f);
        this.sixthIcon.setImageResource(2131230910);
        this.seventhRow.setAlpha(1.0f);
        this.seventhIcon.setImageResource(2131230910);
        // 0 is View.VISIBLE, so every per-type count is shown again.
        this.activity.countTypeOneView.setVisibility(0);
        this.activity.countTypeTwoView.setVisibility(0);
        this.activity.countTypeThreeView.setVisibility(0);
        this.activity.countTypeFourView.setVisibility(0);
        this.activity.countTypeFiveView.setVisibility(0);
        this.activity.countTypeSixView.setVisibility(0);
        this.activity.countTypeSevenView.setVisibility(0);
        // These calls run only after every field above has been reset, so any of them that reads
        // those fields sees the cleared values. The text filter takes the trimmed search box text,
        // and the counters update after filtering.
        this.activity.filterByProvince();
        ((ResultFilter) this.activity.adapter.filter).filter(this.activity.searchField.getText().toString().trim());
        this.activity.updateCounters();
        this.activity.scheduleNearestSearch();
        // 8 is View.GONE. The panel is hidden outright here, while PlaceSelectionListener shows it
        // whenever hasActiveFilters() is true.
        this.activity.secondaryPanel.setVisibility(8);
    }
}
