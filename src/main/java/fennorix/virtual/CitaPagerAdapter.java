/*
 * Supplies one ViewPager page per appointment and handles two kinds of record. When an
 * appointment's UrlProfesional equals a fixed marker, its Notas field holds a JSON online-booking
 * record that supplies the date, area, type and time. Otherwise the date, centre, specialty and
 * time come from the appointment's own fields, and a JSON blob in NombreProfesional can supply a
 * provider photo. getPageTitle and instantiateItem use the same split, and each page's click
 * listener carries the appointment, with mode 0 for online bookings and 1 for the others.
 */
package fennorix.virtual;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.CitaExtraInfo;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Utils.ImageDownloadTask;

import com.google.gson.Gson;

import decoder.StringDecryptor;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class CitaPagerAdapter extends PagerAdapter {
    /**
     * When true, online-booking pages hide their extra panel and use an alternate icon. Other
     * pages are not affected.
     */
    public boolean compactMode;
    public Context context;
    /**
     * Appointments to show, one page each; getCount reads the list size directly.
     */
    public List items;

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Removes exactly the view that instantiateItem added and returned as the page key.
        viewGroup.removeView((View) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.items.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int i) {
        // The title is either the start date of the online record or the date part of FechaCita.
        // It is reformatted between two fixed patterns, uppercased, and has one fixed substring
        // replaced.
        if (((Cita) this.items.get(i)).UrlProfesional != null && ((Cita) this.items.get(i)).UrlProfesional.contentEquals(StringDecryptor.decrypt(-2116149687816998555L))) {
            return AppUtils2.reformatDate(((TuotempoDatosCita) new Gson().fromJson(((Cita) this.items.get(i)).Notas, TuotempoDatosCita.class)).start_date, StringDecryptor.decrypt(-2116149717881769627L), StringDecryptor.decrypt(-2116149765126409883L)).toUpperCase().replace(StringDecryptor.decrypt(-2116149790896213659L), StringDecryptor.decrypt(-2116149799486148251L));
        }
        return AppUtils2.reformatDate(AppUtils.datePart(((Cita) this.items.get(i)).FechaCita), StringDecryptor.decrypt(-2116149803781115547L), StringDecryptor.decrypt(-2116149851025755803L)).toUpperCase().replace(StringDecryptor.decrypt(-2116149876795559579L), StringDecryptor.decrypt(-2116149885385494171L));
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Context context = this.context;
        // The layout is inflated without attaching it; the page is added to the container once, at
        // the end.
        ViewGroup viewGroup2 = (ViewGroup) LayoutInflater.from(context).inflate(2131492998, viewGroup, false);
        TextView textView = (TextView) viewGroup2.findViewById(2131297642);
        TextView textView2 = (TextView) viewGroup2.findViewById(2131297630);
        TextView textView3 = (TextView) viewGroup2.findViewById(2131297638);
        TextView textView4 = (TextView) viewGroup2.findViewById(2131297646);
        ImageView imageView = (ImageView) viewGroup2.findViewById(2131297181);
        View findViewById = (LinearLayout) viewGroup2.findViewById(2131296507);
        View findViewById2 = (LinearLayout) viewGroup2.findViewById(2131296571);
        TextView textView5 = (TextView) viewGroup2.findViewById(2131297704);
        // Both panels start hidden and at most one is shown below, so an empty list still gets a
        // blank page added.
        findViewById.setVisibility(8);
        findViewById2.setVisibility(8);
        List list = this.items;
        if (list != null && list.size() > 0) {
            Cita cita = (Cita) this.items.get(i);
            if (AppUtils.isNotEmpty(cita.UrlProfesional) && cita.UrlProfesional.contentEquals(StringDecryptor.decrypt(-2116148910427917979L))) {
                // compactMode changes only the online panel's visibility and the icon; the text
                // fields are filled either way.
                if (!this.compactMode) {
                    findViewById.setVisibility(0);
                } else {
                    findViewById.setVisibility(8);
                }
                // If the Notas JSON is malformed, filling stops at the failing step, and the page
                // is still added with whatever was already set.
                try {
                    TuotempoDatosCita tuotempoDatosCita = (TuotempoDatosCita) new Gson().fromJson(cita.Notas, TuotempoDatosCita.class);
                    textView.setText(a_2.b(AppUtils2.reformatDate(tuotempoDatosCita.start_date, StringDecryptor.decrypt(-2116148940492689051L), StringDecryptor.decrypt(-2116148987737329307L))));
                    // The area title is preferred over the resource name. If both are empty, the
                    // second line keeps the text from the layout.
                    if (AppUtils.isNotEmpty(tuotempoDatosCita.areaTitle)) {
                        textView2.setText(AppUtils.toCamelCase(tuotempoDatosCita.areaTitle));
                    } else if (AppUtils.isNotEmpty(tuotempoDatosCita.resourceName)) {
                        textView2.setText(AppUtils.toCamelCase(tuotempoDatosCita.resourceName));
                    }
                    textView3.setText(AppUtils.toCamelCase(tuotempoDatosCita.typologyTitle));
                    textView4.setText(tuotempoDatosCita.startTime);
                    if (!this.compactMode) {
                        imageView.setImageResource(2131230930);
                    } else {
                        imageView.setImageResource(2131231080);
                    }
                    viewGroup2.setOnClickListener(new AppointmentClickListener(this, cita, 0));
                    textView5.setText(context.getString(2131820712));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                findViewById2.setVisibility(0);
                textView.setText(a_2.b(AppUtils2.reformatDate(AppUtils.datePart(cita.FechaCita), StringDecryptor.decrypt(-2116149060751773339L), StringDecryptor.decrypt(-2116149107996413595L))));
                int i2 = HomeCardsAdapter.EMPTY_TYPE;
                StringDecryptor.decrypt(-2116149181010857627L);
                StringDecryptor.decrypt(-2116149288385040027L);
                // The centre name is preferred. The professional name is used only when it is
                // non-null and does not start with a fixed prefix.
                if (AppUtils.isNotEmpty(cita.NombreCentro)) {
                    textView2.setText(AppUtils.toCamelCase(cita.NombreCentro));
                } else if (cita.NombreProfesional != null && !cita.NombreProfesional.startsWith(StringDecryptor.decrypt(-2116149374284385947L))) {
                    textView2.setText(AppUtils.toCamelCase(cita.NombreProfesional));
                }
                textView3.setText(AppUtils.toCamelCase(cita.Especialidad));
                StringDecryptor.decrypt(-2116149382874320539L);
                try {
                    // The time is the second piece of FechaCita after splitting on a fixed
                    // separator. With no separator, a fixed placeholder is shown; a null FechaCita
                    // ends in the catch, which sets another placeholder.
                    String[] strings = cita.FechaCita.split(StringDecryptor.decrypt(-2116149468773666459L));
                    if (strings != null && strings.length > 1) {
                        textView4.setText(strings[1]);
                    } else {
                        textView4.setText(StringDecryptor.decrypt(-2116149477363601051L));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    textView4.setText(StringDecryptor.decrypt(-2116149490248502939L));
                }
                try {
                    // Only a professional name that starts with a fixed prefix is parsed as
                    // provider data. Its provider id names a cached image file under the external
                    // cache directory.
                    if (AppUtils.isNotEmpty(cita.NombreProfesional) && cita.NombreProfesional.startsWith(StringDecryptor.decrypt(-2116149503133404827L))) {
                        CitaExtraInfo citaExtraInfo = (CitaExtraInfo) new Gson().fromJson(cita.NombreProfesional, CitaExtraInfo.class);
                        String path = context.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116149511723339419L) + citaExtraInfo.ProviderId + StringDecryptor.decrypt(-2116149563262946971L);
                        StringDecryptor.decrypt(-2116149584737783451L);
                        // decodeFile returns null when the file is missing or unreadable. In that
                        // case a download task is started with the provider's id, type and
                        // coordinates, and this page keeps the image from its layout.
                        Bitmap decodeFile = BitmapFactory.decodeFile(path);
                        if (decodeFile != null) {
                            imageView.setImageBitmap(decodeFile);
                        } else {
                            new ImageDownloadTask(this.context, citaExtraInfo.ProviderId, citaExtraInfo.ProviderTypeId, citaExtraInfo.Latitude, citaExtraInfo.Longitude).execute(new String[0]);
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                viewGroup2.setOnClickListener(new AppointmentClickListener(this, cita, 1));
            }
        }
        // The returned view is the page key that isViewFromObject compares by identity.
        viewGroup.addView(viewGroup2);
        return viewGroup2;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
