/*
 * Handles clicks for the home screen panels and for the phone-number dialog, choosing the
 * behaviour from kind. Kind 0 opens the invoices panel, 1 opens the receipts panel, 2 closes a
 * card detail, and any other value validates the dialog and saves it. host is cast to HomeActivity
 * for kinds 0 to 2 and to PhoneNumberDialogFragment otherwise. targetView is the panel to show, or
 * the email EditText in the dialog case. When data is not ready yet, a task is posted after 2000
 * ms instead of waiting in the click.
 */
package fennorix.virtual.Home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.R;
import fennorix.virtual.RecibosImpagadosActivity;
import fennorix.virtual.Respuestas.RespuestaLicencia;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.github.glomadrian.roadrunner.IndeterminateRoadRunner;
import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;

import listeners.IndexedClickListener;
import app.runnables.TaskRunnable;
import strings.StringDecryptor;
import app.network.ApiRequestTask;
import app.login.RequestType;
import app.login.SessionManager;
import app.fonts.util.CompatUtils;

import java.util.LinkedHashMap;
import java.util.List;

public final class HomeClickHandler implements View.OnClickListener {
    /**
     * Chosen at construction; kinds 0 to 2 need a HomeActivity host and a LinearLayout target,
     * while other kinds need a PhoneNumberDialogFragment host and an EditText target, or the casts
     * in onClick throw.
     */
    public final int kind;
    public final Object host;
    public final View targetView;

    public HomeClickHandler(Object obj, View view, int i2) {
        this.kind = i2;
        this.host = obj;
        this.targetView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Invoices panel: targetView is made visible first (0 is View.VISIBLE), so it shows
            // both when invoices are ready and while they load.
            case 0:
                ((LinearLayout) this.targetView).setVisibility(0);
                HomeActivity homeActivity = (HomeActivity) this.host;
                LinearLayout linearLayout = (LinearLayout) homeActivity.findViewById(R.id.ll_facturacion_details);
                // Invoices already loaded: the details block is hidden and the card pager is built
                // straight away, with no loading UI or delayed task.
                if (homeActivity.invoicesLoaded) {
                    linearLayout.setVisibility(8);
                    homeActivity.setupCardsPager();
                    return;
                }
                // First open: card loading starts, the search form and web-view button get their
                // listeners, and the loading text and spinner are shown. After 2000 ms,
                // TaskRunnable with code 6 receives the details layout and the handler.
                homeActivity.loadCards();
                RelativeLayout relativeLayout = (RelativeLayout) homeActivity.findViewById(R.id.form_buscar_factura);
                // Turning off sound effects removes the system click sound when the search form is
                // tapped.
                relativeLayout.setSoundEffectsEnabled(false);
                relativeLayout.setOnClickListener(new fennorix.virtual.BuscarMedico.ActionDispatcher(3));
                ((ImageView) homeActivity.findViewById(R.id.btn_facturacion_webview)).setOnClickListener(new IndexedClickListener(7, this));
                TextView textView = (TextView) homeActivity.findViewById(R.id.title_loading_invoice);
                if (textView != null) {
                    textView.setText(homeActivity.getString(R.string.subtitle_loading_invoice));
                }
                ((IndeterminateRoadRunner) homeActivity.findViewById(R.id.loading_invoice_progress)).setVisibility(0);
                // A Handler built with no arguments uses the current thread's looper, which for a
                // click is the main thread; the handler is also passed into the runnable.
                Handler handler = new Handler();
                handler.postDelayed(new TaskRunnable(this, linearLayout, handler, 6, false), 2000L);
                return;
            // Receipts panel: the checks run in a fixed order. A user with no payments at all is
            // handled first, then a user without RECIBOS. Only after that are the loaded receipts
            // inspected, and the last case is that loading is still going on.
            case 1:
                HomeActivity homeActivity2 = (HomeActivity) this.host;
                RelativeLayout relativeLayout2 = (RelativeLayout) homeActivity2.findViewById(R.id.form_buscar_copagos);
                relativeLayout2.setSoundEffectsEnabled(false);
                relativeLayout2.setOnClickListener(new fennorix.virtual.BuscarMedico.ActionDispatcher(6));
                ((ImageView) homeActivity2.findViewById(R.id.btn_copagos_webview)).setOnClickListener(new IndexedClickListener(8, this));
                TextView textView2 = (TextView) homeActivity2.findViewById(R.id.title_loading_copagos);
                IndeterminateRoadRunner indeterminateRoadRunner = (IndeterminateRoadRunner) homeActivity2.findViewById(R.id.loading_copagos_progress);
                // No payments: the panel shows the no_payments text, the spinner is hidden (8 is
                // View.GONE) and receiptsDone is set true.
                if (!homeActivity2.hasPayments) {
                    View view2 = this.targetView;
                    LinearLayout linearLayout2 = (LinearLayout) view2;
                    if (linearLayout2 != null) {
                        linearLayout2.setVisibility(0);
                    }
                    if (textView2 != null) {
                        textView2.setText(homeActivity2.getString(R.string.no_payments));
                    }
                    if (indeterminateRoadRunner != null) {
                        indeterminateRoadRunner.setVisibility(8);
                    }
                    homeActivity2.receiptsDone = true;
                    return;
                }
                // RECIBOS off: the same panel setup as above, but with the no_payments_only_pharma
                // text.
                if (!homeActivity2.user.RECIBOS) {
                    LinearLayout linearLayout3 = (LinearLayout) this.targetView;
                    if (linearLayout3 != null) {
                        linearLayout3.setVisibility(0);
                    }
                    if (textView2 != null) {
                        textView2.setText(homeActivity2.getString(R.string.no_payments_only_pharma));
                    }
                    if (indeterminateRoadRunner != null) {
                        indeterminateRoadRunner.setVisibility(8);
                    }
                    homeActivity2.receiptsDone = true;
                    return;
                }
                // Receipts fetched: a null or empty list keeps the user on the panel with a
                // message, while any receipt at all opens RecibosImpagadosActivity.
                if (homeActivity2.receiptsDone) {
                    List list = homeActivity2.unpaidReceiptList;
                    if (list == null || list.size() <= 0) {
                        LinearLayout linearLayout4 = (LinearLayout) this.targetView;
                        if (linearLayout4 != null) {
                            linearLayout4.setVisibility(0);
                        }
                        if (textView2 != null) {
                            textView2.setText(homeActivity2.getString(R.string.no_payments_only_pharma));
                            // unpaidErrors replaces the default text: -3 picks
                            // medical_without_payments and -4 picks dental_without_payments. Any
                            // other value keeps no_payments_only_pharma.
                            if (homeActivity2.unpaidErrors == -3) {
                                textView2.setText(homeActivity2.getString(R.string.medical_without_payments));
                            }
                            if (homeActivity2.unpaidErrors == -4) {
                                textView2.setText(homeActivity2.getString(R.string.dental_without_payments));
                            }
                        }
                        if (indeterminateRoadRunner != null) {
                            indeterminateRoadRunner.setVisibility(8);
                            return;
                        }
                        return;
                    }
                    // An event is logged, then receiptItems and receiptProducts are serialised to
                    // JSON strings with Gson and put on the intent together with the unpaidErrors
                    // code, so the lists travel as plain strings.
                    AppUtils.logEvent(homeActivity2.activity, StringDecryptor.decrypt(-2116506213052239515L));
                    HomeActivity homeActivity3 = homeActivity2.activity;
                    Intent intent = new Intent(homeActivity3, RecibosImpagadosActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(-2116506320426421915L), new Gson().toJson(homeActivity2.receiptItems));
                    intent.putExtra(StringDecryptor.decrypt(-2116506380555964059L), new Gson().toJson(homeActivity2.receiptProducts));
                    intent.putExtra(StringDecryptor.decrypt(-2116506440685506203L), homeActivity2.unpaidErrors);
                    homeActivity2.startActivity(intent);
                    return;
                }
                // Still loading: the panel, spinner and loading text are shown. After 2000 ms,
                // SearchDelayedTask with code 1 receives the spinner, the text view and the
                // handler.
                LinearLayout linearLayout5 = (LinearLayout) this.targetView;
                if (linearLayout5 != null) {
                    linearLayout5.setVisibility(0);
                }
                if (indeterminateRoadRunner != null) {
                    indeterminateRoadRunner.setVisibility(0);
                }
                if (textView2 != null) {
                    textView2.setText(homeActivity2.getString(2131820692));
                }
                Handler handler2 = new Handler();
                handler2.postDelayed(new fennorix.virtual.BuscarMedico.SearchDelayedTask(this, indeterminateRoadRunner, textView2, handler2, 1), 2000L);
                return;
            // The card detail is closed and targetView is made visible if isShown reports false;
            // isShown is also false when an ancestor view is hidden.
            case 2:
                ((HomeActivity) this.host).closeCardDetail();
                View view3 = this.targetView;
                LinearLayout linearLayout6 = (LinearLayout) view3;
                if (linearLayout6 == null || linearLayout6.isShown()) {
                    return;
                }
                linearLayout6.setVisibility(0);
                return;
            default:
                // Dialog validation. phoneOk and emailOk start as 1 (valid) or 0 (invalid), and
                // the later checks only ever lower them to 0, never raise them back.
                PhoneNumberDialogFragment phoneNumberDialogFragment = (PhoneNumberDialogFragment) this.host;
                int phoneOk;
                // phoneOk starts at 0 when the a2_2.v check on phone holds and the phone text
                // fails AppUtils.containsOnlyChars against a StringDecryptor string; in every
                // other case it starts at 1.
                if (a2_2.v(phoneNumberDialogFragment.phone)
                        && !AppUtils.containsOnlyChars(phoneNumberDialogFragment.phone.getText().toString(), StringDecryptor.decrypt(-2116484351668702875L))) {
                    phoneOk = 0;
                } else {
                    phoneOk = 1;
                }
                // Prefix and phone have to agree: these two checks set phoneOk to 0 whenever
                // a2_2.v holds for exactly one of the two fields.
                if (a2_2.v(phoneNumberDialogFragment.prefix) && !a2_2.v(phoneNumberDialogFragment.phone)) {
                    phoneOk = 0;
                }
                if (!a2_2.v(phoneNumberDialogFragment.prefix) && a2_2.v(phoneNumberDialogFragment.phone)) {
                    phoneOk = 0;
                }
                EditText editText = (EditText) this.targetView;
                int emailOk;
                // emailOk is 0 only when a2_2.v holds for the email field and its text fails
                // AppUtils.matchesPattern.
                if (a2_2.v(editText) && !AppUtils.matchesPattern(editText.getText().toString())) {
                    emailOk = 0;
                } else {
                    emailOk = 1;
                }
                // The condition below passes in two cases. The first is when prefixMatches() is
                // false. The second is when phone and prefix are both non-empty and the phone
                // begins with one of the listed starts paired with its required prefix. Because &&
                // binds tighter than ||, every start group is tied only to the prefix right after
                // it. Any other input goes to the else branch.
                String phone = phoneNumberDialogFragment.phone.getText().toString();
                String prefix = phoneNumberDialogFragment.prefix.getText().toString();
                // Phone number start must match one of the accepted prefix combinations
                if (!phoneNumberDialogFragment.prefixMatches() || AppUtils.isNotEmpty(phone) && AppUtils.isNotEmpty(prefix)
                        && ((phone.startsWith(StringDecryptor.decrypt(-2116484806935236251L))
                        || phone.startsWith(StringDecryptor.decrypt(-2116484815525170843L))
                        || phone.startsWith(StringDecryptor.decrypt(-2116484824115105435L)))
                        && prefix.contentEquals(StringDecryptor.decrypt(-2116484832705040027L))
                        || (phone.startsWith(StringDecryptor.decrypt(-2116484845589941915L))
                        || phone.startsWith(StringDecryptor.decrypt(-2116484854179876507L)))
                        && prefix.contentEquals(StringDecryptor.decrypt(-2116484862769811099L))
                        || phone.startsWith(StringDecryptor.decrypt(-2116484875654712987L))
                        && prefix.contentEquals(StringDecryptor.decrypt(-2116484884244647579L))
                        || phone.startsWith(StringDecryptor.decrypt(-2116484901424516763L))
                        && prefix.contentEquals(StringDecryptor.decrypt(-2116484910014451355L)))) {
                    // The nine-digit rule applies only when prefixMatches() is true; a failure
                    // puts the nine_chars_phone error on phoneLayout and lowers phoneOk.
                    if (!CompatUtils.isNineDigits(phoneNumberDialogFragment.phone.getText().toString()) && phoneNumberDialogFragment.prefixMatches()) {
                        phoneNumberDialogFragment.phoneLayout.setErrorEnabled(true);
                        phoneNumberDialogFragment.phoneLayout.setError(phoneNumberDialogFragment.getString(R.string.nine_chars_phone));
                        phoneOk = 0;
                    }
                    // Both fields valid: email, phone and prefix are copied onto the activity's
                    // licenseFragment, and the request is then built from those same fragment
                    // fields.
                    if (emailOk != 0 && phoneOk != 0) {
                        phoneNumberDialogFragment.activity.licenseFragment.defaultEmail = editText.getText().toString();
                        phoneNumberDialogFragment.activity.licenseFragment.phoneSuffix = phoneNumberDialogFragment.phone.getText().toString();
                        // A prefix the user typed is stored with a fixed StringDecryptor string in
                        // front of it; with no prefix, a different StringDecryptor string is
                        // stored instead.
                        if (a2_2.v(phoneNumberDialogFragment.prefix)) {
                            phoneNumberDialogFragment.activity.licenseFragment.phonePrefix = StringDecryptor.decrypt(-2116484407503277723L) + phoneNumberDialogFragment.prefix.getText().toString();
                        } else {
                            phoneNumberDialogFragment.activity.licenseFragment.phonePrefix = StringDecryptor.decrypt(-2116484416093212315L);
                        }
                        SessionManager sessionManager = SessionManager.getInstance(phoneNumberDialogFragment.activity);
                        HomeDeportivasActivity homeDeportivasActivity = phoneNumberDialogFragment.activity;
                        // The license key is taken from sportsLicenses at selectedIndex; an index
                        // outside the list throws IndexOutOfBoundsException.
                        String str3 = ((RespuestaLicencia) homeDeportivasActivity.sportsLicenses.get(phoneNumberDialogFragment.selectedIndex)).ClaveLicencia;
                        LicenseFragment licenseFragment = phoneNumberDialogFragment.activity.licenseFragment;
                        String str4 = licenseFragment.defaultEmail;
                        // The outgoing prefix is passed through String.replace, so the value sent
                        // can differ from the phonePrefix kept on the fragment.
                        String replace = licenseFragment.phonePrefix.replace(StringDecryptor.decrypt(-2116484420388179611L), StringDecryptor.decrypt(-2116484428978114203L));
                        String str5 = phoneNumberDialogFragment.activity.licenseFragment.phoneSuffix;
                        int defaultCode = AppUtils.DEFAULT_CODE;
                        // LinkedHashMap keeps insertion order, so iterating the parameters gives
                        // them back in the order they were put.
                        LinkedHashMap map = new LinkedHashMap<>();
                        map.put(StringDecryptor.decrypt(-2115747833496915611L), str3);
                        map.put(StringDecryptor.decrypt(-2115747893626457755L), str4);
                        map.put(StringDecryptor.decrypt(-2115747958050967195L), replace);
                        map.put(StringDecryptor.decrypt(-2115747992410705563L), str5);
                        map.put(a2_2.g(defaultCode, map, StringDecryptor.decrypt(-2115748069720116891L), -2115748099784887963L),
                                Boolean.TRUE);
                        RequestType requestType = RequestType.ACTUALIZAR_DATOS_LICENCIA;
                        LicenseFragment licenseFragment2 = phoneNumberDialogFragment.activity.licenseFragment;
                        // The request goes through SessionManager as ACTUALIZAR_DATOS_LICENCIA
                        // with licenseFragment passed in, and dismiss() is called as soon as
                        // dispatch returns.
                        sessionManager.dispatch(new ApiRequestTask(homeDeportivasActivity, map, requestType, licenseFragment2, 0));
                        phoneNumberDialogFragment.dismiss();
                    } else if (phoneOk == 0) {
                        HomeDeportivasActivity homeDeportivasActivity2 = phoneNumberDialogFragment.activity;
                        AppUtils2.createInfoDialog(phoneNumberDialogFragment.getString(2131820649), phoneNumberDialogFragment.getString(2131821459), homeDeportivasActivity2);
                    } else if (emailOk == 0) {
                        HomeDeportivasActivity homeDeportivasActivity3 = phoneNumberDialogFragment.activity;
                        AppUtils2.createInfoDialog(phoneNumberDialogFragment.getString(2131820649), phoneNumberDialogFragment.getString(2131820795), homeDeportivasActivity3);
                    }
                } else {
                    // The phone start does not match its prefix: an info dialog explains the
                    // nine-digit rule, and nothing is saved or sent.
                    HomeDeportivasActivity homeDeportivasActivity4 = phoneNumberDialogFragment.activity;
                    AppUtils2.createInfoDialog(phoneNumberDialogFragment.getString(R.string.nine_chars_phone), phoneNumberDialogFragment.getString(R.string.nine_chars_phone_msg), homeDeportivasActivity4);
                }
                return;
        }
    }
}
