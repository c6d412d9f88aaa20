/*
 * Does the follow-up work when a tab-change fade-out ends, chosen by animationKind. Kind 0 refills
 * a CopagoFragment's list for the selected month. Kind 1 refills a receipts list for the selected
 * month group. Any other kind, including 2 from the TextView constructor, may hide a header text.
 * The other animator callbacks do nothing.
 */
package fennorix.virtual.Home;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

public final class TabAnimationListener implements Animator.AnimatorListener {
    public final int animationKind;
    /**
     * A HomeTabChangeListener, a FadeOutListener or a TextView, depending on animationKind;
     * onAnimationEnd casts it without checking.
     */
    public final Object target;
    public final com.google.android.material.tabs.TabLayout.Tab tab;

    public TabAnimationListener(com.google.android.material.tabs.TabLayout.OnTabSelectedListener listener, com.google.android.material.tabs.TabLayout.Tab tabItem, int kind) {
        this.animationKind = kind;
        this.target = listener;
        this.tab = tabItem;
    }

    public TabAnimationListener(com.google.android.material.tabs.TabLayout.Tab tabItem, TextView headerText) {
        this.animationKind = 2;
        this.tab = tabItem;
        this.target = headerText;
    }

    private final void ignoreAnimationA(Animator animator) {
    }

    private final void ignoreAnimationB(Animator animator) {
    }

    private final void ignoreAnimationC(Animator animator) {
    }

    private final void ignoreAnimationD(Animator animator) {
    }

    private final void ignoreAnimationE(Animator animator) {
    }

    private final void ignoreAnimationF(Animator animator) {
    }

    private final void ignoreAnimationG(Animator animator) {
    }

    private final void ignoreAnimationH(Animator animator) {
    }

    private final void ignoreAnimationI(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        int kind = this.animationKind;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.animationKind) {
            // Filters for the tab's month, builds a new adapter and fades the list back in. The
            // listener is cleared because the view's ViewPropertyAnimator keeps it, and the
            // fade-in's end would otherwise run this again. A failure is printed and leaves the
            // list faded out.
            case 0:
                HomeTabChangeListener listener = (HomeTabChangeListener) this.target;
                try {
                    int tabPosition = this.tab.getPosition();
                    // A negative position selects the first entry of dates instead of throwing.
                    if (tabPosition < 0) {
                        tabPosition = 0;
                    }
                    String dateKey = (String) listener.fragment.dates.get(tabPosition);
                    listener.fragment.filterCopagos(dateKey);
                    listener.fragment.adapter = new fennorix.virtual.Autorizaciones.SearchResultsAdapter(listener.fragment, listener.fragment.copagosForSelected);
                    listener.fragment.listView.setAdapter(listener.fragment.adapter);
                    listener.fragment.listView.animate().alpha(1.0f).setDuration(100L).setListener(null);
                    return;
                } catch (Exception exc) {
                    exc.printStackTrace();
                    return;
                }
            // Loads the receipts for the code of the month group at the tab's position, then swaps
            // the adapter and fades the list back in as kind 0 does.
            case 1:
                FadeOutListener fadeListener = (FadeOutListener) this.target;
                try {
                    fadeListener.owner.recibos = fadeListener.owner.getRecibosForPeriod(fadeListener.owner.monthGroups.get(this.tab.getPosition()).code);
                    fadeListener.owner.adapter = new fennorix.virtual.Home.ReceiptAdapter(fadeListener.owner, fadeListener.owner.recibos);
                    fadeListener.owner.listView.setAdapter(fadeListener.owner.adapter);
                    fadeListener.owner.listView.animate().alpha(1.0f).setDuration(100L).setListener(null);
                    return;
                } catch (Exception exc2) {
                    exc2.printStackTrace();
                    return;
                }
            default:
                // A tab at position 4 keeps the header text; any other tab hides it (8 is
                // View.GONE). A null target is skipped.
                if (this.tab.getPosition() != 4) {
                    View bolsaText = (TextView) this.target;
                    if (bolsaText != null) {
                        bolsaText.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator p0) {
        int kind = this.animationKind;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator p0) {
        int kind = this.animationKind;
    }
}
