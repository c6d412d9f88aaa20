/*
 * Serves a list of Lugar items to a sticky-header list: getView shows each description through
 * AppUtils.toCamelCase, and getHeaderId turns the description's first character into the id that
 * getHeaderView shows as one letter.
 */
package fennorix.virtual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import fennorix.virtual.Respuestas.Lugar;
import fennorix.virtual.Utils.AppUtils;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Sticky-header list of places (provinces or towns) for the place pickers: one row per Lugar with
 * its description, grouped under the description's first letter.
 */
public final class LugarAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    public final LayoutInflater inflater;
    public final List items;

    public LugarAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        // A null list gives zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        if (view == null) {
            // A recycled row is reused as it is; only its text is replaced below.
            view = inflater.inflate(R.layout.row_lugar, parent, false);
        }
        ((TextView) view.findViewById(R.id.lugar_text)).setText(AppUtils.toCamelCase(((Lugar) items.get(i)).Descripcion));
        return view;
    }

    @Override
    public final View getHeaderView(int i, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.header_lugar, parent, false);
        }
        ((TextView) view.findViewById(R.id.lugar_header)).setText(String.valueOf((char) getHeaderId(i)));
        return view;
    }

    @Override
    public final long getHeaderId(int i) {
        String descripcion = ((Lugar) items.get(i)).Descripcion;
        // Descriptions that start with the same letter, in either case, share one id; a null or
        // empty description gets the space character, so its header shows blank.
        return descripcion == null || descripcion.isEmpty() ? ' ' : Character.toUpperCase(descripcion.charAt(0));
    }
}
