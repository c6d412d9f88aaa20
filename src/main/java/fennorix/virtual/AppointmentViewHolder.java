/*
 * Builds the home-screen appointment card from two sources, filters and sorts the results, then
 * picks one of several layouts for the card's views. The first source is the hosting
 * HomeActivity's appointment list: an entry is kept when the JSON in its NombreProfesional passes
 * AppUtils.isSpecialType for the adapter's product type and its date is in the future. The second
 * source is used only for product types 1 and 3 when the online-appointment tag is set, and
 * consists of JSON backups for each visible policy, read from encrypted preferences. The shared
 * adapter supplies the context, product type, load flags and the cached policy list, and it
 * receives citasShownCount. Appointments that pass a second filter are shown in a
 * CitaPagerAdapter, with a TabLayout as the page indicator.
 */
package fennorix.virtual;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.CitaExtraInfo;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import types.TypeTokenHelper;
import support.AppointmentComparator;
import strings.StringDecoder;

/**
 * ViewHolder for the Appointment card. Uses a ViewPager inside the card
 * to show multiple upcoming appointments with swipe navigation.
 */
public final class AppointmentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared card adapter. bindData reads its context (cast to HomeActivity), tipoProducto,
     * citasLoaded and pendingRefresh, and writes citasShownCount and, on first use, polizas.
     */
    public final HomeCardsAdapter adapter;
    public final TextView actionLink;
    public final TextView messageText;
    public final TextView countText;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LinearLayout pagerContainer;
    public final LinearLayout hintLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout summaryLayout;

    /**
     * Looks up every child view once, so bindData only changes visibility, text and listeners. The
     * inflated layout must contain each of these ids, or later calls on the missing view throw a
     * NullPointerException.
     */
    public AppointmentViewHolder(HomeCardsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.findViewById(2131297920);
        actionLink = (TextView) view.findViewById(2131297898);
        messageText = (TextView) view.findViewById(2131297705);
        countText = (TextView) view.findViewById(2131297663);
        tabLayout = (TabLayout) view.findViewById(2131297542);
        viewPager = (ViewPager) view.findViewById(2131297417);
        pagerContainer = (LinearLayout) view.findViewById(2131296468);
        hintLayout = (LinearLayout) view.findViewById(2131296475);
        actionLayout = (LinearLayout) view.findViewById(2131296357);
        summaryLayout = (LinearLayout) view.findViewById(2131296483);
    }

    public final void bindData() {
        int adapterDefaultCode = HomeCardsAdapter.EMPTY_TYPE;
        StringDecoder.decode(-2116140805824630427L);
        int appDefaultCode = AppUtils.DEFAULT_CODE;

        DatosUsuario user = User.getInstance().usuario;
        // The hint flag defaults to true. Its preference key is a fixed prefix plus the user's
        // IdUsuario, so the flag is stored separately for each user.
        boolean showHint = AppUtils.getPrefs(adapter.context)
                .getBoolean(StringDecoder.decode(-2116140883134041755L)
                        + user.IdUsuario, true);

        // The hint is offered only for product type 1. Near the end of the loaded branch it is
        // hidden again for types other than 1 and 3.
        if (showHint && adapter.tipoProducto == 1) {
            hintLayout.setVisibility(View.VISIBLE);
        } else {
            hintLayout.setVisibility(View.GONE);
        }

        // Unless appointments are loaded and a refresh is pending, the card shows only a message
        // and hides the pager, the summary and the count.
        if (!adapter.citasLoaded || !adapter.pendingRefresh) {
            StringDecoder.decode(-2116141681997958811L);
            pagerContainer.setVisibility(View.GONE);
            messageText.setText(adapter.context.getString(2131820685));
            summaryLayout.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
        } else {
            StringDecoder.decode(-2116140926083714715L);
            int productType = adapter.tipoProducto;
            Context homeContext = adapter.context;
            StringDecoder.decode(-2116152307747049115L);
            // Reset before counting, so a rebind does not add to the previous total. The counter
            // includes matching past appointments, while citas collects only future ones.
            adapter.citasShownCount = 0;
            ArrayList citas = new ArrayList();

            // A single outer try wraps all gathering. A failure outside the per-item catches, such
            // as a context that is not a HomeActivity, stops gathering but keeps whatever has
            // already been added to citas.
            try {
                if (((HomeActivity) homeContext).appointments != null
                        && ((HomeActivity) homeContext).appointments.size() > 0) {
                    for (int i = 0; i < ((HomeActivity) homeContext).appointments.size(); i = i + 1) {
                        try {
                            // Here NombreProfesional holds JSON, which is parsed into
                            // CitaExtraInfo to read NetworkId. Bad JSON or a non-numeric NetworkId
                            // throws, and the inner catch skips only that appointment.
                            String ps = ((Cita) ((HomeActivity) homeContext).appointments.get(i)).NombreProfesional;
                            StringDecoder.decode(-2116152393646395035L);
                            appDefaultCode = AppUtils.DEFAULT_CODE;
                            CitaExtraInfo extra = new Gson().fromJson(ps, CitaExtraInfo.class);
                            if (extra != null
                                    && AppUtils.isSpecialType(productType, Integer.parseInt(extra.NetworkId))) {
                                StringDecoder.decode(-2116152556855152283L);
                                Calendar dateParsed = AppUtils2.parseCalendar(
                                        ((Cita) ((HomeActivity) homeContext).appointments.get(i)).FechaCita,
                                        StringDecoder.decode(-2116152677114236571L));
                                // Only future appointments are kept for display. The count below
                                // still increments for past matches, so the summary line can
                                // appear even when nothing upcoming remains.
                                if (dateParsed.after(Calendar.getInstance())) {
                                    citas.add((Cita) ((HomeActivity) homeContext).appointments.get(i));
                                    StringDecoder.decode(-2116152750128680603L);
                                }
                                adapter.citasShownCount = 1 + adapter.citasShownCount;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                StringDecoder.decode(-2116152874682732187L);
                appDefaultCode = AppUtils.DEFAULT_CODE;

                // Backups are read only for product types 1 and 3, and only when the
                // online-appointment tag is non-empty and, upper-cased, differs from a fixed
                // value.
                if (productType == 1 || productType == 3) {
                    LiteralEtiquetas tags = AppUtils.loadEtiquetasCached(homeContext);
                    if (AppUtils.isNotEmpty(tags.ind_funcionalidadCitaOnline)
                            && !tags.ind_funcionalidadCitaOnline.toUpperCase().contentEquals(
                                    StringDecoder.decode(-2116152960582078107L))) {
                        // The visible policy list is fetched once and cached on the adapter, so
                        // later binds reuse it.
                        if (adapter.polizas == null) {
                            adapter.polizas = AppUtils2.getPolizasVisibles(
                                    productType, -1, true);
                        }

                        StringDecoder.decode(-2116152969172012699L);
                        new Gson().toJson(adapter.polizas);

                        for (int j = 0; j < adapter.polizas.size(); j = j + 1) {
                            String productCode = AppUtils2.buildPolizaCode(
                                    (PolizaVisibilidad) adapter.polizas.get(j));

                            // Each policy's backup is stored under a fixed prefix plus the code
                            // built from that policy. A missing or empty entry skips the policy.
                            String backup = AppUtils.getEncryptedPrefs(homeContext)
                                    .getString(
                                            StringDecoder.decode(-2116522649892081307L)
                                                    + productCode,
                                            StringDecoder.decode(-2116153196805279387L));

                            if (AppUtils.isNotEmpty(backup)) {
                                Type listType = TypeTokenHelper.typeOf(
                                        TuotempoDatosCita.class).type;
                                // A runtime Type for a list of TuotempoDatosCita is needed because
                                // Gson cannot recover the element class of a raw List.
                                List backupCitas = (List) new Gson().fromJson(backup, listType);

                                for (int k = 0; k < backupCitas.size(); k = k + 1) {
                                    try {
                                        // A backup entry becomes a Cita only when it is pending
                                        // and its start_date and startTime, joined and parsed as
                                        // one calendar, lie in the future. The Cita is labelled
                                        // with the policy holder's full name in camel case and
                                        // with the policy code.
                                        if (AppUtils.isCitaPending(
                                                (TuotempoDatosCita) backupCitas.get(k))) {
                                            Calendar citaFecha = AppUtils2.parseCalendar(
                                                    ((TuotempoDatosCita) backupCitas.get(k)).start_date
                                                            + StringDecoder.decode(-2116153201100246683L)
                                                            + ((TuotempoDatosCita) backupCitas.get(k)).startTime,
                                                    StringDecoder.decode(-2116153209690181275L));
                                            if (citaFecha.after(Calendar.getInstance())) {
                                                String name = ((PolizaVisibilidad) adapter.polizas.get(j)).poliza.NOMBRE
                                                        + StringDecoder.decode(-2116153282704625307L)
                                                        + ((PolizaVisibilidad) adapter.polizas.get(j)).poliza.APELLIDO1
                                                        + StringDecoder.decode(-2116153291294559899L)
                                                        + ((PolizaVisibilidad) adapter.polizas.get(j)).poliza.APELLIDO2;
                                                citas.add(AppUtils2.buildCita(
                                                        (TuotempoDatosCita) backupCitas.get(k),
                                                        AppUtils.toCamelCase(name),
                                                        productCode));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The increment sits outside the try, so it counts every
                                    // backup entry, whether pending, past, or one that threw while
                                    // parsing.
                                    adapter.citasShownCount = 1 + adapter.citasShownCount;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            StringDecoder.decode(-2116153299884494491L);
            appDefaultCode = AppUtils.DEFAULT_CODE;

            if (citas.size() > 0) {
                // Appointments from both sources are merged before this single sort, so the pager
                // order does not depend on which source an entry came from.
                Collections.sort(citas, new AppointmentComparator(2));
            }

            StringDecoder.decode(-2116153360014036635L);
            citas.size();

            // With no upcoming appointments the pager is hidden. The summary and count line still
            // show when citasShownCount is positive, for example 2 past matches and 0 future ones.
            if (citas.size() == 0) {
                adapterDefaultCode = HomeCardsAdapter.EMPTY_TYPE;
                StringDecoder.decode(-2116141050637766299L);
                pagerContainer.setVisibility(View.GONE);

                if (adapter.citasShownCount > 0) {
                    summaryLayout.setVisibility(View.VISIBLE);
                    countText.setVisibility(View.VISIBLE);
                    countText.setText(adapter.context.getString(2131821515));
                } else {
                    countText.setVisibility(View.GONE);
                    summaryLayout.setVisibility(View.GONE);
                }

                if (adapter.citasLoaded && adapter.pendingRefresh) {
                    messageText.setText(adapter.context.getString(2131821494));
                    // The message is replaced when getNetworkType returns 0 while the activity's
                    // flagOnline is set, or whenever flagBlocked is set.
                    if ((AppUtils.getNetworkType(adapter.context) == 0
                            && ((HomeActivity) adapter.context).flagOnline)
                            || ((HomeActivity) adapter.context).flagBlocked) {
                        messageText.setText(adapter.context.getString(2131821401));
                    }
                } else {
                    messageText.setText(adapter.context.getString(2131820685));
                    countText.setVisibility(View.GONE);
                    summaryLayout.setVisibility(View.GONE);
                }
            } else {
                adapterDefaultCode = HomeCardsAdapter.EMPTY_TYPE;
                StringDecoder.decode(-2116141200961621659L);
                // The hint gives way to the appointment list whenever at least one upcoming
                // appointment exists.
                hintLayout.setVisibility(View.GONE);

                ArrayList externalCitas = new ArrayList();
                StringDecoder.decode(-2116141286860967579L);

                // Second filter. An appointment whose UrlProfesional equals a fixed value is kept
                // only for product type 1. Any other appointment is kept when its JSON extra info
                // again passes isSpecialType. Appointments built from backups pass through this
                // loop as well, so the fields that buildCita sets decide which branch they take.
                for (int m = 0; m < citas.size(); m = m + 1) {
                    if (((Cita) citas.get(m)).UrlProfesional.contentEquals(
                            StringDecoder.decode(-2116141355580444315L))) {
                        if (adapter.tipoProducto == 1) {
                            externalCitas.add((Cita) citas.get(m));
                        }
                    } else {
                        try {
                            String ps2 = ((Cita) citas.get(m)).NombreProfesional;
                            adapterDefaultCode = HomeCardsAdapter.EMPTY_TYPE;
                            StringDecoder.decode(-2116141385645215387L);
                            appDefaultCode = AppUtils.DEFAULT_CODE;
                            CitaExtraInfo extra2 = new Gson().fromJson(ps2, CitaExtraInfo.class);
                            if (AppUtils.isSpecialType(adapter.tipoProducto,
                                    Integer.parseInt(extra2.NetworkId))) {
                                externalCitas.add((Cita) citas.get(m));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Every upcoming appointment was filtered out. The layout matches the empty case,
                // but the message is always the one shown after loading.
                if (externalCitas.size() == 0) {
                    adapterDefaultCode = HomeCardsAdapter.EMPTY_TYPE;
                    StringDecoder.decode(-2116141454364692123L);
                    appDefaultCode = AppUtils.DEFAULT_CODE;
                    pagerContainer.setVisibility(View.GONE);

                    if (adapter.citasShownCount > 0) {
                        countText.setVisibility(View.VISIBLE);
                        countText.setText(adapter.context.getString(2131821515));
                        summaryLayout.setVisibility(View.VISIBLE);
                    } else {
                        countText.setVisibility(View.GONE);
                        summaryLayout.setVisibility(View.GONE);
                    }

                    messageText.setText(adapter.context.getString(2131821494));
                } else {
                    adapterDefaultCode = HomeCardsAdapter.EMPTY_TYPE;
                    StringDecoder.decode(-2116141561738874523L);
                    externalCitas.size();
                    appDefaultCode = AppUtils.DEFAULT_CODE;

                    summaryLayout.setVisibility(View.VISIBLE);
                    countText.setVisibility(View.VISIBLE);

                    // Singular and plural variants. With one appointment the text joins a prefix,
                    // the count 1 and the lower-cased singular label. With 3 it joins the same
                    // prefix, 3 and the plural label.
                    if (externalCitas.size() == 1) {
                        messageText.setText(adapter.context.getString(2131821476)
                                + StringDecoder.decode(-2116141647638220443L)
                                + externalCitas.size()
                                + StringDecoder.decode(-2116141656228155035L)
                                + adapter.context.getString(2131820712).toLowerCase());
                    } else {
                        messageText.setText(adapter.context.getString(2131821476)
                                + StringDecoder.decode(-2116141664818089627L)
                                + externalCitas.size()
                                + StringDecoder.decode(-2116141673408024219L)
                                + adapter.context.getString(2131820724).toLowerCase());
                    }

                    // The pager shows only the appointments that passed the second filter, in
                    // sorted order, with compactMode off.
                    CitaPagerAdapter pagerAdapter = new CitaPagerAdapter();
                    pagerAdapter.context = adapter.context;
                    pagerAdapter.items = externalCitas;
                    pagerAdapter.compactMode = false;
                    viewPager.setAdapter(pagerAdapter);
                    // setupWithViewPager creates one tab per page, so the loop below can address
                    // tabs by their position.
                    tabLayout.setupWithViewPager(viewPager);

                    for (int t = 0; t < tabLayout.getTabCount(); t = t + 1) {
                        // Tab views sit inside TabLayout's first child. Each one gets a left
                        // margin of 20dp converted to pixels, and requestLayout applies the
                        // changed layout params.
                        View tabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(t);
                        ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams())
                                .setMargins(AppUtils.dpToPx(adapter.context, 20.0f), 0, 0, 0);
                        tabView.requestLayout();
                    }

                    if (adapter.tipoProducto == 1) {
                        actionLink.setVisibility(View.VISIBLE);
                    } else {
                        actionLink.setVisibility(View.GONE);
                    }

                    pagerContainer.setVisibility(View.VISIBLE);
                }
            }

            // Hides the hint for product types other than 1 and 3, whatever the earlier preference
            // check decided.
            if (adapter.tipoProducto != 1 && adapter.tipoProducto != 3) {
                hintLayout.setVisibility(View.GONE);
            }
        }

        // Listeners are attached on every bind, in both branches. Each HomeMenuClickListener
        // receives this holder and an action index of 0, 1 or 2.
        actionLayout.setOnClickListener(new HomeMenuClickListener(this, 0));
        hintLayout.setOnClickListener(new HomeMenuClickListener(this, 1));
        countText.setOnClickListener(new HomeMenuClickListener(this, 2));

        // The action link is hidden for any product type other than 1, 2 and 3. For type 2 it
        // keeps whatever visibility was set above or inflated.
        if (adapter.tipoProducto != 1 && adapter.tipoProducto != 3 && adapter.tipoProducto != 2) {
            actionLink.setVisibility(View.GONE);
        }

        // The labels are loaded again here and handed to the action link's click handler, together
        // with this holder and the index 1.
        LiteralEtiquetas tags = AppUtils.loadEtiquetasCached(adapter.context);
        actionLink.setOnClickListener(new ClickHandler(this, 1, tags));
    }
}
