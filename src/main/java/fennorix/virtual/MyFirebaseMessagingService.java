/*
 * Turns each Firebase message into a stored entry and a shown notification. onMessageReceived
 * copies the payload keys into a NotificacionPush, using default strings for missing keys. It
 * merges that push into the per-user list kept by AppUtils, replacing an entry with the same
 * payload id or else prepending it, and saves the list. It then sets up a notification channel,
 * builds big-text or picture content, picks the activity a tap opens, and posts the notification
 * by tag or by numeric id. The image download runs synchronously on the calling thread, so the
 * method returns only after the download finishes or fails.
 */
package fennorix.virtual;

import static strings.StringDecoder.decode;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Notificaciones.NotificacionPush;
import fennorix.virtual.Notificaciones.NotificacionesActivity;
import fennorix.virtual.Notificaciones.NotificationBuilderHelper;
import fennorix.virtual.Notificaciones.NotificationCanceller;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.Utils.ActivityLifecycleTracker;
import fennorix.virtual.Utils.AppUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import helpers.StringConcat;
import notifications.NotificationBuilder;
import notifications.NotificationPoster;
import notifications.PictureStyle;
import notifications.TextStyle;
import app.fonts.util.CompatUtils;
import logging.BottomSheetCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = decode(-2116630552355458715L);

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        decode(-2116629229505531547L);
        decode(-2116629323994812059L);
        remoteMessage.getFrom();

        int badge = AppUtils.DEFAULT_CODE;

        // Check if message contains a data payload.
        if (remoteMessage.getData()
                .size() > 0) {
            decode(-2116629354059583131L);
            decode(-2116629448548863643L);
            Objects.toString(remoteMessage.getData());

            decode(-2116629547333111451L);

            decode(-2116629641822391963L);
            Objects.toString(remoteMessage.getNotification());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            decode(-2116629774966378139L);
            decode(-2116629869455658651L);
            remoteMessage.getMessageId();
            decode(-2116629981124808347L);
            decode(-2116630075614088859L);
            String notificationBody = remoteMessage.getNotification()
                    .getBody();
            decode(-2116630195873173147L);
            decode(-2116630290362453659L);
            String notificationTitle = remoteMessage.getNotification()
                    .getTitle();
        }

        // Each field below takes the payload value when its key exists and otherwise a fixed
        // default string.
        Map<String, String> data = remoteMessage.getData();
        NotificacionPush pushData = new NotificacionPush();
        pushData.titulo = data.containsKey(decode(-2116631754946301595L)) ? data.get(decode(-2116631754946301595L))
                : decode(-2116631806485909147L);
        pushData.mensaje = data.containsKey(decode(-2116631832255712923L)) ? data.get(decode(-2116631832255712923L))
                : decode(-2116631875205385883L);
        pushData.idUsuario = data.containsKey(decode(-2116631879500353179L)) ? data.get(decode(-2116631879500353179L))
                : decode(-2116631948219829915L);
        pushData.detalle = data.containsKey(decode(-2116631956809764507L)) ? data.get(decode(-2116631956809764507L))
                : decode(-2116632034119175835L);

        pushData.id = data.containsKey(decode(-2116632038414143131L)) ? data.get(decode(-2116632038414143131L))
                : decode(-2116632107133619867L);

        pushData.prioridad = data.containsKey(decode(-2116632115723554459L)) ? data.get(decode(-2116632115723554459L))
                : decode(-2116632167263162011L);

        if (data.containsKey(decode(-2116632171558129307L))) {
            data.get(decode(-2116632193032965787L));
        } else {
            decode(-2116632214507802267L);
        }
        pushData.imagenUrl = data.containsKey(decode(-2116632218802769563L)) ? data.get(decode(-2116632218802769563L))
                : decode(-2116632278932311707L);

        if (data.containsKey(decode(-2116632283227279003L))) {
            data.get(decode(-2116632308997082779L));
        } else {
            decode(-2116632334766886555L);
        }
        pushData.datosAccion = data.containsKey(decode(-2116632339061853851L)) ? data.get(decode(-2116632339061853851L))
                : decode(-2116632373421592219L);

        if (data.containsKey(decode(-2116632377716559515L))) {
            data.get(decode(-2116632433551134363L));
        } else {
            decode(-2116632489385709211L);
        }
        if (data.containsKey(decode(-2116632493680676507L))) {
            data.get(decode(-2116632528040414875L));
        } else {
            decode(-2116632562400153243L);
        }
        if (data.containsKey(decode(-2116632566695120539L))) {
            data.get(decode(-2116632596759891611L));
        } else {
            decode(-2116632626824662683L);
        }
        if (data.containsKey(decode(-2116632631119629979L))) {
            data.get(decode(-2116632674069302939L));
        } else {
            decode(-2116632717018975899L);
        }
        if (data.containsKey(decode(-2116632721313943195L))) {
            data.get(decode(-2116632747083746971L));
        } else {
            decode(-2116632772853550747L);
        }

        pushData.color = data.containsKey(decode(-2116632777148518043L)) ? data.get(decode(-2116632777148518043L))
                : decode(-2116632828688125595L);
        pushData.tag = data.containsKey(decode(-2116632832983092891L)) ? data.get(decode(-2116632832983092891L))
                : decode(-2116632867342831259L);
        pushData.accionClick = data.containsKey(decode(-2116632871637798555L)) ? data.get(decode(-2116632871637798555L))
                : decode(-2116632948947209883L);
        pushData.datosExtra = data.containsKey(decode(-2116632953242177179L)) ? data.get(decode(-2116632953242177179L))
                : decode(-2116633013371719323L);

        // The reception time in milliseconds becomes the push's date.
        Calendar c = Calendar.getInstance();
        pushData.fecha = c.getTimeInMillis();

        int currentNotId = NotificationCanceller.defaultId;

        //--------------------------------------------------------------------------
        // GUARDAR NOTIFICACIONES
        //--------------------------------------------------------------------------
        decode(-2116633597487271579L);
        decode(-2116633683386617499L);
        // The stored list is keyed by the user id from the payload, not by the logged-in user, so
        // a push for another account on this device goes into that account's list.
        List<Notificacion> notificaciones = AppUtils.loadNotificacionesGuardadas(this, pushData.idUsuario);
        if (notificaciones == null) {
            notificaciones = new ArrayList<Notificacion>();
        }
        // The local id is the current time in milliseconds as text. It is read separately from
        // fecha, so it may differ from it by a few milliseconds.
        String id = String.valueOf(Calendar.getInstance().getTimeInMillis());
        Notificacion notificacion = new Notificacion(id, pushData.titulo, pushData.mensaje, true, pushData);
        boolean contieneNoti = false;
        try {
            if (notificaciones.size() > 0) {
                for (int i = 0; i < notificaciones.size(); i++) {
                    Notificacion not = notificaciones.get(i);
                    // Entries match on the payload id, not the local id. A repeated push with the
                    // same payload id replaces the old entry at its position: for example, stored
                    // payload ids 5 and 7 with an incoming 7 still give 5 and 7, with the second
                    // entry refreshed.
                    if (notificacion.dataFirebase.id.contentEquals(not.dataFirebase.id)) {
                        decode(-2116635332654059163L);
                        decode(-2116635418553405083L);
                        new Gson().toJson(notificacion);
                        int current = AppUtils.DEFAULT_CODE;
                        notificaciones.set(i, notificacion);
                        decode(-2116635525927587483L);
                        decode(-2116635611826933403L);
                        new Gson().toJson(notificaciones.get(i));
                        contieneNoti = true;
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            // A stored entry without dataFirebase, or a null id on either side, throws
            // NullPointerException here. contieneNoti then stays false and the push is prepended
            // as new.
            exception.printStackTrace();
        }
        // Si no estaba ya en la lista (o hubo un error) se añade al principio
        if (!contieneNoti) {
            // New pushes go to index 0, so newer pushes come before older ones.
            notificaciones.add(0, notificacion);
            decode(-2116635757855821467L);
            decode(-2116635843755167387L);
            new Gson().toJson(notificacion);
            int current = AppUtils.DEFAULT_CODE;
        }

        // The list is saved before any notification work. If a later step throws, the message is
        // still stored.
        AppUtils.saveListForKey(this, notificaciones, pushData.idUsuario);

        // Becomes true only when a tracker instance exists, a user is loaded, the payload user id
        // equals that user's id, sessionCount is above 1 and the application reports itself in the
        // foreground. A plain tap then opens the notifications screen instead of restarting
        // MainActivity.
        boolean isNotificacionesActivity = false;
        ActivityLifecycleTracker session = ActivityLifecycleTracker.instance;
        if (session != null) {
            decode(-2116635014826479259L);
            decode(-2115621982365208219L);
            decode(-2115622029609848475L);
            decode(-2115622076854488731L);
            decode(-2115622128394096283L);
            DatosUsuario usuario = User.getInstance().usuario;
            if (usuario != null) {
                decode(-2116635100725825179L);
                decode(-2116635186625171099L);
                decode(-2116635229574844059L);
                // The cast requires the application object to be a MyApplication.
                if (pushData.idUsuario.equals(usuario.IdUsuario) && session.sessionCount > 1
                        && ((MyApplication) getApplicationContext()).foreground == true) {
                    isNotificacionesActivity = true;
                }
            }
        }

        // --------------------------------------------------------------------------------------
        // --------------------------------------------------------------------------------------

        decode(-2116633756401061531L);
        decode(-2116633842300407451L);
        // The default channel id comes from resources and is replaced only on the low-priority
        // path. The builder below uses this id on every API level.
        String idCanal = getString(R.string.default_notification_channel_id);
        String prioridad = pushData.prioridad;
        // Channels exist only from Android 8.0 (API 26). Older versions get the priority set on
        // the builder further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String canal = decode(-2116633898134982299L); // The channel for the notification
            int importancia;
            // A priority equal to one specific string selects the low-importance channel, with its
            // own id and name. Any other value, including an empty one, gets IMPORTANCE_HIGH on
            // the default channel.
            if (AppUtils.isNotEmpty(prioridad) && prioridad.contentEquals(decode(-2116633984034328219L))) {
                canal = decode(-2116634014099099291L);
                idCanal = getString(R.string.poca_prioridad_notification_channel_id);
                importancia = NotificationManager.IMPORTANCE_LOW;
            } else {
                importancia = NotificationManager.IMPORTANCE_HIGH;
            }

            NotificationChannel mChannel = NotificationBuilderHelper.createChannel(importancia, idCanal, canal);
            NotificationBuilderHelper.enableLights(mChannel);
            NotificationManager mNotificationManager = getSystemService(NotificationManager.class);
            // Android does not change the importance of a channel that already exists, so the
            // importance chosen here applies only when each channel id is first created.
            mNotificationManager.createNotificationChannel(mChannel);

        }

        String title = pushData.titulo;
        String imagenUrl = pushData.imagenUrl;
        String mensaje = pushData.mensaje;
        String detalle = pushData.detalle;

        // These stay null or false unless an image URL is given and its download returns a bitmap;
        // only then is the picture style used.
        PictureStyle pushStyle = null;
        Bitmap bitmapBigPicture = null;
        boolean loadImageSuccess = false;
        if (imagenUrl != null && imagenUrl.isEmpty() == false) {
            // Notificacion push con bigPicture
            pushStyle = new PictureStyle();
            if (AppUtils.isNotEmpty(title)) {
                pushStyle.title = NotificationBuilder.limitText(title);
            }
            // When both texts exist, the summary starts from l(detalle) and is followed by a fixed
            // string and mensaje. Otherwise it falls back to detalle alone, and then to mensaje
            // even if mensaje is empty.
            if (AppUtils.isNotEmpty(mensaje) && AppUtils.isNotEmpty(detalle)) {
                pushStyle.summary = NotificationBuilder.limitText(com.google.android.gms.internal.firebase_ml.a2_2.l(detalle)
                        .append(decode(-2116634185897791131L)).append(mensaje).toString());

                pushStyle.summarySet = true;
            } else if (AppUtils.isNotEmpty(detalle)) {
                pushStyle.summary = NotificationBuilder.limitText(detalle);
                pushStyle.summarySet = true;
            } else {
                pushStyle.summary = NotificationBuilder.limitText(mensaje);
                pushStyle.summarySet = true;
            }

            try {
                ImageLoader imageLoader = ImageLoader.getInstance();

                try {
                    // The loader is configured on every image push, with memory and disk caching,
                    // the empty drawable for loading, empty URI and failure, and an unlimited disk
                    // cache in the directory from getDiskCacheDir. A failure here is only logged,
                    // and loading is still attempted.
                    File folder = CompatUtils.getDiskCacheDir(this, true);

                    DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
                    options.cacheOnDisk(true);
                    options.cacheInMemory(true);
                    options.showImageOnLoading(R.drawable.empty);
                    options.showImageForEmptyUri(R.drawable.empty);
                    options.showImageOnFail(R.drawable.empty);
                    options.displayer(new SimpleBitmapDisplayer());
                    DisplayImageOptions displayOptions = options.build();
                    ImageLoaderConfiguration.Builder configuration = new ImageLoaderConfiguration.Builder(this);

                    configuration.defaultDisplayImageOptions(displayOptions);

                    configuration.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());

                    UnlimitedDiskCache cache = new UnlimitedDiskCache(folder, null, new HashCodeFileNameGenerator());
                    configuration.diskCache(cache);
                    imageLoader.init(configuration.build());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                try {
                    decode(-2116634203077660315L);
                    decode(-2116634288977006235L);
                    int current = AppUtils.DEFAULT_CODE;
                    // loadImageSync blocks until the image is fetched or fails, which holds up the
                    // rest of this method.
                    bitmapBigPicture = imageLoader.loadImageSync(imagenUrl);
                    // A null bitmap leaves loadImageSuccess false, so the notification falls back
                    // to big text with the default large icon.
                    if (bitmapBigPicture != null) {
                        pushStyle.picture = bitmapBigPicture;
                        pushStyle.largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icup);
                        pushStyle.largeIconSet = true;
                        loadImageSuccess = true;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }


        // The default_red resource colour is used when the payload colour is empty or cannot be
        // parsed.
        int defaultColor = getColor(R.color.default_red);
        String color = pushData.color;
        int intColor = defaultColor;
        if (AppUtils.isNotEmpty(color)) {
            // Color.parseColor accepts forms like #RRGGBB, #AARRGGBB or a colour name and throws
            // IllegalArgumentException otherwise, in which case the default colour is kept.
            try {
                intColor = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        decode(-2116634349106548379L);
        // The collapsed text shows detalle when it is present, and mensaje otherwise.
        String subtituloBigText = mensaje;
        if (AppUtils.isNotEmpty(detalle)) {
            subtituloBigText = detalle;
        }
        decode(-2116634353401515675L);
        // When both exist, the expanded text joins l(detalle) and mensaje, using one of two
        // concatenation patterns depending on whether an image URL was sent. With only detalle it
        // shows detalle, and otherwise mensaje.
        String bigText = mensaje;
        if (AppUtils.isNotEmpty(detalle) && AppUtils.isNotEmpty(mensaje)) {

            if (imagenUrl == null || imagenUrl.isEmpty()) {
                bigText = StringConcat.build(-2116634374876352155L,
                        com.google.android.gms.internal.firebase_ml.a2_2.l(detalle), mensaje);
            } else {
                bigText = StringConcat.build(-2116634357696482971L,
                        com.google.android.gms.internal.firebase_ml.a2_2.l(detalle), mensaje);
            }

        } else if (AppUtils.isNotEmpty(detalle)) {
            bigText = detalle;
        }

        // setear el modo que tendra la notificacion (icono, textos, estilo, color, luces)
        NotificationBuilder mBuilder = new NotificationBuilder(this, idCanal);
        // The icon, lights and flags are set directly on the builder's Notification object.
        // DEFAULT_LIGHTS together with FLAG_SHOW_LIGHTS asks for the device's default light
        // behaviour.
        Notification notification = mBuilder.notification;
        notification.icon = R.drawable.notifications;
        // The title, collapsed text and big text all pass through limitText before use.
        mBuilder.contentTitle = NotificationBuilder.limitText(title);
        mBuilder.contentText = NotificationBuilder.limitText(subtituloBigText);
        TextStyle bigTextStyle = new TextStyle();
        bigTextStyle.bigText = NotificationBuilder.limitText(bigText);
        mBuilder.setStyle(bigTextStyle);
        mBuilder.color = intColor;
        notification.defaults = Notification.DEFAULT_LIGHTS;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;

        // generar Notif. mediante un "intent"
        Intent intent = null;
        // A click action equal to one specific string, together with non-empty datosAccion, opens
        // TransparenteActivity2 with the whole push as JSON. Every other push opens either the
        // notifications screen or MainActivity.
        String accionClick = pushData.accionClick;
        if (AppUtils.isNotEmpty(accionClick) && accionClick.contentEquals(decode(-2116634675524062875L))
                && AppUtils.isNotEmpty(pushData.datosAccion)) {
            intent = new Intent(this, TransparenteActivity2.class);
            intent.putExtra(decode(-2116634709883801243L), new Gson().toJson(pushData));
        } else {
            decode(-2116634748538506907L);
            decode(-2116634834437852827L);
            if (isNotificacionesActivity) {
                // This branch carries no extras and no flags.
                intent = new Intent(this, NotificacionesActivity.class);
            } else {
                // A payload user id that is not an integer, such as an empty string or null,
                // leaves 0 in the extra; for example, "123" gives 123.
                int idUsuario = 0;
                try {
                    idUsuario = Integer.valueOf(pushData.idUsuario);
                } catch (Exception e2) {
                }
                intent = new Intent(this, MainActivity.class);
                intent.putExtra(decode(-2116634894567394971L), idUsuario);
                intent.putExtra(decode(-2116634976171773595L), new Gson().toJson(pushData));
                // NEW_TASK together with CLEAR_TASK clears any existing task before MainActivity
                // starts, so the tap lands on a fresh main screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }

        PendingIntent pIntent = null;
        try {
            // Each notification uses a request code derived from its local id, so earlier
            // notifications keep their own extras.
            // If the FLAG_MUTABLE call throws, it is retried with FLAG_UPDATE_CURRENT alone.
            pIntent = PendingIntent.getActivity(this, id.hashCode(), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e2) {
            e2.printStackTrace();
            pIntent = PendingIntent.getActivity(this, id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // intent is assigned on every branch above, so the PendingIntent always wraps one of the
        // three activities.
        mBuilder.contentIntent = pIntent;

        // prepare is called while the big-text style is still set. The picture style, if any,
        // replaces it afterwards.
        mBuilder.prepare();

        // si todo OK cargamos el bitmap, si no el icono por defecto
        if (loadImageSuccess) {
            // When the picture loaded, its style replaces big text and the downloaded bitmap
            // becomes the large icon. Otherwise the icup drawable is the large icon.
            mBuilder.setStyle(pushStyle);
            mBuilder.setLargeIcon(bitmapBigPicture);
        } else {
            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icup);
            mBuilder.setLargeIcon(largeIcon);
        }

        String iden = pushData.id;
        // 6952 is the default id. A non-empty payload id that is not a valid integer keeps the
        // default.
        int notiId = 6952;
        if (AppUtils.isNotEmpty(iden)) {
            try {
                notiId = Integer.parseInt(iden);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        NotificationPoster notificationManager = new NotificationPoster(this);

        // Before Android 8.0, priority is set on the builder instead of on a channel. A match on a
        // fixed low-priority string gives PRIORITY_LOW, and everything else gives PRIORITY_HIGH.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (AppUtils.isNotEmpty(prioridad) && prioridad.contentEquals(decode(-2116634383466286747L))) {
                mBuilder.priority = Notification.PRIORITY_LOW;
            } else {
                mBuilder.priority = Notification.PRIORITY_HIGH;
            }
        }

        String idn = pushData.tag;
        // With a non-empty tag the id is always 6952 and notiId is ignored, so pushes are told
        // apart by their tag. Without a tag, the tag is null and notiId from the payload is used.
        if (AppUtils.isNotEmpty(idn)) {
            decode(-2116634413531057819L);
            decode(-2116634499430403739L);
            notificationManager.post(idn, 6952, mBuilder.build());
        } else {
            decode(-2116634542380076699L);
            decode(-2116634628279422619L);
            notificationManager.post(null, notiId, mBuilder.build());
        }

        decode(-2116630414916505243L);
        decode(-2116630509405785755L);

    }
}
