/*
 * Backs a sticky-header list in one of two modes, chosen by the constructor. Mode 0 lists
 * OficinasActualizacion centres grouped by province code; mode 1 lists FaqItem entries grouped by
 * the upper-cased first letter of their text. getCount, getItem, getHeaderId, getView and
 * getHeaderView each switch on mode, so items must hold the type that matches it. In getView the
 * current search text is found in the name or address after AppUtils.replaceCharacters is applied
 * to both, and the matching slice is wrapped and shown as HTML. The no-argument constructor sets
 * none of inflater, context, filter or items.
 */
package fennorix.virtual;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Ayuda.FaqItem;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Utils.AppUtils;
import app.faq.ui.HelpViewHolder;
import app.faq.ui.TitleHolder;
import filters.ResultFilter;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import strings.StringDecryptor;

import java.util.List;

public final class CentroListAdapter extends BaseAdapter implements StickyListHeadersAdapter, Filterable {

    /**
     * 0 selects the centre list; the no-argument constructor sets 1. Any value other than 0 takes
     * the FAQ branches.
     */
    public final int mode;

    /**
     * Rows currently shown. In mode 0 it starts as the same list object as originalItems, and
     * getCount treats null as empty.
     */
    public List items;

    public LayoutInflater inflater;
    /**
     * In mode 0 this is the CentrosActivity whose search field supplies the highlight text. The
     * FAQ branch of getView casts it to String and uses it as the search text.
     */
    public Object context;
    /**
     * getFilter casts this to ResultFilter in both modes, so any value assigned here must be one.
     */
    public Filter filter;
    /**
     * Unfiltered list kept beside items; only the centre constructor sets it.
     */
    public List originalItems;
    /** Search text of the FAQ list, set when the list is built. */
    public String filterText;

    /**
     * Leaves inflater, context, filter and items null, so they must be assigned before rows are
     * drawn; only getCount copes with a null items.
     */
    public CentroListAdapter() {
        mode = 1;
    }

    public CentroListAdapter(CentrosActivity activity, List items) {
        mode = 0;
        context = activity;
        filter = new ResultFilter(this, 1);
        inflater = LayoutInflater.from(activity.activity);
        // Both fields point at the same list object at first.
        this.originalItems = items;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // Both branches return the size of items, or 0 when it is null.
        switch (mode) {
            case 0: {
                List list = items;

                return list != null ? list.size() : 0;
            }
            default: {
                List list = items;

                return list != null ? list.size() : 0;
            }
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (mode) {
            case 0: {
                // Mode 0 reads items directly, while the default branch returns null when items is
                // null.
                return items.get(i);
            }
            default: {
                List list = items;

                return list != null ? list.get(i) : null;
            }
        }
    }

    @Override
    public final Filter getFilter() {
        switch (mode) {
            case 0: {
                return (ResultFilter) filter;
            }
            default: {
                return (ResultFilter) filter;
            }
        }
    }

    @Override
    public final long getHeaderId(int i) {
        switch (mode) {
            case 0: {
                // Parses the province code as the header id, so rows of one province share a
                // header; a non-numeric code throws NumberFormatException. Example: codes "08" and
                // "8" both give 8.
                return Integer.parseInt(((OficinasActualizacion) items.get(i)).COD_PROVINCIA);
            }
            default: {
                // The id is the char value of the upper-cased first character, so text starting
                // with 'a' gives 'A', which is 65; empty text throws on subSequence.
                return ((FaqItem) items.get(i)).detalle.toUpperCase().subSequence(0, 1).charAt(0);
            }
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (mode) {
            case 0: {
                // Ids are just positions, so the same item can get a different id once filtering
                // changes items.
                return i;
            }
            default: {
                return i;
            }
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        switch (mode) {
            case 0: {
                ItemViewHolder2 holder;
                View view2;
                // A new row is inflated and its views are cached in an ItemViewHolder2 tag. A
                // recycled row reuses its tag, which must therefore have come from this branch.
                if (view == null) {
                    holder = new ItemViewHolder2();
                    view2 = inflater.inflate(2131492997, viewgroup, false);
                    holder.title = (TextView) view2.findViewById(2131297702);
                    holder.detail = (TextView) view2.findViewById(2131297911);
                    holder.subtitle = (TextView) view2.findViewById(2131297741);
                    holder.icon = (ImageView) view2.findViewById(2131297230);
                    holder.contentLayout = (LinearLayout) view2.findViewById(2131296558);
                    holder.actionLayout = (LinearLayout) view2.findViewById(2131296552);
                    view2.setTag(holder);
                } else {
                    holder = (ItemViewHolder2) view.getTag();
                    view2 = view;
                }
                // The title starts as the centre name in camel case.
                String s = AppUtils.toCamelCase(((OficinasActualizacion) items.get(i)).NOM_CENTRO);
                CentrosActivity centralsActivity = (CentrosActivity) context;
                // The highlight query is the activity's search text, lower-cased.
                String s1 = centralsActivity.searchField.getText().toString().toLowerCase();
                if (AppUtils.isNotEmpty(s1)) {
                    String s2 = AppUtils.replaceCharacters(s1);
                    // Query and name are both normalised before matching, but the index found in
                    // the normalised name slices the original name, so this relies on
                    // normalisation keeping lengths. Example: query "cen" in "Centro Sur" gives j
                    // = 0 and match "Cen".
                    int j = AppUtils.replaceCharacters(s).toLowerCase().indexOf(s2);
                    if (j != -1) {
                        String match = s.substring(j, s2.length() + j);
                        StringBuilder builder = new StringBuilder();
                        com.google.android.gms.internal.firebase_ml.a2_2.n(-2116271218211606171L, builder, match);
                        // String.replace wraps every occurrence of the slice, not just the one at
                        // j. The builder holds the text written by the helper call, then the
                        // slice, then a decrypted suffix.
                        s = s.replace(match, builder.append(StringDecryptor.decrypt(-2116271235391475355L)).toString());
                    }
                    // If the normalised query contains any of five decrypted strings, the raw
                    // query is searched again in the already-wrapped title, and its match is
                    // wrapped too.
                    if (s2.contains(StringDecryptor.decrypt(-2116271256866311835L))
                            || s2.contains(StringDecryptor.decrypt(-2116271265456246427L))
                            || s2.contains(StringDecryptor.decrypt(-2116271274046181019L))
                            || s2.contains(StringDecryptor.decrypt(-2116271282636115611L))
                            || s2.contains(StringDecryptor.decrypt(-2116271291226050203L))) {
                        int k = s.toLowerCase().indexOf(s1.toLowerCase());
                        if (k != -1) {
                            String match = s.substring(k, s1.length() + k);
                            StringBuilder builder = new StringBuilder();
                            com.google.android.gms.internal.firebase_ml.a2_2.n(-2116271299815984795L, builder, match);
                            s = s.replace(match, builder.append(StringDecryptor.decrypt(-2116271316995853979L)).toString());
                        }
                    }
                    // The title is rendered as HTML only when a query is present, even if nothing
                    // matched.
                    holder.title.setText(Html.fromHtml(s));
                } else {
                    // With an empty query the plain title is set; the static read and the decrypt
                    // result are not used.
                    int defaultMode = CentrosActivity.DEFAULT_MODE;
                    StringDecryptor.decrypt(-2116271338470690459L);
                    holder.title.setText(s);
                }
                // The subtitle is the street name in camel case, then a decrypted separator, then
                // the street number. The same two-pass highlighting follows.
                StringBuilder stringbuilder = new StringBuilder();
                stringbuilder = stringbuilder.append(AppUtils.toCamelCase(((OficinasActualizacion) items.get(i)).NOM_VIA));
                stringbuilder = stringbuilder.append(StringDecryptor.decrypt(-2116271441549905563L)).append(((OficinasActualizacion) items.get(i)).NUM_VIA);
                s = stringbuilder.toString();
                if (AppUtils.isNotEmpty(s1)) {
                    String normalized = AppUtils.replaceCharacters(s1);
                    // Unlike the title pass, the normalised query is lower-cased again here before
                    // indexOf.
                    int k = AppUtils.replaceCharacters(s).toLowerCase().indexOf(normalized.toLowerCase());
                    if (k != -1) {
                        String match = s.substring(k, normalized.length() + k);
                        StringBuilder builder = new StringBuilder();
                        com.google.android.gms.internal.firebase_ml.a2_2.n(-2116271454434807451L, builder, match);
                        s = s.replace(match, builder.append(StringDecryptor.decrypt(-2116271471614676635L)).toString());
                    }
                    if (normalized.contains(StringDecryptor.decrypt(-2116271493089513115L))
                            || normalized.contains(StringDecryptor.decrypt(-2116271501679447707L))
                            || normalized.contains(StringDecryptor.decrypt(-2116271510269382299L))
                            || normalized.contains(StringDecryptor.decrypt(-2116271518859316891L))
                            || normalized.contains(StringDecryptor.decrypt(-2116271527449251483L))) {
                        int m = s.toLowerCase().indexOf(s1.toLowerCase());
                        if (m != -1) {
                            String match = s.substring(m, s1.length() + m);
                            StringBuilder builder = new StringBuilder();
                            com.google.android.gms.internal.firebase_ml.a2_2.n(-2116271536039186075L, builder, match);
                            s = s.replace(match, builder.append(StringDecryptor.decrypt(-2116271553219055259L)).toString());
                        }
                    }
                    holder.subtitle.setText(Html.fromHtml(s));
                } else {
                    int defaultMode = CentrosActivity.DEFAULT_MODE;
                    StringDecryptor.decrypt(-2116271574693891739L);
                    holder.subtitle.setText(s);
                }
                // Default label, colour and icon. Types 1 and 8 change only the label; unknown
                // types change only the colour.
                s = centralsActivity.getString(2131820811);
                // COD_TIPO_CENTRO must parse as an integer, or getView throws.
                int typeCode = Integer.parseInt(((OficinasActualizacion) items.get(i)).COD_TIPO_CENTRO);
                int colorRes = 2131099689;
                int iconRes = 2131231099;
                switch (typeCode) {
                    case 1: {
                        s = AppUtils.toCamelCase(centralsActivity.getString(2131820811));
                        break;
                    }
                    case 2: {
                            // Type 2 splits on whether COD_TIPO_RED equals a decrypted value, and
                            // each side sets its own label, icon and colour.
                            if (((OficinasActualizacion) items.get(i)).COD_TIPO_RED.contentEquals(StringDecryptor.decrypt(-2116271677773106843L))) {
                                s = centralsActivity.getString(2131820728);
                                iconRes = 2131231098;
                                colorRes = 2131099723;
                            } else {
                                s = centralsActivity.getString(2131820701);
                                iconRes = 2131231097;
                                colorRes = 2131099939;
                            }
                            break;
                        }
                    case 3: {
                            s = AppUtils.toCamelCase(centralsActivity.getString(2131820984));
                            iconRes = 2131231100;
                            colorRes = 2131099898;
                            break;
                        }
                    case 4: {
                            s = AppUtils.toCamelCase(centralsActivity.getString(2131820994));
                            iconRes = 2131231101;
                            colorRes = 2131099675;
                            break;
                        }
                    case 6: {
                            iconRes = 2131231096;
                            s = centralsActivity.getString(2131820698);
                            colorRes = 2131099722;
                            break;
                        }
                    case 8: {
                            s = centralsActivity.getString(2131820700);
                            break;
                        }
                    // Any other code, including 5 and 7, keeps the default label and icon but
                    // switches to another colour.
                    default: {
                            colorRes = 2131099904;
                            break;
                        }
                }
                holder.detail.setText(s);
                // The colour is resolved through the activity's activity field.
                holder.detail.setTextColor(centralsActivity.activity.getColor(colorRes));
                holder.icon.setImageResource(iconRes);
                // The last row, and any row whose next row has a different header id, shows
                // actionLayout and hides contentLayout (0 is VISIBLE, 8 is GONE); other rows do
                // the reverse. Example: with 3 rows, i = 2 gives next = 3, which is more than 2,
                // so the last-row case applies.
                int next = i + 1;
                if (next > getCount() - 1) {
                    holder.actionLayout.setVisibility(0);
                    holder.contentLayout.setVisibility(8);
                } else if (getHeaderId(i) != getHeaderId(next)) {
                    holder.actionLayout.setVisibility(0);
                    holder.contentLayout.setVisibility(8);
                } else {
                    holder.actionLayout.setVisibility(8);
                    holder.contentLayout.setVisibility(0);
                }
                return view2;
            }
            default: {
                HelpViewHolder holder;
                View view1;
                // Inflates a FAQ row and caches its text view in a HelpViewHolder tag.
                if (view == null) {
                    holder = new HelpViewHolder();
                    view1 = inflater.inflate(2131493022, viewgroup, false);
                    holder.textView = (TextView) view1.findViewById(2131297857);
                    view1.findViewById(2131296902);
                    view1.setTag(holder);
                } else {
                    holder = (HelpViewHolder) view.getTag();
                    view1 = view;
                }
                String detalle = ((FaqItem) items.get(i)).detalle;
                // context is cast to String here, so in this mode it must hold a String; any other
                // type throws ClassCastException.
                if (AppUtils.isNotEmpty((String) context)) {
                    String searchField = AppUtils.replaceCharacters((String) context);
                    int n = AppUtils.replaceCharacters(detalle).toLowerCase().indexOf(searchField.toLowerCase());
                    if (n >= 0) {
                        String matched = detalle.substring(n, n + searchField.length());
                        // Bold tags wrap every occurrence of the slice found by the normalised
                        // search.
                        detalle = detalle.replace(matched, "<b>" + matched + "</b>");
                        // When the normalised query contains a vowel, the raw query is searched
                        // again in the already-tagged text, and its slice is wrapped too.
                        if (searchField.contains("a") || searchField.contains("e") || searchField.contains("i") || searchField.contains("o") || searchField.contains("u")) {
                            n = detalle.toLowerCase().indexOf(((String) context).toLowerCase());
                            if (n != -1) {
                                String matchedFinal = detalle.substring(n, n + ((String) context).length());
                                detalle = detalle.replace(matchedFinal, "<b>" + matchedFinal + "</b>");
                            }
                        }
                    }
                    // HTML rendering is used whenever a query is present, and only when the
                    // normalised search found a match.
                    holder.textView.setText(Html.fromHtml(detalle));
                } else {
                    holder.textView.setText(detalle);
                }
                return view1;
            }
        }
    }

    @Override
    public final View getHeaderView(int i, View view, ViewGroup viewGroup) {
        switch (mode) {
            case 0: {
                TextLabelHolder holder;
                View view1;
                if (view == null) {
                    holder = new TextLabelHolder();
                    view1 = inflater.inflate(2131492994, viewGroup, false);
                    holder.label = (TextView) view1.findViewById(2131297698);
                    view1.setTag(holder);
                } else {
                    holder = (TextLabelHolder) view.getTag();
                    view1 = view;
                }
                // The province header shows the row's DESC_PROVINCIA in camel case; the list draws
                // one header for each run of equal getHeaderId values.
                holder.label.setText(AppUtils.toCamelCase(((OficinasActualizacion) items.get(i)).DESC_PROVINCIA));
                return view1;
            }
            default: {
                TitleHolder holder;
                View view1;
                if (view == null) {
                    holder = new TitleHolder();
                    view1 = inflater.inflate(2131493113, viewGroup, false);
                    holder.titleView = (TextView) view1.findViewById(2131297960);
                    view1.setTag(holder);
                } else {
                    holder = (TitleHolder) view.getTag();
                    view1 = view;
                }
                // Shows the same rule as getHeaderId as text, so an item starting with "a" gets
                // the header "A".
                holder.titleView.setText("" + ((FaqItem) items.get(i)).detalle.toUpperCase().subSequence(0, 1).charAt(0));
                return view1;
            }
        }
    }
}
