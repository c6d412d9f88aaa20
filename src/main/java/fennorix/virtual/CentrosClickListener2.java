/*
 * Handles clicks for the centres screen: the int given at construction selects the action, and all
 * state is read from and written back to the CentrosActivity. Action 0 opens a full-screen filter
 * dialog. That dialog refilters the list, shows seven per-type counts and toggles, and wires two
 * of its rows to new instances of this class with actions 2 and 3. Action 2 opens a place list
 * from lugaresConCentros and action 3 a bottom-anchored list from extraList, each only when at
 * least one of the seven type flags is on. Action 1 hides the detail panel, and any other value
 * finishes the activity.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import filters.ResultFilter;
import strings.StringDecryptor;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class CentrosClickListener2 implements View.OnClickListener {
    /**
     * Action code: 0 to 3 pick the branches below, and any other value, such as 4, closes the
     * activity.
     */
    public final int action;
    public final CentrosActivity activity;

    public CentrosClickListener2(CentrosActivity centrosActivity, int i) {
        this.action = i;
        this.activity = centrosActivity;
    }

    @Override
    public final void onClick(View view) {
        final CentrosActivity centrosActivity = this.activity;
        switch (this.action) {
            case 0:
                // Action 0 does nothing until the activity has its oficinas list; with a null list
                // the click is a no-op.
                if (centrosActivity.oficinas != null) {
                    // If panelHidden is set, the panel view is first collapsed through
                    // AppUtils.collapseView with a target of 0 dp converted to pixels, and the
                    // flag is cleared. Opening the dialog therefore always leaves panelHidden
                    // false.
                    if (centrosActivity.panelHidden) {
                        AppUtils.collapseView(centrosActivity.findViewById(2131296391), 300, AppUtils.dpToPx(centrosActivity.activity, 0.0f));
                        centrosActivity.panelHidden = false;
                    }
                    try {
                        // Window feature 1 removes the title bar. The -1, -1 layout makes the
                        // window match its parent in both directions, and the transparent
                        // background lets the content layout fill the screen.
                        final Dialog dialog2 = new Dialog(centrosActivity.activity, 2131886326);
                        dialog2.requestWindowFeature(1);
                        dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog2.getWindow().setLayout(-1, -1);
                        dialog2.setContentView(2131492967);
                        // Both back and outside taps cancel the dialog. The view fields assigned
                        // below stay on the activity after it closes.
                        dialog2.setCancelable(true);
                        dialog2.getContext();
                        dialog2.setCanceledOnTouchOutside(true);
                        try {
                            // These views are stored on the activity rather than locally, where
                            // other code reads them; action 3 below compares titleView's text to
                            // decide its branch.
                            centrosActivity.secondaryPanel = (LinearLayout) dialog2.findViewById(2131296541);
                            centrosActivity.titleView = (TextView) dialog2.findViewById(2131297676);
                            centrosActivity.subtitleView = (TextView) dialog2.findViewById(2131297674);
                            // Title and subtitle are set only while a name or province search is
                            // active; otherwise they keep whatever the layout supplies.
                            if (AppUtils.isNotEmpty(centrosActivity.searchName)) {
                                centrosActivity.titleView.setText(AppUtils.toCamelCase(centrosActivity.firstPlace.Descripcion));
                            }
                            if (AppUtils.isNotEmpty(centrosActivity.searchProvince)) {
                                centrosActivity.subtitleView.setText(AppUtils.toCamelCase(centrosActivity.secondPlace.Descripcion));
                            }
                            // The list is first reduced by province, then the search field's
                            // trimmed text goes through the adapter's filter, and only then are
                            // counters updated. The count fields displayed below are read after
                            // these three calls.
                            centrosActivity.filterByProvince();
                            ((ResultFilter) centrosActivity.adapter.filter).filter(centrosActivity.searchField.getText().toString().trim());
                            centrosActivity.updateCounters();
                            // Each of the seven count views is paired with one count field and one
                            // show flag, type one first and type seven last. The view ids do not
                            // follow ascending order, so keep each pairing intact when editing.
                            centrosActivity.countTypeOneView = (TextView) dialog2.findViewById(2131297668);
                            centrosActivity.countTypeTwoView = (TextView) dialog2.findViewById(2131297666);
                            centrosActivity.countTypeThreeView = (TextView) dialog2.findViewById(2131297669);
                            centrosActivity.countTypeFourView = (TextView) dialog2.findViewById(2131297670);
                            centrosActivity.countTypeFiveView = (TextView) dialog2.findViewById(2131297664);
                            centrosActivity.countTypeSixView = (TextView) dialog2.findViewById(2131297665);
                            centrosActivity.countTypeSevenView = (TextView) dialog2.findViewById(2131297667);
                            // Each label is the count placed between two fixed strings. The view
                            // is made visible (0) and then switched to gone (8) when its flag is
                            // off, so a disabled type takes no space in the layout.
                            centrosActivity.countTypeOneView.setText(StringDecryptor.decrypt(-2116280525405736603L) + centrosActivity.countTypeOne + StringDecryptor.decrypt(-2116280533995671195L));
                            centrosActivity.countTypeOneView.setVisibility(0);
                            if (!centrosActivity.showTypeOne) {
                                centrosActivity.countTypeOneView.setVisibility(8);
                            } else {
                                centrosActivity.countTypeOneView.setVisibility(0);
                            }
                            centrosActivity.countTypeTwoView.setText(StringDecryptor.decrypt(-2116280542585605787L) + centrosActivity.countTypeTwo + StringDecryptor.decrypt(-2116280551175540379L));
                            centrosActivity.countTypeTwoView.setVisibility(0);
                            if (!centrosActivity.showTypeTwo) {
                                centrosActivity.countTypeTwoView.setVisibility(8);
                            } else {
                                centrosActivity.countTypeTwoView.setVisibility(0);
                            }
                            centrosActivity.countTypeThreeView.setText(StringDecryptor.decrypt(-2116280559765474971L) + centrosActivity.countTypeThree + StringDecryptor.decrypt(-2116280568355409563L));
                            centrosActivity.countTypeThreeView.setVisibility(0);
                            if (!centrosActivity.showTypeThree) {
                                centrosActivity.countTypeThreeView.setVisibility(8);
                            } else {
                                centrosActivity.countTypeThreeView.setVisibility(0);
                            }
                            centrosActivity.countTypeFourView.setText(StringDecryptor.decrypt(-2116280576945344155L) + centrosActivity.countTypeFour + StringDecryptor.decrypt(-2116280585535278747L));
                            centrosActivity.countTypeFourView.setVisibility(0);
                            if (!centrosActivity.showTypeFour) {
                                centrosActivity.countTypeFourView.setVisibility(8);
                            } else {
                                centrosActivity.countTypeFourView.setVisibility(0);
                            }
                            centrosActivity.countTypeFiveView.setText(StringDecryptor.decrypt(-2116280594125213339L) + centrosActivity.countTypeFive + StringDecryptor.decrypt(-2116280602715147931L));
                            centrosActivity.countTypeFiveView.setVisibility(0);
                            if (!centrosActivity.showTypeFive) {
                                centrosActivity.countTypeFiveView.setVisibility(8);
                            } else {
                                centrosActivity.countTypeFiveView.setVisibility(0);
                            }
                            centrosActivity.countTypeSixView.setText(StringDecryptor.decrypt(-2116280611305082523L) + centrosActivity.countTypeSix + StringDecryptor.decrypt(-2116280619895017115L));
                            centrosActivity.countTypeSixView.setVisibility(0);
                            if (!centrosActivity.showTypeSix) {
                                centrosActivity.countTypeSixView.setVisibility(8);
                            } else {
                                centrosActivity.countTypeSixView.setVisibility(0);
                            }
                            centrosActivity.countTypeSevenView.setText(StringDecryptor.decrypt(-2116280628484951707L) + centrosActivity.countTypeSeven + StringDecryptor.decrypt(-2116280637074886299L));
                            centrosActivity.countTypeSevenView.setVisibility(0);
                            if (!centrosActivity.showTypeSeven) {
                                centrosActivity.countTypeSevenView.setVisibility(8);
                            } else {
                                centrosActivity.countTypeSevenView.setVisibility(0);
                            }
                            // Each of the seven filter rows is drawn at full alpha with one icon
                            // when its flag is on, and at half alpha with the other icon when off.
                            // It then gets a FiltroClickListener whose index runs 0 for type one
                            // through 6 for type seven.
                            LinearLayout linearLayout = (LinearLayout) dialog2.findViewById(2131296388);
                            final ImageView imageView = (ImageView) dialog2.findViewById(2131296931);
                            if (centrosActivity.showTypeOne) {
                                linearLayout.setAlpha(1.0f);
                                imageView.setImageResource(2131230910);
                            } else {
                                linearLayout.setAlpha(0.5f);
                                imageView.setImageResource(2131230907);
                            }
                            linearLayout.setOnClickListener(new FiltroClickListener(centrosActivity, linearLayout, imageView, 0));
                            LinearLayout linearLayout2 = (LinearLayout) dialog2.findViewById(2131296351);
                            final ImageView imageView2 = (ImageView) dialog2.findViewById(2131296927);
                            if (centrosActivity.showTypeTwo) {
                                linearLayout2.setAlpha(1.0f);
                                imageView2.setImageResource(2131230910);
                            } else {
                                linearLayout2.setAlpha(0.5f);
                                imageView2.setImageResource(2131230907);
                            }
                            linearLayout2.setOnClickListener(new FiltroClickListener(centrosActivity, linearLayout2, imageView2, 1));
                            LinearLayout linearLayout3 = (LinearLayout) dialog2.findViewById(2131296448);
                            final ImageView imageView3 = (ImageView) dialog2.findViewById(2131296934);
                            if (centrosActivity.showTypeThree) {
                                linearLayout3.setAlpha(1.0f);
                                imageView3.setImageResource(2131230910);
                            } else {
                                linearLayout3.setAlpha(0.5f);
                                imageView3.setImageResource(2131230907);
                            }
                            linearLayout3.setOnClickListener(new FiltroClickListener(centrosActivity, linearLayout3, imageView3, 2));
                            LinearLayout linearLayout4 = (LinearLayout) dialog2.findViewById(2131296455);
                            final ImageView imageView4 = (ImageView) dialog2.findViewById(2131296935);
                            if (centrosActivity.showTypeFour) {
                                linearLayout4.setAlpha(1.0f);
                                imageView4.setImageResource(2131230910);
                            } else {
                                linearLayout4.setAlpha(0.5f);
                                imageView4.setImageResource(2131230907);
                            }
                            linearLayout4.setOnClickListener(new FiltroClickListener(centrosActivity, linearLayout4, imageView4, 3));
                            LinearLayout linearLayout5 = (LinearLayout) dialog2.findViewById(2131296347);
                            final ImageView imageView5 = (ImageView) dialog2.findViewById(2131296925);
                            if (centrosActivity.showTypeFive) {
                                linearLayout5.setAlpha(1.0f);
                                imageView5.setImageResource(2131230910);
                            } else {
                                linearLayout5.setAlpha(0.5f);
                                imageView5.setImageResource(2131230907);
                            }
                            linearLayout5.setOnClickListener(new FiltroClickListener(centrosActivity, linearLayout5, imageView5, 4));
                            LinearLayout linearLayout6 = (LinearLayout) dialog2.findViewById(2131296350);
                            final ImageView imageView6 = (ImageView) dialog2.findViewById(2131296926);
                            if (centrosActivity.showTypeSix) {
                                linearLayout6.setAlpha(1.0f);
                                imageView6.setImageResource(2131230910);
                            } else {
                                linearLayout6.setAlpha(0.5f);
                                imageView6.setImageResource(2131230907);
                            }
                            linearLayout6.setOnClickListener(new FiltroClickListener(centrosActivity, linearLayout6, imageView6, 5));
                            LinearLayout linearLayout7 = (LinearLayout) dialog2.findViewById(2131296364);
                            final ImageView imageView7 = (ImageView) dialog2.findViewById(2131296930);
                            if (centrosActivity.showTypeSeven) {
                                linearLayout7.setAlpha(1.0f);
                                imageView7.setImageResource(2131230910);
                            } else {
                                linearLayout7.setAlpha(0.5f);
                                imageView7.setImageResource(2131230907);
                            }
                            linearLayout7.setOnClickListener(new FiltroClickListener(centrosActivity, linearLayout7, imageView7, 6));
                            // The secondary panel is visible only while hasActiveFilters returns
                            // true. Its listener receives all seven row and icon pairs in type
                            // order.
                            if (centrosActivity.hasActiveFilters()) {
                                centrosActivity.secondaryPanel.setVisibility(0);
                            } else {
                                centrosActivity.secondaryPanel.setVisibility(8);
                            }
                            centrosActivity.secondaryPanel.setOnClickListener(new CentrosLayoutClickListener(centrosActivity, linearLayout, imageView, linearLayout2, imageView2, linearLayout3, imageView3, linearLayout4, imageView4, linearLayout5, imageView5, linearLayout6, imageView6, linearLayout7, imageView7));
                            centrosActivity.summaryView = (TextView) dialog2.findViewById(2131297885);
                            // The summary places the adapter's current item count between two
                            // string resources, read after the filtering above. If the adapter
                            // then holds 12 items, the text is the first resource, a fixed string,
                            // 12, another fixed string and the second resource.
                            centrosActivity.summaryView.setText(centrosActivity.getString(2131821514) + StringDecryptor.decrypt(-2116280645664820891L) + centrosActivity.adapter.items.size() + StringDecryptor.decrypt(-2116280654254755483L) + centrosActivity.getString(2131821347));
                            // Tapping the summary passes this dialog to ClickHandler with action
                            // 6. The two rows after it open the place pickers of actions 2 and 3
                            // through new instances of this class, and the close icon dismisses
                            // the dialog.
                            centrosActivity.summaryView.setOnClickListener(new ClickHandler(centrosActivity, 6, dialog2));
                            ((LinearLayout) dialog2.findViewById(2131296436)).setOnClickListener(new CentrosClickListener2(centrosActivity, 2));
                            ((LinearLayout) dialog2.findViewById(2131296435)).setOnClickListener(new CentrosClickListener2(centrosActivity, 3));
                            ((ImageView) dialog2.findViewById(2131297168)).setOnClickListener(new DialogDismissListener(dialog2, 6));
                        } catch (Exception exception) {
                            // A failure while populating is only printed; the dialog is still
                            // shown below, possibly with some views unset or without listeners.
                            exception.printStackTrace();
                        }
                        dialog2.show();
                        return;
                    } catch (Exception exception2) {
                        // A failure while building the dialog itself means nothing is shown.
                        exception2.printStackTrace();
                        return;
                    }
                }
                return;
            case 1:
                // Action 1 only delegates to the activity.
                centrosActivity.hideDetailPanel();
                return;
            case 2:
                // When all seven type flags are off, only an info dialog from two string resources
                // appears and no picker opens. Action 3 uses the same guard.
                if (!centrosActivity.showTypeOne && !centrosActivity.showTypeTwo && !centrosActivity.showTypeThree && !centrosActivity.showTypeFour && !centrosActivity.showTypeFive && !centrosActivity.showTypeSeven && !centrosActivity.showTypeSix) {
                    AppUtils2.createInfoDialog(centrosActivity.getString(2131820649), centrosActivity.getString(2131821126), centrosActivity.activity);
                    return;
                } else {
                    // filterByProvince runs before the picker is built, and the picker's adapter
                    // then takes lugaresConCentros as it stands at that moment.
                    centrosActivity.filterByProvince();
                    try {
                        Dialog dialog3 = new Dialog(centrosActivity.activity, 2131886326);
                        dialog3.requestWindowFeature(1);
                        dialog3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog3.getWindow().setLayout(-1, -1);
                        dialog3.setContentView(2131493203);
                        dialog3.setCancelable(true);
                        dialog3.getContext();
                        dialog3.setCanceledOnTouchOutside(true);
                        try {
                            // Places appear in a sticky-header list. PlaceSelectionListener gets
                            // the dialog and mode 0 here, versus mode 1 in action 3, which is how
                            // the two pickers are told apart.
                            StickyListHeadersListView stickyListHeadersListView = (StickyListHeadersListView) dialog3.findViewById(2131297296);
                            stickyListHeadersListView.setAdapter(new LugarAdapter(centrosActivity, centrosActivity.lugaresConCentros));
                            stickyListHeadersListView.setOnItemClickListener(new PlaceSelectionListener(centrosActivity, dialog3, 0));
                            ((ImageView) dialog3.findViewById(2131297168)).setOnClickListener(new DialogDismissListener(dialog3, 7));
                        } catch (Exception exception22) {
                            exception22.printStackTrace();
                        }
                        // As in action 0, an error while filling the list is printed and the
                        // dialog still opens.
                        dialog3.show();
                        return;
                    } catch (Exception exception3) {
                        exception3.printStackTrace();
                        return;
                    }
                }
            case 3:
                if (!centrosActivity.showTypeOne && !centrosActivity.showTypeTwo && !centrosActivity.showTypeThree && !centrosActivity.showTypeFour && !centrosActivity.showTypeFive && !centrosActivity.showTypeSeven && !centrosActivity.showTypeSix) {
                    AppUtils2.createInfoDialog(centrosActivity.getString(2131820649), centrosActivity.getString(2131821126), centrosActivity.activity);
                    return;
                } else if (!centrosActivity.titleView.getText().toString().contentEquals(centrosActivity.getString(2131821361))) {
                    ArrayList arrayList = centrosActivity.extraList;
                    // A null or empty extraList ends the click silently, with no dialog or
                    // message.
                    if (arrayList == null || arrayList.size() == 0) {
                        return;
                    }
                    try {
                        Dialog dialog4 = new Dialog(centrosActivity.activity, 2131886326);
                        dialog4.requestWindowFeature(1);
                        dialog4.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Unlike action 2, the window keeps its default size, and gravity 80
                        // (Gravity.BOTTOM) anchors it to the bottom of the screen.
                        dialog4.getWindow().setGravity(80);
                        dialog4.setContentView(2131493204);
                        dialog4.setCancelable(true);
                        dialog4.getContext();
                        dialog4.setCanceledOnTouchOutside(true);
                        try {
                            StickyListHeadersListView stickyListHeadersListView2 = (StickyListHeadersListView) dialog4.findViewById(2131297299);
                            // This picker lists extraList and passes mode 1 to
                            // PlaceSelectionListener.
                            stickyListHeadersListView2.setAdapter(new LugarAdapter(centrosActivity, centrosActivity.extraList));
                            stickyListHeadersListView2.setOnItemClickListener(new PlaceSelectionListener(centrosActivity, dialog4, 1));
                            ((ImageView) dialog4.findViewById(2131297176)).setOnClickListener(new DialogDismissListener(dialog4, 8));
                        } catch (Exception exception222) {
                            // Errors while filling the list are printed and the dialog still
                            // shows.
                            exception222.printStackTrace();
                        }
                        dialog4.show();
                        return;
                    } catch (Exception exception4) {
                        exception4.printStackTrace();
                        return;
                    }
                } else {
                    AppUtils2.createInfoDialog(centrosActivity.getString(2131821253), centrosActivity.getString(2131821422), centrosActivity.activity);
                    return;
                }
            default:
                // Any action code other than 0 to 3 closes the activity.
                centrosActivity.finish();
                return;
        }
    }
}
