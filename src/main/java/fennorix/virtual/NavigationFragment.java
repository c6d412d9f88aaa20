/*
 * Fragment with two clickable views that both pop the parent fragment manager's back stack. One of
 * them also posts a UiActionRunnable with action 27 after 300 ms. onAttach keeps the host context
 * as a Marker.
 */
package fennorix.virtual;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class NavigationFragment extends Fragment implements View.OnClickListener {
    public Marker listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host context does not implement Marker.
        this.listener = (Marker) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(2131493047, parent, false);
        v.findViewById(2131296892).setOnClickListener(this);
        v.findViewById(2131296890).setOnClickListener(this);
        return v;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Clicks on any view other than these two do nothing.
        if (id != 2131296890) {
            if (id == 2131296892) {
                FragmentManager manager = this.getParentFragmentManager();
                manager.popBackStack();
            }
        } else {
            FragmentManager manager = this.getParentFragmentManager();
            manager.popBackStack();
            Handler handler = new Handler();
            UiActionRunnable runnable = new UiActionRunnable(27, this);
            // Posted after the back stack pop, so the runnable runs 300 ms after the pop is
            // requested.
            handler.postDelayed(runnable, 300L);
        }

    }
}
