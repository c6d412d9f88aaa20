/*
 * Hosts a ViewPager for the unpaid-receipts activity and counts receipts per product. onCreateView
 * inflates the layout, keeps the host activity and pager, then schedules a DeferredActionRunnable
 * 500 ms later.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import fennorix.virtual.Respuestas.DatosReciboImpagado;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Utils.AppUtils;

import java.util.ArrayList;

import strings.StringDecryptor;

public class UnpaidReceiptsFragment extends androidx.fragment.app.Fragment {
    public View view;
    public ViewPager pager;

    public RecibosImpagadosActivity activity;

    public ArrayList products;
    public ArrayList<String> receipts;

    static {
        StringDecryptor.decrypt(-2116564366909427355L);
    }

    // Counts the distinct individual receipts of the activity that belong to the given product.
    public final int countReceiptsByProduct(int product) {

        try {
            StringDecryptor.decrypt(-2116564126391258779L);
            int defaultCode = AppUtils.DEFAULT_CODE;
            // Returns -1 when the fragment's own products list is null or empty; an out-of-range
            // index or any other exception also ends in -1 below.
            if (products == null || products.size() == 0) return -1;

            String productCode = ((Producto) products.get(product)).COD_PRODUCTO;

            StringDecryptor.decrypt(-2116564229470473883L);
            StringDecryptor.decrypt(-2116564293894983323L);

            new com.google.gson.Gson().toJson(activity.products.get(product));

            ArrayList receiptCodes = new ArrayList<>();
            int count = 0;
            // The product code comes from this fragment's products, but the receipts scanned
            // belong to the activity.
            for (int i = 0; i < activity.receipts.size(); i++) {

                // Duplicates are counted once: receipts (A, P1), (A, P1), (B, P1), (C, P2) give 2
                // for product P1.
                if (!receiptCodes.contains(((DatosReciboImpagado) activity.receipts.get(i)).COD_RECIBO_INDIVIDUAL)) {

                    if (((DatosReciboImpagado) activity.receipts.get(i)).COD_PRODUCTO.contentEquals(productCode)) {

                        receiptCodes.add(((DatosReciboImpagado) activity.receipts.get(i)).COD_RECIBO_INDIVIDUAL);
                        count++;
                    }
                }
            }

            return count;

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return -1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {

        activity = (RecibosImpagadosActivity) getActivity();

        view = inflater.inflate(R.layout.menu_fragment, container, false);
        pager = view.findViewById(R.id.pager);

        // The view and pager are assigned before the delayed post, which runs on the Handler of
        // the thread calling onCreateView.
        new Handler().postDelayed(new DeferredActionRunnable(2, this), 500L);

        return view;
    }
}
