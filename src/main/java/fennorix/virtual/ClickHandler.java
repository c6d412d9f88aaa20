/*
 * Turns one View click into one of twenty-five screen actions, chosen by the integer kind that is
 * fixed when the handler is built. Each instance holds a target (a view holder, activity,
 * fragment, listener or task) and a payload (a model object, dialog, view, path or preferences),
 * and onClick casts both to the types its branch expects, so a wrong pairing fails only when the
 * click happens. Branches start activities with Gson-serialized extras, dismiss a dialog before
 * follow-up work, update the favourites list held by the User singleton, or post delayed runnables
 * that receive this handler back. Any kind outside 0 to 23 falls through to the default branch,
 * which shares a WebView's URL.
 */
package fennorix.virtual;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.BuscarMedico.NuevaBusquedaMedico2Activity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.CitaExtraInfo;
import fennorix.virtual.Respuestas.ConsultaDrVirtual;
import fennorix.virtual.Respuestas.DatosPolizaAP;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Utils.ImageDownloadTask;

import app.fonts.util.CompatUtils;
import base.CitaActivityBase;
import filters.ResultFilter;
import helpers.DialogHelper;
import permissions.PermissionHelper;
import strings.StringDecryptor;

import com.google.gson.Gson;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Immutable click listener that many screens share. The kind value alone decides what a click
 * does, and the constructor does not check that target and payload have the types that kind needs.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Object the action works on. It is cast according to kind, and some branches reach the real
     * activity through its fields, such as adapter.context or owner.
     */
    final public Object target;
    /**
     * Per-click data that goes with target, for example a Dialog to dismiss, a model to serialize,
     * an ImageView whose icon changes, or a file path.
     */
    final public Object payload;
    /**
     * Selects the switch branch in onClick. Values 0 to 23 have their own branches and any other
     * value shares the URL in the default branch.
     */
    final public int kind;

    /**
     * Stores the three values without checking them. A target or payload of the wrong type for
     * kind throws ClassCastException on the first click, not here.
     */
    public ClickHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object local1 = target;
        Object local2 = payload;
        // Each branch ends with return, so exactly one action runs per click and no branch falls
        // into the next.
        switch (kind) {
            // The payload string serves twice: as the image's content description and as the key
            // of the card to select once the home screen's tab 1 is showing.
            case 0: {
                ImageViewHolder3 imageViewHolder = (ImageViewHolder3) local1;
                imageViewHolder.image.setContentDescription((String) local2);
                CardImageAdapter cardImageAdapter = imageViewHolder.adapter;
                ((HomeActivity) ((HomeCardsAdapter) cardImageAdapter.host).context).viewPager.setCurrentItem(1);
                ((HomeActivity) ((HomeCardsAdapter) cardImageAdapter.host).context).tabLayout.getTabAt(1).select();
                HomeActivity homeActivity = (HomeActivity) ((HomeCardsAdapter) cardImageAdapter.host).context;
                // When the cards are not loaded yet, they cannot be selected straight away.
                // loading starts and a DeferredAction with code 6 runs one second later, carrying
                // this handler and the same Handler, so the selection can happen once loading has
                // had time to finish.
                if (!homeActivity.cardsReady) {
                    homeActivity.loadCards();
                    Handler handler = new Handler();
                    handler.postDelayed(new DeferredAction(this, 6, handler), 1000L);
                } else {
                    homeActivity.selectCard((String) local2);
                }
                StringDecryptor.decrypt(-2116139641888493211L);
                int i = AppUtils.logLevel;
                return;
            }
            // Opens one of two booking screens depending on a flag in the LiteralEtiquetas
            // payload. Both screens get the adapter's tipoProducto, and only the
            // PedirCitaOnlineActivity path also adds an integer extra of 1.
            case 1: {
                // The flag is upper-cased before an exact contentEquals check against the
                // decrypted constant. A null flag field throws NullPointerException at this point.
                boolean TipoCitaOnline = ((LiteralEtiquetas) local2).ind_funcionalidadCitaOnline.toUpperCase().contentEquals(StringDecryptor.decrypt(-2116140685565546139L));
                AppointmentViewHolder appointmentViewHolder = (AppointmentViewHolder) local1;
                if (TipoCitaOnline) {
                    Intent intent = new Intent(appointmentViewHolder.adapter.context, NuevaBusquedaMedico2Activity.class);
                    intent.putExtra(StringDecryptor.decrypt(-2116140694155480731L), appointmentViewHolder.adapter.tipoProducto);
                    appointmentViewHolder.adapter.context.startActivity(intent);
                    return;
                } else {
                    Intent intent2 = new Intent(appointmentViewHolder.adapter.context, PedirCitaOnlineActivity.class);
                    intent2.putExtra(StringDecryptor.decrypt(-2116140715630317211L), 1);
                    intent2.putExtra(StringDecryptor.decrypt(-2116140749990055579L), appointmentViewHolder.adapter.tipoProducto);
                    appointmentViewHolder.adapter.context.startActivity(intent2);
                    return;
                }
            }
            // The ConsultaDrVirtual payload crosses to the detail activity as one JSON string
            // extra, not as a Parcelable, so the receiving side has to parse it back with Gson.
            case 2: {
                String exportar = new Gson().toJson((ConsultaDrVirtual) local2);
                AdapterViewHolder adapterViewHolder = (AdapterViewHolder) local1;
                Intent intent = new Intent(adapterViewHolder.adapter.context, ConsultaDetalleDrVirtualActivity.class);
                intent.putExtra(StringDecryptor.decrypt(-2116144959058005659L), exportar);
                adapterViewHolder.adapter.context.startActivity(intent);
                return;
            }
            // Removes a favourite provider from the home card list. The payload is a file path
            // that is deleted as part of the same removal, and every step sits inside one try, so
            // any failure is printed and the click has no further effect.
            case 3: {
                ListItemViewHolder itemViewHolder = (ListItemViewHolder) local1;
                try {
                    ProviderListAdapter listAdapter1 = itemViewHolder.adapter;
                    ProviderListAdapter listAdapter = itemViewHolder.adapter;
                    Context ownerContext = listAdapter1.parent.context;
                    int userWidth = AppUtils2.screenWidth;
                    List<DatosProvider> temp = User.getInstance().listamedicosfavoritos;
                    int a = HomeCardsAdapter.EMPTY_TYPE;
                    StringDecryptor.decrypt(-2116145306950356635L);
                    itemViewHolder.getAdapterPosition();
                    StringDecryptor.decrypt(-2116145379964800667L);
                    listAdapter.parent.recibosCache.size();
                    StringDecryptor.decrypt(-2116145461569179291L);
                    temp.size();
                    int a1 = AppUtils.logLevel;
                    HomeCardsAdapter homeCardsAdapter = listAdapter1.parent;
                    Context favoriteContext = homeCardsAdapter.context;

                    // The favourite's id comes from the cached row at the holder's adapter
                    // position. If the holder is not bound, that position is -1, get throws, and
                    // the outer catch stops the removal before any state changes.
                    String idTemporal = ((DatosProvider) homeCardsAdapter.recibosCache.get(itemViewHolder.getAdapterPosition())).idFavorito;
                    // Code 4 is the same task mode that case 17 uses when a favourite is removed
                    // on the doctor detail screen, so the removal is sent through the same task in
                    // both places.
                    new AppointmentTask(favoriteContext, idTemporal, 4).execute();
                    // The shared favourites list is updated in place, and the same list object is
                    // then stored back on the User singleton.
                    AppUtils2.removeProvider(temp, (DatosProvider) listAdapter.parent.recibosCache.get(itemViewHolder.getAdapterPosition()));
                    Context context = listAdapter.parent.context;
                    User.getInstance().listamedicosfavoritos = temp;
                    // The row is removed from the cache before notifyItemRangeRemoved. The
                    // RecyclerView therefore sees data that already matches the one-row removal,
                    // and the position read just before the notify still names the removed row.
                    listAdapter.parent.recibosCache.remove(itemViewHolder.getAdapterPosition());
                    int dim = itemViewHolder.getAdapterPosition();
                    int count = 1;
                    listAdapter.notifyItemRangeRemoved(dim, count);

                    try
                    {
                        // File.delete returns false, without throwing, when the path does not
                        // exist. The inner catch only guards against exceptions such as a null
                        // path, and it keeps those from undoing the list update above.
                        File file = new File((String) local2);
                        boolean result = file.delete();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                    int emptyType = HomeCardsAdapter.EMPTY_TYPE;

                    StringDecryptor.decrypt(-2116145564648394395L);
                    listAdapter.parent.recibosCache.size();
                    StringDecryptor.decrypt(-2116145706382315163L);
                    temp.size();
                    int b = AppUtils.logLevel;
                    // The header text follows the remaining row count. With zero rows the empty
                    // and footer layouts change visibility and the header gets its own resource
                    // text. With one row it reads the count, a separator and resource 2131820924.
                    // With, say, three rows it reads "3", the separator and resource 2131820925.
                    if (listAdapter.parent.recibosCache.size() == 0) {
                        listAdapter.parent.emptyLayout.setVisibility(8);
                        listAdapter.parent.headerText.setText(listAdapter.parent.context.getString(2131821409));
                        listAdapter.parent.expandableLayout.a();
                        listAdapter.parent.footerLayout.setVisibility(0);
                    } else if (listAdapter.parent.recibosCache.size() == 1) {
                        listAdapter.parent.headerText.setText(listAdapter.parent.recibosCache.size()  + StringDecryptor.decrypt(-2116145809461530267L) + listAdapter.parent.context.getString(2131820924));
                    } else {
                        listAdapter.parent.headerText.setText(listAdapter.parent.recibosCache.size()  + StringDecryptor.decrypt(-2116145818051464859L) + listAdapter.parent.context.getString(2131820925));
                    }
                    // The context may not be a HomeActivity. In that case the cast throws, and the
                    // exception is printed here so that the list changes already made stay in
                    // place.
                    try {
                        ((HomeActivity) listAdapter.parent.context).pauseSections();
                    } catch (Exception ignored) {
                    ignored.printStackTrace();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            // The Cita payload goes across as a JSON string, together with a boolean extra set to
            // true, to CitaDetalleOnlineActivity.
            case 4: {
                CentroViewHolder viewHolder = (CentroViewHolder) local1;
                Intent intent = new Intent(viewHolder.adapter.context, CitaDetalleOnlineActivity.class);
                intent.putExtra(StringDecryptor.decrypt(-2116150521040653979L), new Gson().toJson((Cita) local2));
                intent.putExtra(StringDecryptor.decrypt(-2116150542515490459L), true);
                viewHolder.adapter.context.startActivity(intent);
                return;
            }
            // Resets the office search. It puts the decrypted text in the search field, hides the
            // clear button, drops focus, restores the full oficinas list as the adapter's source,
            // re-runs the filter with the decrypted query, and then schedules a nearest-office
            // search.
            case 5: {
                EditText localRStr = (EditText)local2;
                String result = StringDecryptor.decrypt(-2116264015551450779L);
                localRStr.setText(result);
                CentrosActivity centrosActivity = (CentrosActivity)local1;
                centrosActivity.fabClear.setVisibility(8);
                localRStr.clearFocus();
                // toggleSoftInput flips the keyboard state. It is called only while the keyboard
                // is detected as visible, because calling it otherwise would open the keyboard
                // instead of closing it.
                if (AppUtils2.isKeyboardVisible((LinearLayout) centrosActivity.findViewById(2131296523))) {
                    InputMethodManager inputMethodManager = (InputMethodManager) centrosActivity.getSystemService(StringDecryptor.decrypt(-2116264019846418075L));
                    inputMethodManager.toggleSoftInput(1, 0);
                }

                // originalItems is set back to the complete list before the filter call, so a
                // previous search cannot leave the filter working on a smaller subset.
                centrosActivity.adapter.originalItems = centrosActivity.oficinas;
                ((ResultFilter) centrosActivity.adapter.filter).filter(StringDecryptor.decrypt(-2116264075680992923L));
                centrosActivity.adapter.notifyDataSetChanged();
                centrosActivity.scheduleNearestSearch();
                return;
            }
            // Runs when the filter dialog closes. The show button's visibility and the locate
            // button's tint both follow hasActiveFilters, so the map controls show whether any
            // filter is applied.
            case 6: {
                CentrosActivity centrosActivity = (CentrosActivity)local1;
                if (centrosActivity.hasActiveFilters()) {
                    centrosActivity.fabShow.setVisibility(0);
                    centrosActivity.fabLocate.setImageTintList(ColorStateList.valueOf(centrosActivity.activity.getColor(2131099691)));
                } else {
                    centrosActivity.fabShow.setVisibility(8);
                    centrosActivity.fabLocate.setImageTintList(ColorStateList.valueOf(centrosActivity.activity.getColor(2131099802)));
                }
                ((Dialog) local2).dismiss();
                return;
            }
            // Cancels an appointment. The dialog is dismissed first, then any linked calendar
            // event is removed, then updateAppointment runs and, one second later, a
            // CitaDetalleTask with code 0.
            case 7: {
                ((Dialog) local2).dismiss();
                CitaDetalleActionClickListener actionClickListener = (CitaDetalleActionClickListener) local1;
                CitaDetalleActivity citaDetalleActivity = actionClickListener.activity;
                try {
                    try {
                        long eventId;
                        // A calendar event id is looked for only when NombreCentro splits into
                        // more than one part on the decrypted separator. In that case
                        // NombreProfesional is read as CitaExtraInfo JSON, and an eventId of -1
                        // means no event was stored.
                        if (citaDetalleActivity.cita.NombreCentro.split(StringDecryptor.decrypt(-2116285284229500571L)).length > 1) {
                            eventId = ((CitaExtraInfo) new Gson().fromJson(citaDetalleActivity.cita.NombreProfesional, CitaExtraInfo.class)).eventId;
                            if (eventId != -1L) {
                                // Remove the calendar event created for this appointment
                                Uri eventLoc = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
                                citaDetalleActivity.getContentResolver().delete(eventLoc, null, null);
                                StringDecryptor.decrypt(-2116285292819435163L);
                                StringDecryptor.decrypt(-2116285443143290523L);
                                StringDecryptor.decrypt(-2116285486092963483L);
                                eventLoc.toString();
                                int logLevel = AppUtils.logLevel;
                            }
                        }
                    } catch (Exception e3) {
                        // Calendar errors are caught separately, for example malformed JSON or a
                        // SecurityException from the content resolver. They are printed, and the
                        // appointment update below still runs.
                        e3.printStackTrace();
                    }
                    StringDecryptor.decrypt(-2116285580582243995L);
                    String idCita = citaDetalleActivity.cita.IdCita;
                    int a1 = AppUtils.logLevel;
                    StringDecryptor.decrypt(-2116285619236949659L);
                    String fechaCita = citaDetalleActivity.cita.FechaCita;
                    // updateAppointment runs before the delayed task is posted. The task starts
                    // one second after the click, whatever updateAppointment did.
                    citaDetalleActivity.updateAppointment();
                    new Handler().postDelayed(new CitaDetalleTask(citaDetalleActivity, 0), 1000L);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                return;
            }
            // Dismisses the confirmation dialog and then starts an AppointmentTask that is built
            // only from the online detail activity.
            case 8: {
                ((Dialog) local2).dismiss();
                CitaDetalleOnlineActivity detalleOnlineActivity = ((CitaOptionsClickListener) local1).activity;
                new AppointmentTask(detalleOnlineActivity).execute();
                return;
            }
            // The target is an AppointmentTask whose owner is the online detail activity. A
            // boolean flag set to true is saved in the encrypted preferences before the dialog
            // closes and the activity finishes.
            case 9: {
                AppointmentTask appointmentTask = (AppointmentTask) local1;
                CitaDetalleOnlineActivity onlineActivity = (CitaDetalleOnlineActivity) appointmentTask.owner;
                DialogHelper.saveFlag(-2116287023691255451L, AppUtils.getEncryptedPrefs(onlineActivity.activity).edit(), true);
                ((Dialog) local2).dismiss();
                CitaDetalleOnlineActivity detalleOnlineActivity1 = (CitaDetalleOnlineActivity) appointmentTask.owner;
                // The isFinishing check keeps finish from being requested a second time when the
                // activity is already closing.
                if (!detalleOnlineActivity1.isFinishing()) {
                    detalleOnlineActivity1.finish();
                }
                return;
            }
            case 10:
                ((ConsultaPeticionesIdentificacionActivity) local1).requestIdentifications();
                ((Dialog) local2).dismiss();
                return;
            // Abandons the authorization flow. The dialog closes, the fragment back stack is
            // emptied, and the home, search and options fragments are shown in that order.
            case 11: {
                ((Dialog) local2).dismiss();
                AutorizacionFragment autorizacionFragment = (AutorizacionFragment) local1;
                SolicitarAutorizacionActivity solicitarAutorizacionActivity = autorizacionFragment.activity;
                androidx.fragment.app.FragmentManager fragmentManager = solicitarAutorizacionActivity.getSupportFragmentManager();
                // Pop every entry of the back stack
                for(int index = 0; index < fragmentManager.getBackStackEntryCount(); ++index) {
                    fragmentManager.popBackStack();
                }

                solicitarAutorizacionActivity.showHomeFragment();
                solicitarAutorizacionActivity.showSearchFragment();
                autorizacionFragment.activity.showOptionsFragment();
                return;
            }
            // Saves a flag set to true in the encrypted preferences and then finishes the
            // appointment detail activity. The dialog is dismissed first so it does not outlive
            // the activity.
            case 12: {
                ((Dialog) local2).dismiss();
                DetalleCitaClickListener detalleCitaClickListener = (DetalleCitaClickListener) local1;
                DialogHelper.saveFlag(-2116469396592578203L, AppUtils.getEncryptedPrefs(detalleCitaClickListener.activity.context).edit(), true);
                detalleCitaClickListener.activity.finish();
                return;
            }
            // The UiActionRunnable with code 23 is posted, 300 ms ahead, before the host may be
            // finished. It is scheduled whether or not finishOnCancel ends the activity.
            case 13: {
                ((Dialog) local2).dismiss();
                new Handler().postDelayed(new UiActionRunnable(23, this), 300L);
                PedirCitaFragment pedirCitaFragment = (PedirCitaFragment) local1;
                if (pedirCitaFragment.finishOnCancel) {
                    pedirCitaFragment.hostActivity.finish();
                }
                return;
            }
            // The payload is the OnDateSetListener that receives the picked date. The picker opens
            // on the fragment's calendar date. Calendar.MONTH (field 2) is zero-based, which is
            // also what DatePickerDialog expects, so no adjustment is needed.
            case 14: {
                PedirCitaFragment pedirCitaFragment = (PedirCitaFragment) local1;
                CitaActivityBase hostActivity = pedirCitaFragment.hostActivity;
                DatePickerDialog datePickerDialog = new DatePickerDialog(hostActivity, 2131886324, (DatePickerDialog.OnDateSetListener) local2,pedirCitaFragment.calendar.get(1), pedirCitaFragment.calendar.get(2), pedirCitaFragment.calendar.get(5));
                // Dates from today up to two years ahead
                Calendar instance = Calendar.getInstance();
                // The minimum is the current instant, so today stays selectable and earlier days
                // are blocked. The maximum is the same instant moved forward by two calendar
                // years.
                datePickerDialog.getDatePicker().setMinDate(instance.getTimeInMillis());
                instance.add(1, 2);
                datePickerDialog.getDatePicker().setMaxDate(instance.getTimeInMillis());
                datePickerDialog.show();
                return;
            }
            // Opens a 24-hour time picker that starts at the fragment calendar's HOUR_OF_DAY
            // (field 11) and MINUTE (field 12). The picked time goes to the OnTimeSetListener held
            // in the payload.
            case 15: {
                PedirCitaFragment pedirCitaFragment = (PedirCitaFragment) local1;
                new TimePickerDialog(pedirCitaFragment.hostActivity, 2131886324, (TimePickerDialog.OnTimeSetListener) local2,pedirCitaFragment.calendar.get(11), pedirCitaFragment.calendar.get(12),true).show();
                return;
            }
            // Toggles the fragment's checked option and its ImageView icon. Unchecking always
            // happens directly. Checking goes ahead only when the permission check returns 0, the
            // granted value. Otherwise an explanation dialog opens and checked stays false.
            case 16: {
                PedirCitaFragment pedirCitaFragment = (PedirCitaFragment) local1;
                boolean bol1 = pedirCitaFragment.checked;
                ImageView imageView = (ImageView) local2;
                SharedPreferences preferences;
                Dialog dialog1;
                boolean bol2;
                TextView textView;
                TextView textView3;
                if (!bol1) {
                    preferences = AppUtils.getPrefs(pedirCitaFragment.hostActivity);
                    if (PermissionHelper.check(pedirCitaFragment.hostActivity, StringDecryptor.decrypt(-2116476135396265627L)) != 0) {
                        // bol1 is reused here: it now holds a stored preference flag, and it is
                        // forced to false when a rationale should be shown. That flag picks the
                        // longer message and the other button label, and it is passed on to
                        // PermissionDialogClickListener with code 8.
                        bol1 = preferences.getBoolean(StringDecryptor.decrypt(-2116476281425153691L), false);
                        if (pedirCitaFragment.shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116476358734565019L))) {
                            bol1 = false;
                        }
                        dialog1 = new Dialog(pedirCitaFragment.hostActivity);
                        DialogHelper.setupDialog(dialog1, 1, android.R.color.transparent, 2131492965, false);
                        dialog1.setCanceledOnTouchOutside(false);
                        ((TextView)dialog1.findViewById(2131297920)).setText(pedirCitaFragment.getText(2131821127));
                        textView = (TextView)dialog1.findViewById(2131297738);
                        if (bol1) {
                            textView.setText(pedirCitaFragment.getText(2131821220) + StringDecryptor.decrypt(-2116476504763453083L) + pedirCitaFragment.getText(2131821287) + StringDecryptor.decrypt(-2116476513353387675L));
                        } else {
                            textView.setText(pedirCitaFragment.getText(2131821220) + StringDecryptor.decrypt(-2116476521943322267L));
                        }

                        textView3 = (TextView)dialog1.findViewById(2131296818);
                        if (bol1) {
                            textView3.setText(pedirCitaFragment.getText(2131820608));
                        }

                        textView3.setOnClickListener((new PermissionDialogClickListener(this, dialog1, bol1, preferences, 8)));
                        ((TextView)dialog1.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog1, 18));
                        dialog1.show();
                    } else {
                        // XOR with true negates the current value. For example, false becomes
                        // true, and the icon switches to resource 2131230910.
                        bol1 = pedirCitaFragment.checked ^ true;
                        pedirCitaFragment.checked = bol1;
                        if (bol1) {
                            imageView.setImageResource(2131230910);
                        } else {
                            imageView.setImageResource(2131230907);
                        }
                    }
                } else {
                    // This is reached only when checked was already true, so bol2 always ends up
                    // false and the unchecked icon 2131230907 is shown.
                    bol2 = pedirCitaFragment.checked ^ true;
                    pedirCitaFragment.checked = bol2;
                    if (bol2) {
                        imageView.setImageResource(2131230910);
                    } else {
                        imageView.setImageResource(2131230907);
                    }
                }

                return;
            }
            // Toggles the shown provider as a favourite. Removing sends AppointmentTask mode 4
            // with the favourite id. Adding sends mode 5 with the whole provider, starts an
            // ImageDownloadTask with the provider's ids and coordinates, and logs an analytics
            // event with NetworkId. The event name depends on isSportsUser.
            case 17: {
                InfoMedico2Activity infoMedico2Activity = (InfoMedico2Activity) local1;
                boolean result = AppUtils2.containsProvider(infoMedico2Activity.favoriteProviders, infoMedico2Activity.provider);
                ImageView imageView = (ImageView) local2;
                if (result) {
                    // remove uses the list's equals matching, while membership was decided by
                    // AppUtils2.containsProvider, so the two checks can judge equality in
                    // different ways.
                    infoMedico2Activity.favoriteProviders.remove(infoMedico2Activity.provider);
                    imageView.setImageResource(2131231062);
                    InfoMedico2Activity infoMedico2Activity2 = infoMedico2Activity.activity;
                    String idFavorito = infoMedico2Activity.provider.idFavorito;
                    new AppointmentTask(infoMedico2Activity2, idFavorito, 4).execute();
                } else {
                    infoMedico2Activity.favoriteProviders.add(infoMedico2Activity.provider);
                    imageView.setImageResource(2131231066);
                    InfoMedico2Activity infoMedico2Activity2 = infoMedico2Activity.activity;
                    DatosProvider providerPadre = infoMedico2Activity.provider;
                    new AppointmentTask(infoMedico2Activity2, providerPadre, 5).execute();
                    new ImageDownloadTask(infoMedico2Activity.activity, infoMedico2Activity.provider.ProviderId, infoMedico2Activity.provider.ProviderTypeId, infoMedico2Activity.provider.Latitude, infoMedico2Activity.provider.Longitude).execute(new String[0]);
                    HashMap params = new HashMap();
                    params.put(StringDecryptor.decrypt(-2116550927956758171L), infoMedico2Activity.provider.NetworkId);
                    if (!infoMedico2Activity.isSportsUser) {
                        AppUtils.logEventWithParams(infoMedico2Activity.activity, StringDecryptor.decrypt(-2116550945136627355L), params);
                    } else {
                        AppUtils.logEventWithParams(infoMedico2Activity.activity, StringDecryptor.decrypt(-2116551065395711643L), params);
                    }
                }
                // The User singleton gets the same list object, so later edits to
                // favoriteProviders on this screen also show through User.
                User.getInstance().listamedicosfavoritos = infoMedico2Activity.favoriteProviders;
                return;
            }
            // Sets a boolean preference to true and then moves to ModificarCitaOnlineActivity with
            // an integer extra of 3, the simplified-view flag and a true extra. apply writes in
            // the background but updates the in-memory preferences at once.
            case 18: {
                SharedPreferences preferences2 = (SharedPreferences) local2;
                SharedPreferences.Editor editor = preferences2.edit();
                editor.putBoolean(StringDecryptor.decrypt(-2116641452982455963L), true);
                editor.apply();
                OnlineAppointmentFragment onlineAppointmentFragment = (OnlineAppointmentFragment) local1;
                CitaActivityBase citaActivityBase = onlineAppointmentFragment.activity;
                Intent intent = new Intent(citaActivityBase,ModificarCitaOnlineActivity.class);
                intent.putExtra(StringDecryptor.decrypt(-2116641521701932699L), 3);
                intent.putExtra(StringDecryptor.decrypt( -2116641556061671067L), onlineAppointmentFragment.isSimplifiedView);
                intent.putExtra(StringDecryptor.decrypt(-2116641624781147803L), true);
                onlineAppointmentFragment.startActivity(intent);
                ((ModificarCitaOnlineActivity)onlineAppointmentFragment.activity).finish();
                return;
            }
            // The poliza and the selected person are stored on ProductoActivity before
            // DatosPersonalesFragment is shown, so they are already set when the dialog fragment
            // appears.
            case 19: {
                ViewTypeAdapter viewTypeAdapter = (ViewTypeAdapter) local1;
                PolizaListFragment polizaListFragment = (PolizaListFragment) viewTypeAdapter.target;
                ProductoActivity productoActivity = polizaListFragment.activity;
                productoActivity.poliza = (Poliza) local2;
                productoActivity.datosPersonales = polizaListFragment.findSelectedPerson();
                androidx.fragment.app.DialogFragment datosPersonalesFragment = new DatosPersonalesFragment();
                androidx.fragment.app.FragmentManager fragmentManager = ((PolizaListFragment) viewTypeAdapter.target).activity.getSupportFragmentManager();
                datosPersonalesFragment.show(com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager), StringDecryptor.decrypt(-2116667218491264667L));
                return;
            }
            // Has three exclusive branches. useBackImage opens the card request screen. An
            // unloaded card that is not a placeholder flips to show its other side. A placeholder
            // opens license capture. An already loaded, non-placeholder card does nothing on
            // click.
            case 20: {
                LicenseDetailFragment licenseDetailFragment = (LicenseDetailFragment) local1;
                if (licenseDetailFragment.useBackImage) {
                    int position = LicenseDetailFragment.DEFAULT_POSITION;
                    StringDecryptor.decrypt(-2116679661011521179L);
                    String numeroTarjeta = licenseDetailFragment.card.NUMERO_TARJETA;
                    int a1 = AppUtils.logLevel;
                    androidx.fragment.app.FragmentActivity host = licenseDetailFragment.hostActivity;
                    Intent intent2 = new Intent(host, SolicitudTarjetasActivity.class);
                    // The extra is the card number and the plastic type code joined with nothing
                    // in between.
                    intent2.putExtra(StringDecryptor.decrypt(-2116679759795768987L),licenseDetailFragment.card.NUMERO_TARJETA + licenseDetailFragment.card.COD_TIPO_PLASTICO);
                    licenseDetailFragment.startActivity(intent2);

                } else if (!licenseDetailFragment.isLoaded && !licenseDetailFragment.showsPlaceholder) {
                    // isLoaded is set before the flip animation starts. A second tap during or
                    // after the flip therefore matches no branch and cannot flip the card again.
                    licenseDetailFragment.isLoaded = true;
                    // The animations are cleared after the flip and the current child is set
                    // again, so later child changes happen without animation. A
                    // DeferredActionRunnable with code 8 then runs one second later.
                    CompatUtils.flipWithAnimation(((ViewFlipper) local2), FlipDirection.LEFT_RIGHT);
                    ((ViewFlipper) local2).setInAnimation(null);
                    ((ViewFlipper) local2).setOutAnimation(null);
                    ((ViewFlipper) local2).setDisplayedChild(((ViewFlipper) local2).getDisplayedChild());
                    new Handler().postDelayed(new DeferredActionRunnable(8, this), 1000L);
                } else if (licenseDetailFragment.showsPlaceholder) {
                    androidx.fragment.app.FragmentActivity placeholderHost = licenseDetailFragment.hostActivity;
                    Intent intent3 = new Intent(placeholderHost, CapturaLicenciaActivity2.class);
                    licenseDetailFragment.startActivity(intent3);
                }
                return;
            }
            // Dismisses the dialog and then finishes the RealizadoresActivity that owns the
            // LoadTask given as target.
            case 21:
                ((Dialog) local2).dismiss();
                ((RealizadoresActivity) ((LoadTask) local1).owner).finish();
                return;
            // Dismisses the dialog and then sends a back press to the fragment's activity, which
            // lets that activity's usual back handling decide where to go.
            case 22:
                ((Dialog) local2).dismiss();
                ((PedirCitaFragment2) local1).activity.onBackPressed();
                return;
            // Dismisses the dialog and then runs a DeferredActionRunnable with code 17 after 300
            // ms, so that the follow-up starts once the dialog has closed.
            case 23:
                ((Dialog) local2).dismiss();
                new Handler().postDelayed(new DeferredActionRunnable(17, this), 300L);
                return;
            default: {
                // Share the current page URL
                String action = StringDecryptor.decrypt(-2115708951157984923L);
                Intent intent = new Intent(action);
                String mimeType = StringDecryptor.decrypt(-2115709067122101915L);
                intent.setType(mimeType);
                String extraKey = StringDecryptor.decrypt(-2115709114366742171L);
                WebView webView = (WebView)local2;
                // getUrl can return null when the WebView has not loaded a page, and in that case
                // the shared extra is null.
                intent.putExtra(extraKey, webView.getUrl());
                VisorWebPagosActivity activity = (VisorWebPagosActivity)local1;
                activity.startActivity(Intent.createChooser(intent, activity.getString(2131820756)));
            }
        }
    }

    /**
     * Builds the same handler as ClickHandler(viewTypeAdapter, 19, poliza). A click then stores
     * the poliza on ProductoActivity and opens the personal data dialog. datosPolizaAP is not
     * stored in any field.
     */
    public ClickHandler(ViewTypeAdapter viewTypeAdapter, Poliza poliza, DatosPolizaAP datosPolizaAP) {

        this.kind = 19;
        this.target = viewTypeAdapter;
        this.payload = poliza;
    }


}
