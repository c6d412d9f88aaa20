/*
 * Carries out one Home-screen step on HomeActivity, chosen by the actionId given at construction,
 * so a single Runnable type can be posted for different steps. Id 1 chains further work itself: it
 * schedules a deferred action on the first product card and a PendingTask wrapping this runnable.
 */
package fennorix.virtual.Home;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fennorix.virtual.DeferredActionRunnable;
import fennorix.virtual.ProductListFragment;
import fennorix.virtual.R;

public final class HomeRunnable implements Runnable
{
    public final HomeActivity activity;
    /**
     * Selects the branch in run(). Values 0 to 5 have their own cases, and any other value,
     * including negatives, goes to the default branch and pauses the sections.
     */
    public final int actionId;

    public HomeRunnable(HomeActivity homeActivity, int actionId)
    {
        this.actionId = actionId;

        activity = homeActivity;
    }

    @Override
    public final void run()
    {
        switch (actionId)
        {
            case 2:
                //Ocultar carrousel
                RelativeLayout carrouselLayout = activity.findViewById(R.id.banner_carrousel_layout);
                // Fades the carrousel to fully transparent over 1000 ms; any change after the fade
                // is left to HomeAnimatorListener.
                carrouselLayout.animate().alpha(0f).setDuration(1000).setListener(new HomeAnimatorListener(carrouselLayout,0));

                break;
            case 3:
                activity.refreshAppointments();
                break;
            case 4:
                LinearLayout printCallBarLayout = activity.findViewById(R.id.printCallBarLayout);
                // Each bar is looked up and null-checked separately, so a layout that contains
                // only one of them, or neither, is handled.
                if (printCallBarLayout != null)
                {
                    printCallBarLayout.setVisibility(View.GONE);
                }
                LinearLayout qrCallBarLayout = activity.findViewById(R.id.qrCallBarLayout);
                if (qrCallBarLayout != null)
                {
                    qrCallBarLayout.setVisibility(View.GONE);
                }

                break;
            case 5:
                try
                {
                    activity.showWelcomeDialog();
                }catch (Exception e)
                {
                }
                break;
            default:
                activity.pauseSections();
                break;
            case 0:
                activity.transformationLayout.setDuration(400);
                activity.transformationLayout.startTransform();
                break;
            case 1:
                try
                {
                    if (activity.cardsManager.fragments != null && activity.cardsManager.fragments.size() > 0)
                    {
                        ProductListFragment fragment = activity.cardsManager.fragments.get(0);
                        // The first card's deferred action runs after 1000 ms. Meanwhile the loop
                        // below starts at index 1 and immediately resets the other cards' alpha to
                        // 1 and translationY to 0.
                        new Handler().postDelayed(new DeferredActionRunnable(7, fragment), 1000);
                        // Restaurar la visibilidad del resto de tarjetas
                        for (int i = 1; i < activity.cardsManager.fragments.size(); i++)
                        {
                            fragment = activity.cardsManager.fragments.get(i);
                            try
                            {
                                View contentView = fragment.recyclerView;
                                if (contentView != null)
                                {
                                    contentView.setAlpha(1.0f);
                                    fragment.recyclerView.setTranslationY(0.0f);
                                }
                            }catch (Exception e){e.printStackTrace();}
                        }
                    }
                }catch (Exception e){e.printStackTrace();}
                // Posted outside the try, so it is scheduled even if the card handling throws. At
                // 1300 ms it fires about 300 ms after the first card's 1000 ms action.
                new Handler().postDelayed(new PendingTask(5, this),1300);
                break;
        }
    }
}
