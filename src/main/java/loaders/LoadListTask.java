package loaders;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import fennorix.virtual.Utils.AppUtils;

/**
 * Reads the stored offers list off the main thread (from the saved copy, else the bundled
 * asset) and hands it to the listener on the main thread.
 */
public class LoadListTask extends AsyncTask<Void, Void, List> {
    private final ListCallback listener;
    private final Context context;

    public LoadListTask(ListCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected List doInBackground(Void... params) {
        return AppUtils.loadOffers(this.context);
    }

    @Override
    protected void onPostExecute(List list) {
        this.listener.onListLoaded(list);
    }
}
