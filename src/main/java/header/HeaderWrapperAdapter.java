package header;

import android.database.DataSetObservable;

/**
 * An adapter that puts a grid's headers before its rows; delegate tells the grid when they
 * change.
 */
public abstract class HeaderWrapperAdapter implements android.widget.ListAdapter {
    public final DataSetObservable delegate = new DataSetObservable();
}
