/*
 * Toggles one office-type filter of CentrosActivity per click and then refreshes everything that
 * depends on the filters. The filter index chosen at construction selects which showType flag
 * flips, and the layout and icon passed in are that filter's own button. After each toggle the
 * counters are recomputed, the type's count label is refreshed, the adapter's filter is re-run on
 * the trimmed search text, and a nearest-office search is scheduled. Finally the secondary panel
 * is shown or hidden to match hasActiveFilters. A toggle that would leave no type selected is
 * refused with an info dialog.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fennorix.virtual.Utils.AlertUtils;

import filters.ResultFilter;
import helpers.DialogHelper;
import strings.DecryptedString;

public final class FiltroClickListener implements View.OnClickListener {
    /**
     * Owning screen; all filter flags, counters and views read and written here live on it, so
     * every instance of this listener shares that state.
     */
    public final CentrosActivity activity;
    /**
     * Button container of this listener's own filter; only its alpha changes.
     */
    public final LinearLayout layout;
    public final ImageView icon;
    /**
     * 0 to 5 map to showTypeOne to showTypeSix; any other value maps to showTypeSeven through the
     * default branch.
     */
    public final int filterIndex;

    public FiltroClickListener(CentrosActivity activity, LinearLayout layout, ImageView icon, int filterIndex) {
        this.filterIndex = filterIndex;
        this.activity = activity;
        this.layout = layout;
        this.icon = icon;
    }

    @Override
    public final void onClick(View view) {
        // All seven branches follow the same steps and differ only in the flag, the counter, the
        // count view and the decryption keys passed to setCount.
        switch (this.filterIndex) {
            case 0:
                // Until the office list has loaded, oficinas is null and clicks do nothing at all:
                // no flag changes and no dialog appears.
                if (this.activity.oficinas != null) {
                    // At least one other type must be selected before this one may flip. Example:
                    // with only type one on, all six other flags are false, so the click shows the
                    // info dialog and type one stays on. Together the branches keep at least one
                    // type selected once one is.
                    if (this.activity.showTypeTwo ||
                        this.activity.showTypeThree ||
                        this.activity.showTypeFour ||
                        this.activity.showTypeFive ||
                        this.activity.showTypeSeven ||
                        this.activity.showTypeSix) {


                        // The flag flips before any view update, because the alpha, icon and count
                        // visibility below all read its new value.
                        this.activity.showTypeOne = !this.activity.showTypeOne;
                        if (this.activity.showTypeOne) {
                            // A selected filter shows at full opacity and an unselected one at
                            // half opacity; the icon resource changes with it.
                            this.layout.setAlpha(1.0F);
                            this.icon.setImageResource(2131230910);
                        } else {
                            this.layout.setAlpha(0.5F);
                            this.icon.setImageResource(2131230907);
                        }
                        // The count label is visible only while its type is selected, so hidden
                        // types show no number.
                        if (!this.activity.showTypeOne) {
                            this.activity.countTypeOneView.setVisibility(View.GONE);
                        } else {
                            this.activity.countTypeOneView.setVisibility(View.VISIBLE);
                        }

                        // updateCounters runs before setCount because setCount reads countTypeOne,
                        // which must already reflect the new flag set.
                        this.activity.updateCounters();

                        // setCount receives a builder seeded with one decrypted string, the count,
                        // a second key that it resolves itself, and the view to fill.
                        DialogHelper.setCount(new StringBuilder().append(DecryptedString.decrypt(-2116270659865857691L)), this.activity.countTypeOne, -2116270668455792283L, this.activity.countTypeOneView);
                        ((ResultFilter) this.activity.adapter.filter).filter(this.activity.searchField.getText().toString().trim());
                        // The adapter filter has just been re-run with the trimmed search field
                        // text, so the list matches both the new flags and the current query
                        // before a nearest-office search is scheduled.
                        this.activity.scheduleNearestSearch();

                        // The secondary panel is tied to hasActiveFilters rather than to this one
                        // flag, so it reflects the combined state of all types.
                        if (this.activity.hasActiveFilters()) {
                            this.activity.secondaryPanel.setVisibility(View.VISIBLE);
                        } else {
                            this.activity.secondaryPanel.setVisibility(View.GONE);
                        }

                    } else {
                        // Both texts come from string resources and the dialog is shown on the
                        // activity's context; no state changes on this path.
                        AlertUtils.createInfoDialog(this.activity.getString(2131820649), this.activity.getString(2131820613), this.activity.activity);
                    }
                }
                break;
            case 1:
                // Same null guard as for type one, applied to type two.
                if (this.activity.oficinas != null) {
                    // The guard checks every flag except showTypeTwo.
                    if (this.activity.showTypeOne || this.activity.showTypeThree || this.activity.showTypeFour || this.activity.showTypeFive || this.activity.showTypeSeven || this.activity.showTypeSix) {
                        // From here on, the steps mirror type one but use showTypeTwo,
                        // countTypeTwo and countTypeTwoView.
                        this.activity.showTypeTwo = !this.activity.showTypeTwo;
                        if (this.activity.showTypeTwo) {
                            this.layout.setAlpha(1.0F);
                            this.icon.setImageResource(2131230910);
                        } else {
                            this.layout.setAlpha(0.5F);
                            this.icon.setImageResource(2131230907);
                        }

                        if (!this.activity.showTypeTwo) {
                            this.activity.countTypeTwoView.setVisibility(View.GONE);
                        } else {
                            this.activity.countTypeTwoView.setVisibility(View.VISIBLE);
                        }

                        // The counters must be refreshed before setCount reads countTypeTwo.
                        this.activity.updateCounters();

                        DialogHelper.setCount(new StringBuilder().append(DecryptedString.decrypt(-2116270677045726875L)), this.activity.countTypeTwo, -2116270685635661467L, this.activity.countTypeTwoView);
                        ((ResultFilter) this.activity.adapter.filter).filter(this.activity.searchField.getText().toString().trim());
                        this.activity.scheduleNearestSearch();

                        if (this.activity.hasActiveFilters()) {
                            this.activity.secondaryPanel.setVisibility(View.VISIBLE);
                        } else {
                            this.activity.secondaryPanel.setVisibility(View.GONE);
                        }
                    } else {
                        AlertUtils.createInfoDialog(this.activity.getString(2131820649), this.activity.getString(2131820613), this.activity.activity);
                    }
                }

                break;
            case 2:
                if (this.activity.oficinas != null) {
                    // Type three follows the same pattern, and its guard omits only showTypeThree.
                    if (this.activity.showTypeTwo || this.activity.showTypeOne || this.activity.showTypeFour || this.activity.showTypeFive || this.activity.showTypeSeven || this.activity.showTypeSix) {
                        this.activity.showTypeThree = !this.activity.showTypeThree;
                        if (this.activity.showTypeThree) {
                            this.layout.setAlpha(1.0F);
                            this.icon.setImageResource(2131230910);
                        } else {
                            this.layout.setAlpha(0.5F);
                            this.icon.setImageResource(2131230907);
                        }
                        if (!this.activity.showTypeThree) {
                            this.activity.countTypeThreeView.setVisibility(View.GONE);
                        } else {
                            this.activity.countTypeThreeView.setVisibility(View.VISIBLE);
                        }

                        // The recount is needed before countTypeThree is passed on.
                        this.activity.updateCounters();

                        DialogHelper.setCount(new StringBuilder().append(DecryptedString.decrypt(-2116270694225596059L)), this.activity.countTypeThree, -2116270702815530651L, this.activity.countTypeThreeView);
                        ((ResultFilter) this.activity.adapter.filter).filter(this.activity.searchField.getText().toString().trim());
                        this.activity.scheduleNearestSearch();

                        if (this.activity.hasActiveFilters()) {
                            this.activity.secondaryPanel.setVisibility(View.VISIBLE);
                        } else {
                            this.activity.secondaryPanel.setVisibility(View.GONE);
                        }

                    } else {
                        AlertUtils.createInfoDialog(
                            this.activity.getString(2131820649),
                            this.activity.getString(2131820613),
                            this.activity.activity
                        );
                    }
                }

                break;
            case 3:
                if (this.activity.oficinas != null) {
                    // Type four: the guard excludes only showTypeFour.
                    if (this.activity.showTypeTwo || this.activity.showTypeThree || this.activity.showTypeOne || this.activity.showTypeFive || this.activity.showTypeSeven || this.activity.showTypeSix) {
                        this.activity.showTypeFour = !this.activity.showTypeFour;
                        if (this.activity.showTypeFour) {
                            this.layout.setAlpha(1.0F);
                            this.icon.setImageResource(2131230910);
                        } else {
                            this.layout.setAlpha(0.5F);
                            this.icon.setImageResource(2131230907);
                        }
                        if (!this.activity.showTypeFour) {
                            this.activity.countTypeFourView.setVisibility(View.GONE);
                        } else {
                            this.activity.countTypeFourView.setVisibility(View.VISIBLE);
                        }

                        // The recount runs first so countTypeFour is current.
                        this.activity.updateCounters();

                        DialogHelper.setCount(new StringBuilder().append(DecryptedString.decrypt(-2116270711405465243L)), this.activity.countTypeFour, -2116270719995399835L, this.activity.countTypeFourView);
                        ((ResultFilter) this.activity.adapter.filter).filter(this.activity.searchField.getText().toString().trim());
                        this.activity.scheduleNearestSearch();

                        if (this.activity.hasActiveFilters()) {
                            this.activity.secondaryPanel.setVisibility(View.VISIBLE);
                        } else {
                            this.activity.secondaryPanel.setVisibility(View.GONE);
                        }


                    } else {
                        AlertUtils.createInfoDialog(this.activity.getString(2131820649), this.activity.getString(2131820613), this.activity.activity);
                    }
                }

                break;
            case 4:
                if (this.activity.oficinas != null) {
                    // Type five: the guard excludes only showTypeFive.
                    if (this.activity.showTypeTwo || this.activity.showTypeThree || this.activity.showTypeOne || this.activity.showTypeFour || this.activity.showTypeSeven || this.activity.showTypeSix) {
                        this.activity.showTypeFive = !this.activity.showTypeFive;
                        if (this.activity.showTypeFive) {
                            this.layout.setAlpha(1.0F);
                            this.icon.setImageResource(2131230910);
                        } else {
                            this.layout.setAlpha(0.5F);
                            this.icon.setImageResource(2131230907);
                        }
                        if (!this.activity.showTypeFive) {
                            this.activity.countTypeFiveView.setVisibility(View.GONE);
                        } else {
                            this.activity.countTypeFiveView.setVisibility(View.VISIBLE);
                        }

                        // The recount runs first so countTypeFive is current.
                        this.activity.updateCounters();

                        DialogHelper.setCount(new StringBuilder().append(DecryptedString.decrypt(-2116270728585334427L)), this.activity.countTypeFive, -2116270737175269019L, this.activity.countTypeFiveView);
                        ((ResultFilter) this.activity.adapter.filter).filter(this.activity.searchField.getText().toString().trim());
                        this.activity.scheduleNearestSearch();

                        if (this.activity.hasActiveFilters()) {
                            this.activity.secondaryPanel.setVisibility(View.VISIBLE);
                        } else {
                            this.activity.secondaryPanel.setVisibility(View.GONE);
                        }

                    } else {
                        AlertUtils.createInfoDialog(this.activity.getString(2131820649), this.activity.getString(2131820613), this.activity.activity);
                    }
                }
                break;
            case 5:
                if (this.activity.oficinas != null) {
                    // Type six is index 5; its guard lists the six other flags in a different
                    // order but still omits only showTypeSix.
                    if (this.activity.showTypeTwo || this.activity.showTypeThree || this.activity.showTypeOne || this.activity.showTypeFour || this.activity.showTypeFive || this.activity.showTypeSeven) {
                        this.activity.showTypeSix = !this.activity.showTypeSix;
                        if (this.activity.showTypeSix) {
                            this.layout.setAlpha(1.0F);
                            this.icon.setImageResource(2131230910);
                        } else {
                            this.layout.setAlpha(0.5F);
                            this.icon.setImageResource(2131230907);
                        }
                        if (!this.activity.showTypeSix) {
                            this.activity.countTypeSixView.setVisibility(View.GONE);
                        } else {
                            this.activity.countTypeSixView.setVisibility(View.VISIBLE);
                        }

                        // The recount runs first so countTypeSix is current.
                        this.activity.updateCounters();

                        DialogHelper.setCount(new StringBuilder().append(DecryptedString.decrypt(-2116270745765203611L)), this.activity.countTypeSix, -2116270754355138203L, this.activity.countTypeSixView);
                        ((ResultFilter) this.activity.adapter.filter).filter(this.activity.searchField.getText().toString().trim());
                        this.activity.scheduleNearestSearch();

                        if (this.activity.hasActiveFilters()) {
                            this.activity.secondaryPanel.setVisibility(View.VISIBLE);
                        } else {
                            this.activity.secondaryPanel.setVisibility(View.GONE);
                        }
                    } else {
                        AlertUtils.createInfoDialog(this.activity.getString(2131820649), this.activity.getString(2131820613), this.activity.activity);
                    }
                }

                break;
            // Any index other than 0 to 5 lands here and drives showTypeSeven; its guard omits
            // only showTypeSeven.
            default:
                if (this.activity.oficinas != null) {
                    if (this.activity.showTypeTwo || this.activity.showTypeThree || this.activity.showTypeOne || this.activity.showTypeFour || this.activity.showTypeFive || this.activity.showTypeSix) {

                        this.activity.showTypeSeven = !this.activity.showTypeSeven;
                        if (this.activity.showTypeSeven) {
                            this.layout.setAlpha(1.0F);
                            this.icon.setImageResource(2131230910);
                        } else {
                            this.layout.setAlpha(0.5F);
                            this.icon.setImageResource(2131230907);
                        }
                        if (!this.activity.showTypeSeven) {
                            this.activity.countTypeSevenView.setVisibility(View.GONE);
                        } else {
                            this.activity.countTypeSevenView.setVisibility(View.VISIBLE);
                        }

                        // The recount runs first so countTypeSeven is current.
                        this.activity.updateCounters();

                        DialogHelper.setCount(new StringBuilder().append(DecryptedString.decrypt(-2116270762945072795L)), this.activity.countTypeSeven, -2116270771535007387L, this.activity.countTypeSevenView);
                        ((ResultFilter) this.activity.adapter.filter).filter(this.activity.searchField.getText().toString().trim());
                        this.activity.scheduleNearestSearch();

                        // The panel is updated last so that it sees the flag as it stands after
                        // the toggle.
                        if (this.activity.hasActiveFilters()) {
                            this.activity.secondaryPanel.setVisibility(View.VISIBLE);
                        } else {
                            this.activity.secondaryPanel.setVisibility(View.GONE);
                        }

                    } else {
                        AlertUtils.createInfoDialog(this.activity.getString(2131820649), this.activity.getString(2131820613), this.activity.activity);
                    }
                }
                break;
        }
    }
}
