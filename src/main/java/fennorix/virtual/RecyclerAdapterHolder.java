/*
 * Backs three different RecyclerView lists with one adapter class: notifications from a
 * NotificationsFragment, appointments from a ListaCitasActivity, and provider entries from a
 * RealizadoresActivity. The kind fixed at construction picks the branch in every method, and owner
 * is cast to the matching screen on every call, so a mismatched pair fails with a
 * ClassCastException. The adapter keeps no copy of the data; it reads the owner's list on each
 * count and bind. onCreateViewHolder inflates a row and caches its child views in a holder, and
 * onBindViewHolder fills those views from the item at the position and attaches click listeners
 * that receive this adapter.
 */
package fennorix.virtual;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.Asistencias.AttachmentClickListener;
import fennorix.virtual.Notificaciones.NotificationClickListener;
import fennorix.virtual.Notificaciones.NotificationViewHolder;
import fennorix.virtual.Notificaciones.NotificationsFragment;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.CitaExtraInfo;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Utils.ImageDownloadTask;

import com.google.gson.Gson;

import java.io.File;
import java.util.Calendar;

import ru.rambler.libs.swipe_layout.SwipeLayout;

import strings.StringDecryptor;

public final class RecyclerAdapterHolder extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Any value other than 0 or 1 falls to the default branch in all three switches, so it selects
     * the provider list.
     */
    public final int kind; // 0=CitaHolder(ListaCitas), 1=NotificationViewHolder, else=CitaViewHolder
    /**
     * Read again on every call, so the adapter always shows the owner's current list and
     * selection.
     */
    public final Object owner;

    public RecyclerAdapterHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        // The notification and provider lists may be null and then count as empty, but
        // visibleCitas is used without a check and must already be set when the adapter is first
        // asked for its count.
        switch (kind) {
            case 1: {
                NotificationsFragment f = (NotificationsFragment) owner;
                return f.filteredNotifications != null ? f.filteredNotifications.size() : 0;
            }
            case 0: {
                ListaCitasActivity a = (ListaCitasActivity) owner;
                return a.visibleCitas.size();
            }
            default: {
                RealizadoresActivity a = (RealizadoresActivity) owner;
                return a.items != null ? a.items.size() : 0;
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        switch (kind) {
            case 1: {
                // Child views are looked up once here and kept in the holder, so binding a
                // recycled row does not search the view tree again.
                View view = com.google.android.gms.internal.firebase_ml.a2_2.c(parent, R.layout.row_notificaciones, parent, false);
                final NotificationViewHolder holder = new NotificationViewHolder(view);
                holder.titleView = view.findViewById(R.id.text_titular);
                holder.messageView = view.findViewById(R.id.text_mensajes);
                holder.dateView = view.findViewById(R.id.text_descripcion);
                holder.iconView = view.findViewById(R.id.renovar_icono);
                holder.contentLayout = view.findViewById(R.id.contentLayout);
                holder.leftActionLayout = view.findViewById(R.id.swipeleft);
                holder.rightActionLayout = view.findViewById(R.id.swiperight);
                holder.swipeLayout = view.findViewById(R.id.swipe1);
                return holder;
            }
            case 0: {
                View view = com.google.android.gms.internal.firebase_ml.a2_2.c(parent, R.layout.row_lista_citas, parent, false);
                final CitaHolder holder = new CitaHolder(view);
                holder.emptyText = view.findViewById(R.id.text_vacio);
                holder.dateText = view.findViewById(R.id.text_fecha);
                holder.nameText = view.findViewById(R.id.text_nombre);
                holder.typologyText = view.findViewById(R.id.text_tipologia);
                holder.timeText = view.findViewById(R.id.text_hora);
                holder.divider = view.findViewById(R.id.divider);
                holder.actionText = view.findViewById(R.id.text_accion);
                holder.iconView = view.findViewById(R.id.icono_cita);
                holder.infoLayout = view.findViewById(R.id.infoLayout);
                holder.detailsLayout = view.findViewById(R.id.detailsLayout);
                LinearLayout swipeLeftLayout = view.findViewById(R.id.swipeleft);
                holder.rowLayout = view.findViewById(R.id.row_cita);
                SwipeLayout swipeLayout = view.findViewById(R.id.swipe1);
                return holder;
            }
            default: {
                View view = com.google.android.gms.internal.firebase_ml.a2_2.c(parent, R.layout.row_listado_centromedico, parent, false);
                // The holder gets this adapter so that binding can reach the owner's selectedIndex
                // through holder1.adapter.
                return new CitaViewHolder(this, view);
            }
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, final int position) {
        switch (kind) {
            case 1: {
                final NotificationViewHolder h = (NotificationViewHolder) holder;
                // Each field is read by indexing filteredNotifications again with the same
                // position, so the list must not change during one bind.
                h.messageView.setText(((Notificacion) ((NotificationsFragment) owner).filteredNotifications.get(position)).titulo);
                Spanned html = Html.fromHtml(((Notificacion) ((NotificationsFragment) owner).filteredNotifications.get(position)).descripcion);
                h.dateView.setText(html);
                // Visibility is set in both cases because a recycled holder may still show the
                // icon from another row; the icon is visible only when espush is true.
                if (!((Notificacion) ((NotificationsFragment) owner).filteredNotifications.get(position)).espush) {
                    h.iconView.setVisibility(View.GONE);
                } else {
                    h.iconView.setVisibility(View.VISIBLE);
                }
                // If getFecha() throws, the raw fecha field is shown instead, so a bad date still
                // yields some text.
                try {
                    h.titleView.setText(((Notificacion) ((NotificationsFragment) owner).filteredNotifications.get(position)).getFecha());
                } catch (Exception ex) {
                    h.titleView.setText(((Notificacion) ((NotificationsFragment) owner).filteredNotifications.get(position)).fecha);
                }
                // The content area uses listener code 5, and the left and right swipe layouts use
                // modes 0 and 1; all of them capture the position as it is at bind time.
                final AttachmentClickListener cListener = new AttachmentClickListener(position, 5, this);
                h.contentLayout.setOnClickListener(cListener);
                final NotificationClickListener deleteListener = new NotificationClickListener(this, h, position, 0);
                h.leftActionLayout.setOnClickListener(deleteListener);
                final NotificationClickListener readListener = new NotificationClickListener(this, h, position, 1);
                h.rightActionLayout.setOnClickListener(readListener);
                break;
            }
            case 0: {
                final CitaHolder h = (CitaHolder) holder;
                // Both views are hidden first because holders are reused; they are then shown
                // again only for the rows that need them.
                h.emptyText.setVisibility(View.GONE);
                h.divider.setVisibility(View.GONE);
                ListaCitasActivity ac = (ListaCitasActivity) owner;
                // Position 0 carries the header of the first section; the text depends on
                // isVirtual.
                if (ac.visibleCitas.size() > 0 && position == 0) {
                    if (!ac.isVirtual) {
                        h.emptyText.setText(ac.getString(R.string.no_hay_citas_para_programar));
                    } else {
                        h.emptyText.setText(ac.getString(R.string.no_hay_consultas_para_confirmar));
                    }
                    h.emptyText.setVisibility(View.VISIBLE);
                }
                // The first row after the upcomingCitas entries carries the second header. For
                // example, with 3 upcoming items, positions 0 to 2 form the first section and
                // position 3 shows this text. With 0 upcoming items, both checks match at position
                // 0 and this text overwrites the first.
                if (ac.visibleCitas.size() > 0 && position == ac.upcomingCitas.size()) {
                    if (!ac.isVirtual) {
                        h.emptyText.setText(ac.getString(R.string.citas_ya_programadas));
                    } else {
                        h.emptyText.setText(ac.getString(R.string.consultas_ya_programadas));
                    }
                    h.emptyText.setVisibility(View.VISIBLE);
                }
                // Headers are placed by the size of upcomingCitas, but the row data comes from
                // visibleCitas, so the two lists must be in the same order with the upcoming
                // entries first.
                final Cita data = (Cita) ac.visibleCitas.get(position);
                // Each branch below then shows the one layout it uses.
                h.infoLayout.setVisibility(View.GONE);
                h.detailsLayout.setVisibility(View.GONE);
                //TuoTempo
                if (AppUtils.isNotEmpty(data.UrlProfesional) && data.UrlProfesional.contentEquals(StringDecryptor.decrypt(-2115704767859838619L))) {
                    // In virtual mode, both the info layout and the appointment icon are hidden
                    // for this kind of row.
                    if (!ac.isVirtual) {
                        h.infoLayout.setVisibility(View.VISIBLE);
                    } else {
                        h.infoLayout.setVisibility(View.GONE);
                        h.iconView.setVisibility(View.GONE);
                    }
                    // Notas is parsed as JSON. Any parse error or missing field jumps to the
                    // catch, which leaves whatever was already set and removes the row click
                    // handler.
                    try {
                        TuotempoDatosCita hoDatos = new Gson().fromJson(data.Notas, TuotempoDatosCita.class);
                        String fechacie = AppUtils2.reformatDate(hoDatos.start_date, StringDecryptor.decrypt(-2116560625992912539L), StringDecryptor.decrypt(-2116560673237552795L));
                        h.dateText.setText(android.support.v4.media.session.a_2.b(fechacie));
                        // The name comes from areaTitle when it is present, and otherwise from
                        // resourceName.
                        if (AppUtils.isNotEmpty(hoDatos.areaTitle)) {
                            h.nameText.setText(AppUtils.toCamelCase(hoDatos.areaTitle));
                        } else if (AppUtils.isNotEmpty(hoDatos.resourceName)) {
                            h.nameText.setText(AppUtils.toCamelCase(hoDatos.resourceName));
                        }
                        h.typologyText.setText(AppUtils.toCamelCase(hoDatos.typologyTitle));
                        String hora = hoDatos.startTime;
                        // The plain time is shown unless the screen is virtual and the device is
                        // not in the expected time zone; in that case a suffix built from two
                        // string resources is appended and the whole text is upper-cased.
                        if (!ac.isVirtual || AppUtils.hasExpectedTimeZone()) {
                            h.timeText.setText(hora);
                        } else {
                            hora += (StringDecryptor.decrypt(-2116560746251996827L)+ac.context.getString(R.string.hora_peninsula)+StringDecryptor.decrypt(-2116560759136898715L)+ac.context.getString(R.string.hora_espana)+StringDecryptor.decrypt(-2116560767726833307L)).toUpperCase();
                            h.timeText.setText(hora);
                        }
                        h.iconView.setImageResource(R.drawable.icono_cita_videoconsulta);
                        // A row click uses code 2 and carries the Cita itself, not only its
                        // position.
                        final ItemActionClickListener rowListener = new ItemActionClickListener(position, 2, this, data);
                        h.rowLayout.setOnClickListener(rowListener);
                        String s = ac.context.getString(R.string.action_unirse_a_la_consulta);
                        h.actionText.setText(s);
                        if (ac.isVirtual) {
                            // The start moment is parsed from start_date and startTime and then
                            // moved 10 minutes earlier, which opens the window in which the
                            // divider is shown.
                            Calendar inicio = AppUtils2.parseCalendar(hoDatos.start_date + StringDecryptor.decrypt(-2116560776316767899L) + hoDatos.startTime, StringDecryptor.decrypt(-2116560784906702491L));
                            Calendar c = Calendar.getInstance();
                            inicio.add(Calendar.MINUTE, -10);
                            // Worked example for a 10:00 start: inicio becomes 9:50. At 9:45 the
                            // check is before, so the divider is hidden and a delayed task is
                            // posted. At 9:55, inicio is moved back to 10:00 and the time is not
                            // after it, so the divider is visible. At 10:05 the time is past 10:00
                            // and the divider is hidden. An exact 10:00 still counts as visible.
                            if (c.before(inicio)) {
                                h.divider.setVisibility(View.GONE);
                                // A no-argument Handler uses the looper of the current thread,
                                // which is the UI thread during binding; the task gets this
                                // handler together with the holder and the parsed data.
                                Handler handler = new Handler();
                                Runnable r = new DelayedTask(hoDatos, h, handler);
                                handler.postDelayed(r, 100);
                            } else {
                                inicio.add(Calendar.MINUTE, 10);
                                if (c.after(inicio)) {
                                    h.divider.setVisibility(View.GONE);
                                } else {
                                    h.divider.setVisibility(View.VISIBLE);
                                }
                            }
                            // The divider click uses code 6 and gets both the Cita and its parsed
                            // data.
                            final MultiActionClickListener clickListener = new MultiActionClickListener(this, data, hoDatos, 6);
                            h.divider.setOnClickListener(clickListener);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        h.rowLayout.setOnClickListener(null);
                    }
                } else {
                    // For these rows the icon is reset and then only replaced when a cached bitmap
                    // exists.
                    h.detailsLayout.setVisibility(View.VISIBLE);
                    // A recycled row may hold another row's icon, or have it hidden.
                    h.iconView.setImageDrawable(null);
                    h.iconView.setVisibility(View.VISIBLE);
                    // Only the date part of FechaCita is reformatted between two patterns before
                    // display.
                    String fecha_reformateada = AppUtils2.reformatDate(AppUtils.datePart(data.FechaCita), StringDecryptor.decrypt(-2116560857921146523L), StringDecryptor.decrypt(-2116560905165786779L));
                    h.dateText.setText(android.support.v4.media.session.a_2.b(fecha_reformateada));
                    // NombreCentro is preferred. NombreProfesional is used only when it does not
                    // start with a given prefix, which keeps the JSON payload handled below out of
                    // the name field.
                    if (AppUtils.isNotEmpty(data.NombreCentro)) {
                        h.nameText.setText(AppUtils.toCamelCase(data.NombreCentro));
                    } else if (data.NombreProfesional != null && !data.NombreProfesional.startsWith(StringDecryptor.decrypt(-2116560978180230811L))) {
                        h.nameText.setText(AppUtils.toCamelCase(data.NombreProfesional));
                    }
                    h.typologyText.setText(AppUtils.toCamelCase(data.Especialidad));
                    // When the split gives at least two parts, the second part is shown as the
                    // time; otherwise fixed fallback text is shown.
                    String[] horas = data.FechaCita.split(StringDecryptor.decrypt(-2116560986770165403L));
                    if (horas.length > 1) {
                        h.timeText.setText(horas[1]);
                    } else {
                        h.timeText.setText(StringDecryptor.decrypt(-2116560995360099995L));
                    }
                    try {
                        // When NombreProfesional holds JSON provider data, the icon is read from a
                        // cache file named by ProviderId. If that file cannot be decoded, a
                        // download task starts and this bind leaves the icon empty.
                        // getExternalCacheDir() may return null, and the resulting exception is
                        // caught below.
                        if (AppUtils.isNotEmpty(data.NombreProfesional) && data.NombreProfesional.startsWith(StringDecryptor.decrypt(-2116561008245001883L))) {
                            CitaExtraInfo hoDatos = new Gson().fromJson(data.NombreProfesional, CitaExtraInfo.class);
                            File folder = ac.getExternalCacheDir();
                            // The cache file path is built from the cache folder and ProviderId,
                            // between fixed pieces of text.
                            Bitmap bm = BitmapFactory.decodeFile(folder.getAbsolutePath()+StringDecryptor.decrypt(-2116561016834936475L)+hoDatos.ProviderId+StringDecryptor.decrypt(-2116561068374544027L));
                            if (bm == null) {
                                // The task gets the provider id, type and coordinates; the bitmap
                                // it produces is only picked up when a later bind finds the file.
                                ImageDownloadTask task = new ImageDownloadTask(ac.context,hoDatos.ProviderId,hoDatos.ProviderTypeId,hoDatos.Latitude,hoDatos.Longitude);
                                task.execute();
                            } else {
                                h.iconView.setImageBitmap(bm);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The row click uses code 3 and gets the position only.
                    final MultiClickListener rowListener = new MultiClickListener(position, 3, this);
                    h.rowLayout.setOnClickListener(rowListener);
                }
                break;
            }
            default: {
                CitaViewHolder holder1 = (CitaViewHolder) holder;
                DatosProvider item = (DatosProvider) ((RealizadoresActivity) owner).items.get(position);
                String name = item.Name;
                holder1.tvName.setText(name);
                // The address starts from a fixed default, which AddressType replaces when
                // present. Each later part that is not empty is appended with its own separator,
                // in the order AddressName, Number, Floor, Letter, Stair, Portal, City; an empty
                // part is skipped together with its separator.
                String address = StringDecryptor.decrypt(-2115581579607854747L);
                if (AppUtils.isNotEmpty(item.AddressType)) {
                    address = item.AddressType;
                }
                if (AppUtils.isNotEmpty(item.AddressName)) {
                    address = com.google.android.gms.internal.firebase_ml.a2_2.l(address).append(StringDecryptor.decrypt(-2115581583902822043L)).append(item.AddressName).toString();
                }
                if (AppUtils.isNotEmpty(item.Number)) {
                    address = com.google.android.gms.internal.firebase_ml.a2_2.l(address).append(StringDecryptor.decrypt(-2115581592492756635L)).append(item.Number).toString();
                }
                if (AppUtils.isNotEmpty(item.Floor)) {
                    address = com.google.android.gms.internal.firebase_ml.a2_2.l(address).append(StringDecryptor.decrypt(-2115581605377658523L)).append(item.Floor).toString();
                }
                if (AppUtils.isNotEmpty(item.Letter)) {
                    address = com.google.android.gms.internal.firebase_ml.a2_2.l(address).append(StringDecryptor.decrypt(-2115581618262560411L)).append(item.Letter).toString();
                }
                if (AppUtils.isNotEmpty(item.Stair)) {
                    address = com.google.android.gms.internal.firebase_ml.a2_2.l(address).append(StringDecryptor.decrypt(-2115581631147462299L)).append(item.Stair).toString();
                }
                if (AppUtils.isNotEmpty(item.Portal)) {
                    address = com.google.android.gms.internal.firebase_ml.a2_2.l(address).append(StringDecryptor.decrypt(-2115581644032364187L)).append(item.Portal).toString();
                }
                if (AppUtils.isNotEmpty(item.City)) {
                    address = com.google.android.gms.internal.firebase_ml.a2_2.l(address).append(StringDecryptor.decrypt(-2115581656917266075L)).append(item.City).toString();
                }
                holder1.tvAddress.setText(address);
                // The second text line shows Phone1.
                holder1.tvDate.setText(item.Phone1);
                // The selection is compared with getAdapterPosition() instead of the bound
                // position. Exactly one of the two check images is set each time, so a recycled
                // row never keeps a stale check.
                int selectedIndex = ((RealizadoresActivity) holder1.adapter.owner).selectedIndex;
                int index = holder1.getAdapterPosition();
                if (selectedIndex == index) {
                    holder1.ivIcon.setImageResource(R.drawable.btn_check_on);
                } else {
                    holder1.ivIcon.setImageResource(R.drawable.btn_check_off);
                }
                break;
            }
        }
    }
}
