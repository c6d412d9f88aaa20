/*
 * Supplies one ViewPager page per entry of the HomeCardsAdapter's recibosActuales. instantiateItem
 * inflates recibo_item, formats the receipt date and code, and picks the label and images from
 * tipoProducto. It then finds the matching Producto in the hosting HomeActivity and writes amount,
 * copay and total, each split into integer and decimal text views. The context must be a
 * HomeActivity, because its products and receipts lists are read through a cast. Each page's key
 * object is its own view, which isViewFromObject and destroyItem rely on.
 */
package fennorix.virtual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.DatosRecibo;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.viewpager.widget.PagerAdapter;
import strings.StringDecryptor;

public final class ReciboPagerAdapter extends PagerAdapter {

    public final HomeCardsAdapter adapter;
    public final Context context;

    public ReciboPagerAdapter(HomeCardsAdapter adapter, Context context) {
        super();
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // A null receipt list is treated as zero pages.
        return this.adapter.recibosActuales == null ? 0 : this.adapter.recibosActuales.size();
    }
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }

    /**
     * Uses the View-based overload. The container is cast to ViewPager to remove the page view
     * created by instantiateItem.
     */
    @Override
    public final void destroyItem(View view, int position, Object object) {
        ((ViewPager)view).removeView((View)object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without attaching, because the view is added to the container explicitly at the
        // end.
        ViewGroup viewGroup = (ViewGroup)layoutInflater.inflate(R.layout.recibo_item, container, false);
        RelativeLayout reciboBg = (RelativeLayout)viewGroup.findViewById(R.id.recibo_bg);
        TextView reciboType = (TextView)viewGroup.findViewById(R.id.recibo_type);
        TextView reciboDate = (TextView)viewGroup.findViewById(R.id.recibo_date);
        TextView reciboCode = (TextView)viewGroup.findViewById(R.id.recibo_code);
        TextView reciboTotalInt = (TextView)viewGroup.findViewById(R.id.recibo_total_int);
        TextView reciboTotalDec = (TextView)viewGroup.findViewById(R.id.recibo_total_dec);
        TextView copagoReciboTotalInt = (TextView)viewGroup.findViewById(R.id.copago_recibo_total_int);
        TextView copagoReciboTotalDec = (TextView)viewGroup.findViewById(R.id.copago_recibo_total_dec);
        TextView totalReciboTotalInt = (TextView)viewGroup.findViewById(R.id.total_recibo_total_int);
        TextView totalReciboTotalDec = (TextView)viewGroup.findViewById(R.id.total_recibo_total_dec);
        ImageView reciboFotoArriba = (ImageView)viewGroup.findViewById(R.id.recibo_foto_arriba);
        ImageView reciboFotoAbajoOne = (ImageView)viewGroup.findViewById(R.id.recibo_foto_abajo_1);
        ImageView reciboFotoAbajoTwo = (ImageView)viewGroup.findViewById(R.id.recibo_foto_abajo_2);
        ImageView reciboFotoPlus = (ImageView)viewGroup.findViewById(R.id.recibo_foto_plus);
        LinearLayout reciboCopagoTotalLayout = (LinearLayout)viewGroup.findViewById(R.id.recibo_copagos_justify_layout_sintotal);
        LinearLayout reciboCopagoTotalSuma = (LinearLayout)viewGroup.findViewById(R.id.recibo_copagos_justify_layout);
        TextView totalReciboTotalIntAlt = (TextView)viewGroup.findViewById(R.id.total_recibo_total_int_alt);
        TextView totalReciboTotalDecAlt = (TextView)viewGroup.findViewById(R.id.total_recibo_total_dec_alt);
        reciboBg.setBackgroundResource(R.drawable.underlined_block_selectable);
        DatosRecibo dRecibo = (DatosRecibo) adapter.recibosActuales.get(position);
        // Only the first seven characters of the issue date are parsed. A shorter date throws
        // here, outside any catch, so the page fails to build.
        String date = dRecibo.FEC_EXPEDICION.substring(0, 7);
        String oldFormat = StringDecryptor.decrypt(-2116146840253681307L);
        int screenWidth = AppUtils2.screenWidth;
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(-2115702895254097563L));
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(oldFormat);
        // Parsing tries the first input pattern and then the alternative. If both fail, the raw
        // seven-character substring is shown unchanged.
        try {
            date = outputDateFormat.format(inputDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // Retry with the alternative input format
            inputDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(-2115702929613835931L));
            try {
                date = outputDateFormat.format(inputDateFormat.parse(date));
            } catch (ParseException pe1) {
                pe1.printStackTrace();
            }
        }
        StringDecryptor.decrypt(-2115702976858476187L);
        reciboDate.setText(AppUtils.toCamelCase(date));
        reciboCode.setText(this.context.getString(R.string.codigo_mayus) + StringDecryptor.decrypt(-2116146883203354267L) + dRecibo.COD_RECIBO_UNICO);

        // Any exception in this block is only printed. The page is still added with whatever was
        // set before the failure, but without the click listener at the end.
        try {
            String tipoReciboProd = StringDecryptor.decrypt(-2116146891793288859L);
            // Types 1 and 2 set all four images. Types 3 to 7 and 9 set two. Type 8 and unknown
            // types keep the initial label and the layout's images.
            switch (adapter.tipoProducto) {
                case 1:
                    tipoReciboProd = StringDecryptor.decrypt(-2116146896088256155L);
                    reciboFotoArriba.setImageResource(R.drawable.himg_medica);
                    reciboFotoAbajoOne.setImageResource(R.drawable.himg_dental);
                    reciboFotoAbajoTwo.setImageResource(R.drawable.himg_dental);
                    reciboFotoPlus.setImageResource(R.drawable.himg_plus);
                    break;
                case 2:
                    tipoReciboProd = StringDecryptor.decrypt(-2116146921858059931L);
                    reciboFotoArriba.setImageResource(R.drawable.himg_cuiden);
                    reciboFotoAbajoOne.setImageResource(R.drawable.himg_examenes);
                    reciboFotoAbajoTwo.setImageResource(R.drawable.himg_examenes);
                    reciboFotoPlus.setImageResource(R.drawable.himg_pacientes);
                    break;
                case 3:
                    tipoReciboProd = StringDecryptor.decrypt(-2116146951922831003L);
                    reciboFotoArriba.setImageResource(R.drawable.himg_medica);
                    reciboFotoAbajoOne.setImageResource(R.drawable.himg_dental);
                    break;
                case 4:
                    tipoReciboProd = StringDecryptor.decrypt(-2116147110836620955L);
                    reciboFotoArriba.setImageResource(R.drawable.himg_ortopedia);
                    reciboFotoAbajoOne.setImageResource(R.drawable.himg_optica);
                    break;
                case 5:
                    tipoReciboProd = StringDecryptor.decrypt(-2116147132311457435L);
                    reciboFotoArriba.setImageResource(R.drawable.himg_dues);
                    reciboFotoAbajoOne.setImageResource(R.drawable.himg_autoasisa);
                    break;
                case 6:
                    tipoReciboProd = StringDecryptor.decrypt(-2116146994872503963L);
                    reciboFotoArriba.setImageResource(R.drawable.himg_futuro);
                    reciboFotoAbajoOne.setImageResource(R.drawable.himg_veneres);
                    break;
                case 7:
                    tipoReciboProd = StringDecryptor.decrypt(-2116147063591980699L);
                    reciboFotoArriba.setImageResource(R.drawable.himg_salud_ira);
                    reciboFotoAbajoOne.setImageResource(R.drawable.himg_dues_ita);
                    break;
                case 9:
                    tipoReciboProd = StringDecryptor.decrypt(-2116147166671195803L);
                    reciboFotoArriba.setImageResource(R.drawable.himg_hogar);
                    reciboFotoAbajoOne.setImageResource(R.drawable.himg_autos);
                    break;
            }

            Producto prRecibo = null;
            // Linear search for the first HomeActivity product whose getTipo equals tipoProducto.
            // The loop stops at the first match.
            for (int i = 0; i < ((HomeActivity) this.context).products.size(); i++) {
                if (adapter.tipoProducto == ((Producto) ((HomeActivity) this.context).products.get(i)).getTipo()) {
                     prRecibo = (Producto) ((HomeActivity) this.context).products.get(i);
                     int emptyType = HomeCardsAdapter.EMPTY_TYPE;
                     StringDecryptor.decrypt(-2116147205325901467L);
                     StringDecryptor.decrypt(-2116147265455443611L);
                     new Gson().toJson(prRecibo);
                     int logLevel = AppUtils.logLevel;
                     break;
                }
            }

            // Fallback indexes products by tipoSecundario as a list position, not by type. An
            // out-of-range value throws into the outer catch.
            if (prRecibo == null)
                prRecibo = (Producto) ((HomeActivity) this.context).products.get(adapter.tipoSecundario);

            // A type-specific label wins. When the label is empty, the product's DES_SUBRAMO is
            // shown instead. Either value is upper-cased.
            reciboType.setText((!AppUtils.isNotEmpty(tipoReciboProd) ? prRecibo.DES_SUBRAMO : tipoReciboProd).toUpperCase());

            // Non-numeric branch codes throw NumberFormatException, which skips all amounts and
            // the listener.
            int codRamo = Integer.parseInt(prRecibo.COD_RAMO);
            int codSubRamo = Integer.parseInt(prRecibo.COD_SUBRAMO);
            context.getResources().getColor(R.color.recibo_item);
            // By default the layout with the summed total shows. Branch 1 with sub-branch 2 or
            // lower, for example codRamo 1 and codSubRamo 2, swaps to the layout without the
            // total.
            reciboCopagoTotalLayout.setVisibility(View.GONE);
            reciboCopagoTotalSuma.setVisibility(View.VISIBLE);
            if (codRamo == 1 && codSubRamo <= 2) {
                reciboCopagoTotalLayout.setVisibility(View.VISIBLE);
                reciboCopagoTotalSuma.setVisibility(View.GONE);
            }
            // Types above 3 other than 6 show the receipt's own IMP_IMPORTE_TOTAL. The rest show a
            // sum over HomeActivity.receipts for the same issue date and receipt code.
            if(adapter.tipoProducto>3 && adapter.tipoProducto!=6) {
                try {
                    String importeStr = dRecibo.IMP_IMPORTE_TOTAL;
                    // If the separator is absent, index 1 throws after the integer view already
                    // holds the whole string. The catch then leaves the decimal view unset.
                    String[] importeSeparado = importeStr.split(StringDecryptor.decrypt(-2116147351354789531L));
                    reciboTotalInt.setText(importeSeparado[0]);
                    // A one-digit decimal part gets a constant appended before the final suffix,
                    // so "5" becomes two characters.
                    if(importeSeparado[1].length()==1)
                        importeSeparado[1] = importeSeparado[1] + StringDecryptor.decrypt(-2116147359944724123L);
                    reciboTotalDec.setText(importeSeparado[1] + StringDecryptor.decrypt(-2116147368534658715L));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                try {
                    // The summed amount is formatted with a pattern, a substring is replaced, and
                    // the result is split into the same two parts as the direct total.
                    Double importeT = AppUtils.sumImportes(dRecibo.FEC_EXPEDICION, dRecibo.COD_RECIBO_UNICO, ((HomeActivity) this.context).receipts);
                    StringBuilder formattedImporte = new StringBuilder(String.format(StringDecryptor.decrypt(-2116147282635312795L), importeT));
                    String importeStr = formattedImporte.toString().replace(StringDecryptor.decrypt(-2116147304110149275L), StringDecryptor.decrypt(-2116147312700083867L));
                    String[] importeSeparado = importeStr.split(StringDecryptor.decrypt(-2116147321290018459L));
                    reciboTotalInt.setText(importeSeparado[0]);
                    if(importeSeparado[1].length()==1)
                        importeSeparado[1] = importeSeparado[1] + StringDecryptor.decrypt(-2116147329879953051L);
                    reciboTotalDec.setText(importeSeparado[1] + StringDecryptor.decrypt(-2116147338469887643L));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // The copay sum is converted to a string and split the same way. Any failure,
                // including a missing decimal part, sets both copay views to constant fallbacks.
                String importeStr = AppUtils.sumCopagos(dRecibo.FEC_EXPEDICION, dRecibo.COD_RECIBO_UNICO, ((HomeActivity)this.context).receipts).toString().replace(StringDecryptor.decrypt(-2116147381419560603L), StringDecryptor.decrypt(-2116147390009495195L));
                String[] importeSeparado = importeStr.split(StringDecryptor.decrypt(-2116147398599429787L));
                copagoReciboTotalInt.setText(importeSeparado[0]);
                if(importeSeparado[1].length()==1)
                    importeSeparado[1] = importeSeparado[1] + StringDecryptor.decrypt(-2116147407189364379L);
                copagoReciboTotalDec.setText(importeSeparado[1] + StringDecryptor.decrypt(-2116147415779298971L));
            }catch (Exception e) {
                e.printStackTrace();
                copagoReciboTotalInt.setText(StringDecryptor.decrypt(-2116147428664200859L));
                copagoReciboTotalDec.setText(StringDecryptor.decrypt(-2116147437254135451L));
            }
            // This parse sits outside the inner try blocks. A malformed IMP_IMPORTE_TOTAL reaches
            // the outer catch and skips the total and the listener.
            double totalRecibo;
            if(adapter.tipoProducto>3 && adapter.tipoProducto!=6)
                totalRecibo = Double.valueOf(dRecibo.IMP_IMPORTE_TOTAL.replace(StringDecryptor.decrypt(-2116147458728971931L), StringDecryptor.decrypt(-2116147467318906523L)));
            else
                totalRecibo = AppUtils.sumImportes(dRecibo.FEC_EXPEDICION,dRecibo.COD_RECIBO_UNICO,((HomeActivity)this.context).receipts);
            double copagos;
            // A failed copay sum counts as 0 in the total.
            try {
                copagos = AppUtils.sumCopagos(dRecibo.FEC_EXPEDICION, dRecibo.COD_RECIBO_UNICO, ((HomeActivity)this.context).receipts);
            }catch(Exception e) {
                e.printStackTrace();
                copagos = 0;
            }

            totalRecibo = totalRecibo + copagos;

            // For types above 3 other than 6, the total is reset to IMP_IMPORTE_TOTAL when copays
            // are non-zero, so those types never show copays added. For example, 100 plus 20 in
            // copays becomes 120 and is then reset to 100. Other types keep the sum, so 80 plus 15
            // shows 95.
            if(adapter.tipoProducto>3 && copagos!= 0 && adapter.tipoProducto!=6) {
                totalRecibo = Double.valueOf(dRecibo.IMP_IMPORTE_TOTAL.replace(StringDecryptor.decrypt(-2116147475908841115L), StringDecryptor.decrypt(-2116147484498775707L)));
            }
            try {
                // Formatted with the default locale, unlike the amount above. The decimal part is
                // not padded here, and the normal and alternative total views get identical text.
                StringBuilder formattedTotal = new StringBuilder(String.format(Locale.getDefault(), StringDecryptor.decrypt(-2116147493088710299L), totalRecibo));
                String TOTAL = formattedTotal.toString().replace(StringDecryptor.decrypt(-2116147514563546779L), StringDecryptor.decrypt(-2116147523153481371L));
                String[] totalSeparado = TOTAL.split(StringDecryptor.decrypt(-2116147531743415963L));
                totalReciboTotalInt.setText(totalSeparado[0]);
                totalReciboTotalDec.setText(totalSeparado[1] + StringDecryptor.decrypt(-2116147540333350555L));
                totalReciboTotalIntAlt.setText(totalSeparado[0]);
                totalReciboTotalDecAlt.setText(totalSeparado[1] + StringDecryptor.decrypt(-2116147553218252443L));
            }catch(Exception e) {
                e.printStackTrace();
            }

            // The receipt, its product and the adapter reach MultiActionClickListener in mode 0.
            // This runs only when every earlier step in the block succeeded.
            reciboBg.setOnClickListener(new MultiActionClickListener(this, dRecibo, prRecibo, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The page must be added to the container here because inflation did not attach it. The
        // same view is returned as the key for isViewFromObject.
        container.addView(viewGroup);
        return viewGroup;
    }

}
