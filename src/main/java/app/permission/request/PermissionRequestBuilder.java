package app.permission.request;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.os.UserManager;

import com.google.android.gms.common.util.Clock;
import logging.EventLogger;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.clearcut.i1_2;
import com.google.android.gms.internal.clearcut.r1_2;
import com.google.android.gms.internal.clearcut.s1_2;
import com.google.android.gms.internal.clearcut.x1_2;
import com.google.android.gms.internal.clearcut.zzr;
import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;
import java.util.TimeZone;

/**
 * Which kind of value each field holds depends on the constructor. The EventLogger constructor
 * fills the fields for sendLogEvent, and the no-argument one leaves them for
 * startPermissionActivity. Each method casts the fields to the types it expects, so calling the
 * other method fails.
 */
public final class PermissionRequestBuilder {
    public Object permissionListener;
    public boolean settingButton;
    public Object rationaleConfirmText;
    public Object permissions;
    public int screenOrientation;
    public String deniedDialogCloseText;
    public Object context;

    public PermissionRequestBuilder(EventLogger logger, byte[] sourceExtension) {
        this.context = logger;
        this.screenOrientation = logger.logSource;
        this.deniedDialogCloseText = logger.uploadAccountName;
        this.rationaleConfirmText = logger.logSourceName;
        this.permissionListener = logger.qosTier;
        s1_2 logEvent = new s1_2();
        this.permissions = logEvent;
        boolean directBoot = false;
        // In the log-event role this flag records that the event was already sent. It must start
        // false.
        this.settingButton = false;
        this.rationaleConfirmText = logger.logSourceName;
        Context appContext = logger.context;
        // Events are flagged when the user is still locked (direct boot) on API 24+
        if (Build.VERSION.SDK_INT >= 24) {
            boolean userUnlocked = com.google.android.gms.internal.clearcut.b_2.b;
            check:
            {
                // The unlocked state is cached in b_2.b. Once it is true, the UserManager is never
                // queried again.
                if (!userUnlocked) {
                    UserManager um = com.google.android.gms.internal.clearcut.b_2.a;
                    if (um == null) {
                        // Only one thread looks up and stores the shared UserManager.
                        synchronized (com.google.android.gms.internal.clearcut.b_2.class) {
                            um = com.google.android.gms.internal.clearcut.b_2.a;
                            if (um == null) {
                                um = appContext.getSystemService(UserManager.class);
                                com.google.android.gms.internal.clearcut.b_2.a = um;
                                // Without a UserManager the user is treated as unlocked, and that
                                // result is cached, so events are never flagged as direct boot.
                                if (um == null) {
                                    com.google.android.gms.internal.clearcut.b_2.b = true;
                                    userUnlocked = true;
                                    break check;
                                }
                            }
                        }
                    }
                    // A locked result leaves the cache false, so every later builder asks again.
                    // After unlock the cached manager is dropped.
                    userUnlocked = um.isUserUnlocked();
                    com.google.android.gms.internal.clearcut.b_2.b = userUnlocked;
                    if (userUnlocked) {
                        com.google.android.gms.internal.clearcut.b_2.a = null;
                    }
                }
            }
            if (!userUnlocked) {
                directBoot = true;
            }
        }
        logEvent.zzbkc = directBoot;
        Object obj = logger.clock;
        ((Clock) obj).getClass();
        long currentTimeMillis = System.currentTimeMillis();
        logEvent.zzbjf = currentTimeMillis;
        ((Clock) obj).getClass();
        logEvent.zzbjg = SystemClock.elapsedRealtime();
        long eventTimeMillis = logEvent.zzbjf;
        // getOffset returns milliseconds, and dividing by 1000 gives seconds. For example,
        // 19800000 ms becomes 19800.
        logEvent.zzbju = TimeZone.getDefault().getOffset(eventTimeMillis) / 1000;
        logEvent.zzbjp = sourceExtension;
    }

    public void startPermissionActivity() {
        if ((PermissionResultListener) this.permissionListener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }
        if (android.support.v4.media.session.a_2.x((String[]) this.permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }

        Context context = (Context) this.context;
        Intent intent = new Intent(context, TedPermissionActivity.class);
        intent.putExtra("permissions", (String[]) this.permissions);
        intent.putExtra("rationale_message", (CharSequence) null);
        intent.putExtra("rationale_title", (CharSequence) null);
        intent.putExtra("deny_title", (CharSequence) null);
        intent.putExtra("deny_message", (CharSequence) null);
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("setting_button", this.settingButton);
        intent.putExtra("denied_dialog_close_text", (CharSequence) this.deniedDialogCloseText);
        intent.putExtra("rationale_confirm_text", (CharSequence) (String) this.rationaleConfirmText);
        intent.putExtra("setting_button_text", (CharSequence) null);
        intent.putExtra("screen_orientation", this.screenOrientation);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

        PermissionResultListener listener = (PermissionResultListener) this.permissionListener;
        if (TedPermissionActivity.m == null) {
            TedPermissionActivity.m = new ArrayDeque<>();
        }
        // The listener goes onto the shared static stack before the activity starts. Each call
        // pushes one entry.
        TedPermissionActivity.m.push(listener);
        context.startActivity(intent);
        // Each permission is marked as no longer a first request as soon as the activity is
        // launched, before the user answers. apply() writes asynchronously.
        for (String permission : (String[]) this.permissions) {
            context.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
        }
    }

    /**
     * Single use: a second call throws IllegalStateException.
     */
    public void sendLogEvent() {
        if (this.settingButton) {
            throw new IllegalStateException("do not reuse LogEventBuilder");
        } else {
            this.settingButton = true;
            EventLogger logger = (EventLogger) this.context;
            String packageName = logger.packageName;
            i1_2 qosTier = (i1_2) this.permissionListener;
            int i = this.screenOrientation;
            String s = this.deniedDialogCloseText;
            String v = (String) this.rationaleConfirmText;
            int versionCode = logger.packageVersionCode;
            boolean logAndroidId = logger.logAndroidId;
            zzr loggerContext = new zzr(packageName, versionCode, i, s, v, logAndroidId, qosTier);
            zze logEvent = new zze(loggerContext, (s1_2) this.permissions);
            // Only events the sampler accepts are queued on the API client. A rejected event is
            // not sent, but a pending result is still completed with success.
            if (((x1_2) logger.logSampler).b(logEvent)) {
                l_2 apiClient = logger.apiClient;
                apiClient.getClass();
                apiClient.i(2, new r1_2(logEvent, apiClient.a()));
                return;
            }
            Status status = Status.RESULT_SUCCESS;
            Preconditions.checkNotNull(status, "Result must not be null");
            q_2 basePendingResult = new q_2(null);
            basePendingResult.c0(status);
        }
    }

    public PermissionRequestBuilder() {}
}
