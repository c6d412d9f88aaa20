/*
 * Binds receipt records to list rows for the chart fragment. `getCount` and `getItem` read the
 * list given at construction. `getView` inflates or reuses a row, then fills its date, receipt
 * number, product title, artwork and three money pairs (amount, copay and total, each split into
 * integer and fraction texts). Money figures are mostly sums that `AppUtils` computes over the
 * host activity's receipts for this receipt's issue date and id, so that list must be set before
 * rows are drawn. Any exception while binding is logged, and the row is returned as far as it was
 * filled.
 */
package fennorix.virtual.Home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Respuestas.DatosRecibo;
import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;

import java.util.List;
import java.util.Locale;

public final class ReceiptAdapter extends BaseAdapter {

    /**
     * Holder of the row bound last. It is reassigned on every `getView` call, so it is meaningful
     * only within one call.
     */
    public ReceiptViewHolder holder;
    public final HomeChartFragment host;
    /**
     * Receipts shown, one row each. `getItem` and `getView` cast every element to `DatosRecibo`.
     */
    public final List items;
    public final LayoutInflater inflater;

    public ReceiptAdapter(HomeChartFragment homeChartFragment, List list) {
        holder = null;
        this.host = homeChartFragment;
        // The inflater comes from the host's activity, so that activity must be non-null at
        // construction.
        this.inflater = LayoutInflater.from(homeChartFragment.activity);
        this.items = list;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return (DatosRecibo) this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        HomeChartFragment homeChartFragment = this.host;
        try {
            // A row is inflated only when no recycled view is offered. Its child views are looked
            // up once and cached in a holder stored as the view's tag, which recycled rows read
            // back.
            if (view == null) {
                view = this.inflater.inflate(2131493028, null);
                this.holder = new ReceiptViewHolder();
                this.holder.titleText = (TextView) view.findViewById(2131297864);
                this.holder.backgroundImage = (ImageView) view.findViewById(2131297220);
                this.holder.dateText = (TextView) view.findViewById(2131297761);
                this.holder.receiptIdText = (TextView) view.findViewById(2131297841);
                this.holder.amountIntegerText = (TextView) view.findViewById(2131297861);
                this.holder.amountDecimalText = (TextView) view.findViewById(2131297860);
                this.holder.copayIntegerText = (TextView) view.findViewById(2131297721);
                this.holder.copayDecimalText = (TextView) view.findViewById(2131297720);
                this.holder.totalIntegerText = (TextView) view.findViewById(2131297948);
                this.holder.totalDecimalText = (TextView) view.findViewById(2131297946);
                this.holder.totalIntegerAltText = (TextView) view.findViewById(2131297949);
                this.holder.totalDecimalAltText = (TextView) view.findViewById(2131297947);
                this.holder.productIcon = (ImageView) view.findViewById(2131297217);
                this.holder.primaryIcon = (ImageView) view.findViewById(2131297219);
                this.holder.secondaryIcon = (ImageView) view.findViewById(2131297226);
                this.holder.pairedIconsLayout = (LinearLayout) view.findViewById(2131296460);
                this.holder.singleIconLayout = (LinearLayout) view.findViewById(2131296590);
                view.setTag(this.holder);
            } else {
                this.holder = (ReceiptViewHolder) view.getTag();
            }
            DatosRecibo datosRecibo = (DatosRecibo) this.items.get(i);
            // Keeps the first seven characters of the issue date before formatting. A shorter date
            // throws and ends binding.
            String substring = datosRecibo.FEC_EXPEDICION.substring(0, 7);
            this.holder.dateText.setText(AppUtils.toCamelCase(homeChartFragment.formatDate(substring, StringDecryptor.decrypt(-2116492778394537627L))));
            this.holder.receiptIdText.setText(homeChartFragment.getString(2131821312) + StringDecryptor.decrypt(-2116492821344210587L) + datosRecibo.COD_RECIBO_UNICO);
            String upperCase = datosRecibo.producto.DES_SUBRAMO.toUpperCase();
            this.holder.titleText.setText(upperCase);
            // Both product codes must be integer text. A non-numeric code throws
            // `NumberFormatException`, caught below, which leaves the artwork and amounts unset by
            // this call.
            int parseInt = Integer.parseInt(datosRecibo.producto.COD_RAMO);
            int parseInt2 = Integer.parseInt(datosRecibo.producto.COD_SUBRAMO);
            homeChartFragment.getResources().getColor(2131099735);
            // The single-icon layout is the default; only branch code 1 switches to the paired
            // icons.
            this.holder.pairedIconsLayout.setVisibility(8);
            this.holder.singleIconLayout.setVisibility(0);
            StringDecryptor.decrypt(-2116492829934145179L);
            StringDecryptor.decrypt(-2116492881473752731L);
            switch (parseInt) {
                case 1:
                    this.holder.pairedIconsLayout.setVisibility(0);
                    this.holder.singleIconLayout.setVisibility(8);
                    // Within code 1, subcode 2 picks one image set and every other subcode the
                    // other. Codes 2, 3, 4, 5 and 9 each pick a background and one product icon.
                    // Any other code sets no image here.
                    if (parseInt2 == 2) {
                        homeChartFragment.getResources().getColor(2131099726);
                        this.holder.backgroundImage.setImageResource(2131231169);
                        this.holder.primaryIcon.setImageResource(2131231070);
                        this.holder.secondaryIcon.setImageResource(2131231076);
                        break;
                    } else {
                        homeChartFragment.getResources().getColor(2131099735);
                        this.holder.backgroundImage.setImageResource(2131231172);
                        this.holder.primaryIcon.setImageResource(2131231073);
                        this.holder.secondaryIcon.setImageResource(2131231075);
                        break;
                    }
                case 2:
                    homeChartFragment.getResources().getColor(2131099727);
                    this.holder.backgroundImage.setImageResource(2131231170);
                    this.holder.productIcon.setImageResource(2131231071);
                    break;
                case 3:
                    homeChartFragment.getResources().getColor(2131099720);
                    this.holder.backgroundImage.setImageResource(2131231167);
                    this.holder.productIcon.setImageResource(2131231067);
                    break;
                case 4:
                    homeChartFragment.getResources().getColor(2131099738);
                    this.holder.backgroundImage.setImageResource(2131231173);
                    this.holder.productIcon.setImageResource(2131231077);
                    break;
                case 5:
                    homeChartFragment.getResources().getColor(2131099725);
                    this.holder.backgroundImage.setImageResource(2131231168);
                    this.holder.productIcon.setImageResource(2131231069);
                    StringDecryptor.decrypt(-2116492928718392987L);
                    StringDecryptor.decrypt(-2116492980258000539L);
                    break;
                case 9:
                    homeChartFragment.getResources().getColor(2131099731);
                    this.holder.backgroundImage.setImageResource(2131231171);
                    this.holder.productIcon.setImageResource(2131231072);
                    StringDecryptor.decrypt(-2116493040387542683L);
                    StringDecryptor.decrypt(-2116493091927150235L);
                    break;
                default:
                    break;
            }
            // Default integer and fraction texts, kept when neither the receipt amount nor the
            // total is available.
            String str = StringDecryptor.decrypt(-2116493156351659675L);
            String str2 = StringDecryptor.decrypt(-2116493160646626971L);
            String str3 = datosRecibo.IMP_IMPORTE_RECIBO;
            // Falls back to the total when the receipt amount is empty and the copay is either
            // empty or equal to a fixed text. With a non-empty copay of any other value, the empty
            // receipt amount stays in use and takes the summing path.
            if (!AppUtils.isNotEmpty(str3) && (!AppUtils.isNotEmpty(datosRecibo.IMP_IMPORTE_COPAGO) || AppUtils.isNotEmpty(datosRecibo.IMP_IMPORTE_COPAGO) && datosRecibo.IMP_IMPORTE_COPAGO.contentEquals(StringDecryptor.decrypt(-2116493164941594267L)))) {
                str3 = datosRecibo.IMP_IMPORTE_TOTAL;
            }
            if (str3 != null) {
                // With a non-null amount, the displayed figure is what `AppUtils.sumImportes`
                // returns for this receipt's issue date and id over the activity's receipts. It is
                // formatted, one text in it is replaced by another, and the result is split at a
                // fixed separator.
                Double valueOf = AppUtils.sumImportes(datosRecibo.FEC_EXPEDICION, datosRecibo.COD_RECIBO_UNICO, homeChartFragment.activity.receipts);
                String[] split = String.format(StringDecryptor.decrypt(-2116493173531528859L), valueOf).replace(StringDecryptor.decrypt(-2116493195006365339L), StringDecryptor.decrypt(-2116493203596299931L)).split(StringDecryptor.decrypt(-2116493212186234523L));
                str = split[0];
                if (split.length > 1) {
                    // A one-character fraction gets fixed padding appended, and a fraction longer
                    // than two characters is cut to two. For example, parts 12 and 567 show as 12
                    // and 56. A missing fraction gets a fixed default text.
                    if (split[1].length() == 1) {
                        split[1] = split[1] + StringDecryptor.decrypt(-2116493220776169115L);
                    }
                    str2 = split[1].length() > 2 ? split[1].substring(0, 2) : split[1];
                } else {
                    str2 = StringDecryptor.decrypt(-2116493229366103707L);
                }
            } else if (datosRecibo.IMP_IMPORTE_TOTAL != null) {
                // Without a receipt amount, the raw total text is split and normalised the same
                // way, with no summing.
                String[] split2 = datosRecibo.IMP_IMPORTE_TOTAL.split(StringDecryptor.decrypt(-2116493242251005595L));
                str = split2[0];
                if (split2.length > 1) {
                    if (split2[1].length() == 1) {
                        split2[1] = split2[1] + StringDecryptor.decrypt(-2116493250840940187L);
                    }
                    str2 = split2[1].length() > 2 ? split2[1].substring(0, 2) : split2[1];
                } else {
                    str2 = StringDecryptor.decrypt(-2116493259430874779L);
                }
            }
            this.holder.amountIntegerText.setText(str);
            this.holder.amountDecimalText.setText(str2 + StringDecryptor.decrypt(-2116493272315776667L));
            // The copay is always summed with `AppUtils.sumCopagos` over the same date and id,
            // whichever branch set the amount. Its fraction is shown as split, with no padding or
            // cutting.
            Double valueOf2 = AppUtils.sumCopagos(datosRecibo.FEC_EXPEDICION, datosRecibo.COD_RECIBO_UNICO, homeChartFragment.activity.receipts);
            String[] split3 = String.format(StringDecryptor.decrypt(-2116493285200678555L), valueOf2).replace(StringDecryptor.decrypt(-2116493306675515035L), StringDecryptor.decrypt(-2116493315265449627L)).split(StringDecryptor.decrypt(-2116493323855384219L));
            this.holder.copayIntegerText.setText(split3[0]);
            if (split3.length > 1) {
                this.holder.copayDecimalText.setText(split3[1] + StringDecryptor.decrypt(-2116493332445318811L));
            } else {
                this.holder.copayDecimalText.setText(StringDecryptor.decrypt(-2116493345330220699L));
            }
            String str4;
            StringDecryptor.decrypt(-2116493366805057179L);
            if (str3 != null) {
                // The total adds both sums and is formatted with the device's default locale,
                // unlike the amount and copay. Without a receipt amount, the raw total text is
                // used, and a null total throws on the split below.
                Double valueOf3 = Double.valueOf(AppUtils.sumImportes(datosRecibo.FEC_EXPEDICION, datosRecibo.COD_RECIBO_UNICO, homeChartFragment.activity.receipts) + AppUtils.sumCopagos(datosRecibo.FEC_EXPEDICION, datosRecibo.COD_RECIBO_UNICO, homeChartFragment.activity.receipts));
                str4 = String.format(Locale.getDefault(), StringDecryptor.decrypt(-2116493371100024475L), valueOf3).replace(StringDecryptor.decrypt(-2116493392574860955L), StringDecryptor.decrypt(-2116493401164795547L));
            } else {
                str4 = datosRecibo.IMP_IMPORTE_TOTAL;
            }
            // When str4 has no separator, the fixed decimal text is used for the fraction part.
            String[] split4 = str4.split(StringDecryptor.decrypt(-2116493409754730139L));
            // Pads a one-character fraction. Unlike the amount, a longer fraction is shown uncut.
            if (split4.length > 1 && split4[1].length() == 1) {
                split4[1] = split4[1] + StringDecryptor.decrypt(-2116493418344664731L);
            }
            if (split4.length == 1) {
                split4 = new String[]{split4[0], StringDecryptor.decrypt(-2116493259430874779L)};
            }
            this.holder.totalIntegerText.setText(split4[0]);
            // The same integer and fraction texts are written to both sets of total views.
            this.holder.totalDecimalText.setText(split4[1] + StringDecryptor.decrypt(-2116493426934599323L));
            this.holder.totalIntegerAltText.setText(split4[0]);
            this.holder.totalDecimalAltText.setText(split4[1] + StringDecryptor.decrypt(-2116493439819501211L));
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            return view;
        }
    }
}
