/*
 * Supplies list rows for DatosMarcador entries, each built from one layout showing the marker name
 * and an icon. kind picks the icon rule: 0 maps the numeric providerTypeId to a drawable, and
 * other kinds test substrings of tipo and the value of red. The caller sets the public markers and
 * context fields before the list asks for rows, since inflation needs the context.
 */
package fennorix.virtual.BuscarMedico;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fennorix.virtual.Respuestas.DatosMarcador;
import strings.StringDecryptor;

import java.util.List;

/**
 * Adapter listing markers by name, with an icon chosen from the marker's type.
 */
public final class MarkerAdapter extends BaseAdapter {
    /**
     * Raw list whose elements are cast to DatosMarcador. kind 0 accepts null, but other kinds call
     * it directly and throw NullPointerException when it is null.
     */
    public List markers;
    public Context context;

    public final int kind;

    public MarkerAdapter(int i) {
        super();
        this.kind = i;
    }


    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                // With kind 0 a null list counts as zero rows, so getItem and getView are never
                // reached for it.
                return null != this.markers
                        ? this.markers.size()
                        : 0;
            default:
                return this.markers.size();
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (this.kind) {
            case 0:
                return null != this.markers
                        ? this.markers.get(i)
                        : null;
            default:
                return markers.get(i);
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.kind) {
            case 0:
                // The row position doubles as the item id for both kinds, so ids are not stable
                // across list changes.
                return i;
            default:
                return i;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.kind) {
            case 0:
                // Inflates only when there is no recycled view. A reused row keeps its old icon
                // unless a rule below sets a new one.
                if (view == null) {
                    Context context = this.context;
                    view = LayoutInflater.from(context)
                            .inflate(2131493034, viewGroup, false);
                }

                DatosMarcador markerInfo = (DatosMarcador) getItem(i);
                TextView textViewMarker = (TextView) view.findViewById(2131297872);
                ImageView imageViewMarker = (ImageView) view.findViewById(2131297221);

                textViewMarker.setText(markerInfo.nombre);

                // Ids 1 to 4, 8 and 9 each set an icon. For example, 7 falls through to the
                // default, matches neither 8 nor 9, and leaves the image as it was.
                switch (markerInfo.providerTypeId) {
                    case 1:
                        imageViewMarker.setImageResource(2131230923);
                        return view;
                    case 2:
                        imageViewMarker.setImageResource(2131230927);
                        return view;
                    case 3:
                        imageViewMarker.setImageResource(2131230921);
                        return view;
                    case 4:
                        imageViewMarker.setImageResource(2131230917);
                        return view;
                    case 5:
                    case 6:
                    case 7:
                    default:
                        if (markerInfo.providerTypeId == 8) {
                            imageViewMarker.setImageResource(2131230922);
                            return view;
                        } else {
                            if (markerInfo.providerTypeId == 9)
                                imageViewMarker.setImageResource(2131230925);
                            return view;
                        }
                }


            default:
                if (view == null) {
                    Context context = this.context;
                    view = LayoutInflater.from(context)
                            .inflate(2131493034, viewGroup, false);
                }

                DatosMarcador data = (DatosMarcador) markers.get(i);
                TextView nameText = (TextView) view.findViewById(2131297872);
                ImageView iconImage = (ImageView) view
                        .findViewById(2131297221);

                nameText.setText(data.nombre);

                // These checks are separate ifs with no else, so every matching rule runs and the
                // last one wins. For example, tipo matching both the rule at 533 and the one at
                // 538 ends with 538's icon.
                if (data.tipo
                        .toLowerCase()
                        .contains(StringDecryptor.decrypt(-2116272343493037723L))
                        || data.tipo.toLowerCase()
                        .contains(StringDecryptor.decrypt(-2116272373557808795L)))
                    iconImage.setImageResource(2131230917);

                // Only tipo is lowercased; red is compared with contentEquals, exact and
                // case-sensitive.
                if (data.tipo.toLowerCase()
                        .contains(StringDecryptor.decrypt(-2116272433687350939L))
                        && !data.red.contentEquals(StringDecryptor.decrypt(-2116272463752122011L)))
                    iconImage.setImageResource(2131230928);

                if (data.tipo.toLowerCase()
                        .contains(StringDecryptor.decrypt(-2116272476637023899L)))
                    iconImage.setImageResource(2131230926);

                if (data.tipo.toLowerCase()
                        .contains(StringDecryptor.decrypt(-2116272515291729563L)))
                    iconImage.setImageResource(2131230924);

                if (data.tipo.toLowerCase()
                        .contains(StringDecryptor.decrypt(-2116272566831337115L)))
                    iconImage.setImageResource(2131230918);

                if (data.tipo.toLowerCase()
                        .contains(StringDecryptor.decrypt(-2116272605486042779L)))
                    iconImage.setImageResource(2131230917);

                // Unlike the rule at 533, this one needs red to equal its constant rather than
                // differ from it.
                if (data.tipo
                        .toLowerCase()
                        .contains(StringDecryptor.decrypt(-2116272644140748443L)) &&
                        data.red
                                .contentEquals(StringDecryptor.decrypt(-2116272674205519515L)))
                    iconImage.setImageResource(2131230920);

                return view;
        }
    }
}
