/*
 * Serves every clickable item of the legal-notice screen with one class whose mode, fixed at
 * construction, picks the action; section modes pass the activity's matching section view and
 * arrow icon to its expandSection.
 */
package toggles;

import android.view.View;

import fennorix.virtual.MiFennorix.PorSerFennorix.LegalitasActivity;

/**
 * Clicks of the legal-notice screen: mode 3 is the close button; the other modes are the
 * sections (4 to 11 are sections 1 to 8, 0 to 2 are sections 9 to 11), each opening its own
 * section and closing the others.
 */
public class SectionClickListener implements View.OnClickListener {
    private final LegalitasActivity activity;
    private final int mode;

    public SectionClickListener(LegalitasActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The activity's fields are read at click time, so the views assigned after this listener
        // is built are the ones used.
        LegalitasActivity activity = this.activity;
        // The section number follows from the mode: mode minus 3 for modes 4 to 11 and mode plus 9
        // for modes 0 to 2, so mode 7 gives section 4 and mode 1 gives section 10.
        switch (this.mode) {
            case 3:
                // Closes the screen itself; no section is touched.
                activity.finish();
                break;
            case 4:
                activity.expandSection(activity.section1, activity.arrowIcon1);
                break;
            case 5:
                activity.expandSection(activity.section2, activity.arrowIcon2);
                break;
            case 6:
                activity.expandSection(activity.section3, activity.arrowIcon3);
                break;
            case 7:
                activity.expandSection(activity.section4, activity.arrowIcon4);
                break;
            case 8:
                activity.expandSection(activity.section5, activity.arrowIcon5);
                break;
            case 9:
                activity.expandSection(activity.section6, activity.arrowIcon6);
                break;
            case 10:
                activity.expandSection(activity.section7, activity.arrowIcon7);
                break;
            case 11:
                activity.expandSection(activity.section8, activity.arrowIcon8);
                break;
            case 0:
                activity.expandSection(activity.section9, activity.arrowIcon9);
                break;
            case 1:
                activity.expandSection(activity.section10, activity.arrowIcon10);
                break;
            case 2:
                activity.expandSection(activity.section11, activity.arrowIcon11);
                break;
            // Any other mode makes the click do nothing, with no error.
            default:
                break;
        }
    }
}
