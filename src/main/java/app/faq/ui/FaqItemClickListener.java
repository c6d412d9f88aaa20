/*
 * Handles taps on the FAQ fragment's lists, looking up the tapped position in the owner's adapter
 * items or subcategory list. The mode is fixed when FaqFragment builds the listener for each list.
 */
package app.faq.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import fennorix.virtual.Ayuda.FAQs.PreguntasCategoriaActivity;
import fennorix.virtual.Ayuda.FaqItem;
import fennorix.virtual.MyApplication;
import fennorix.virtual.Respuestas.DatosSubcategoria;
import fennorix.virtual.Utils.AppUtils;

// Mode 0: categorized FAQ list, opens the answer detail. Other modes: search list, opens the subcategory.
public final class FaqItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final FaqFragment owner;

    public FaqItemClickListener(FaqFragment faqFragment, int i) {
        this.mode = i;
        this.owner = faqFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        FaqFragment faqFragment = this.owner;
        switch (this.mode) {
            case 0:
                int i3 = AppUtils.DEFAULT_CODE;
                // The position indexes the adapter's current items, which may be a filtered view,
                // not the original list.
                FaqFragment.showDetail(faqFragment, ((FaqItem) faqFragment.faqAdapter.items.get(i)).idFaq);
                return;
            default:
                String str = ((DatosSubcategoria) faqFragment.subcategories.get(i)).Titulo;
                int i4 = AppUtils.DEFAULT_CODE;
                Intent intent = new Intent(faqFragment.activity, PreguntasCategoriaActivity.class);
                // The new activity gets the subcategory id, the application's foreground flag
                // under "login" and the title.
                intent.putExtra("idsubcategoria", ((DatosSubcategoria) faqFragment.subcategories.get(i)).IdSubcategoria);
                intent.putExtra("login", ((MyApplication) faqFragment.activity.getApplicationContext()).foreground);
                intent.putExtra("nombresubcategoria", ((DatosSubcategoria) faqFragment.subcategories.get(i)).Titulo);
                faqFragment.startActivity(intent);
                return;
        }
    }
}
