/*
 * Handles print and share clicks for a help detail screen. Each click first logs an analytics
 * event naming the shown title, then acts on the fragment's view or text. The action code given at
 * construction picks the branch: 0 prints the fragment's root view, while 1 and any other value
 * share the title and body. Whether the entry is a FAQ decides both the event name and the map key
 * under which the title is recorded. The params map is held by reference and written on every
 * click, so entries from earlier clicks stay in it.
 */
package app.faq;

import android.view.View;

import fennorix.virtual.Utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public final class FaqActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 prints, and every other value shares.
     */
    public final int action;
    public final HelpDetailFragment fragment;
    public final Map params;

    public FaqActionListener(HelpDetailFragment helpDetailFragment, HashMap hashMap, int i) {
        this.action = i;
        this.fragment = helpDetailFragment;
        this.params = hashMap;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HelpDetailFragment helpDetailFragment = this.fragment;
                if (helpDetailFragment.isFaq) {
                    Map map = this.params;
                    // put replaces any earlier value under this key, so repeated clicks log only
                    // the latest title.
                    map.put("FAQ", helpDetailFragment.title);
                    AppUtils.logEventWithParams(this.fragment.context, "FAQS_FAQ_Print", map);
                } else {
                    Map map2 = this.params;
                    map2.put("Especialidad", helpDetailFragment.title);
                    AppUtils.logEventWithParams(this.fragment.context, "Especialidad_Print", map2);
                }
                AppUtils.printView(this.fragment.context, this.fragment.root);
                return;
            case 1:
                HelpDetailFragment helpDetailFragment2 = this.fragment;
                if (helpDetailFragment2.isFaq) {
                    Map map3 = this.params;
                    map3.put("FAQ", helpDetailFragment2.title);
                    AppUtils.logEventWithParams(this.fragment.context, "FAQS_FAQ_Share", map3);
                } else {
                    Map map4 = this.params;
                    map4.put("Especialidad", helpDetailFragment2.title);
                    AppUtils.logEventWithParams(this.fragment.context, "Especialidad_Share", map4);
                }
                // Sharing needs both title and body to be non-empty; otherwise the click only logs
                // the event.
                if (AppUtils.isNotEmpty(this.fragment.title) && AppUtils.isNotEmpty(this.fragment.body)) {
                    AppUtils.shareOffices(this.fragment.context, this.fragment.title, this.fragment.body, this.fragment.title);
                    return;
                }
                return;
            // Repeats the case 1 steps exactly, so unknown action codes behave as share.
            default:
                HelpDetailFragment helpDetailFragment3 = this.fragment;
                if (helpDetailFragment3.isFaq) {
                    Map map5 = this.params;
                    map5.put("FAQ", helpDetailFragment3.title);
                    AppUtils.logEventWithParams(this.fragment.context, "FAQS_FAQ_Share", map5);
                } else {
                    Map map6 = this.params;
                    map6.put("Especialidad", helpDetailFragment3.title);
                    AppUtils.logEventWithParams(this.fragment.context, "Especialidad_Share", map6);
                }
                if (AppUtils.isNotEmpty(this.fragment.title) && AppUtils.isNotEmpty(this.fragment.body)) {
                    AppUtils.shareOffices(this.fragment.context, this.fragment.title, this.fragment.body, this.fragment.title);
                    return;
                }
                return;
        }
    }
}
