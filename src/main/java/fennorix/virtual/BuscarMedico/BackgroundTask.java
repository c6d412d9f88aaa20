/*
 * Runs one of six background jobs for a screen, chosen by taskType, with arg1 and arg2 serving
 * both as inputs and as results handed from the worker thread to the UI thread. Types 0, 1 and any
 * type above 4 download the file at the URL in arg1 into a folder under the owner's external cache
 * dir, named by arg2, publishing percent strings as they go; onPostExecute then wraps the file in
 * a FileProvider content URI and starts a viewing intent. Type 2 parses the appointment's extra
 * info into arg2, searches providers to set the owner's provider, and stores a detail list in
 * arg1; onPostExecute uses that list to fill phones and the map. Types 3 and 4 fetch policies with
 * arg1 and arg2 and store results on HomeActivity or the User singleton.
 */
package fennorix.virtual.BuscarMedico;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import fennorix.virtual.CitaDetalleActivity;
import fennorix.virtual.CitaOnlineFragment;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Login.LoginActivity;
import fennorix.virtual.CallbackDispatcher;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.CitaExtraInfo;
import fennorix.virtual.Respuestas.DatosPolizaCuadroMedico;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.JsonPostBusqueda;
import fennorix.virtual.Respuestas.RespuestaBusqueda4;
import fennorix.virtual.TelefonoClickListener;
import fennorix.virtual.UiActionRunnable;
import fennorix.virtual.Utils.AppUtils;

import decoder.StringDecryptor;

import app.fonts.util.CompatUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Every callback casts owner to the class that taskType selects without checking, so a mismatched
 * pair throws ClassCastException on first use; like any AsyncTask, each instance can be executed
 * only once.
 */
public final class BackgroundTask extends AsyncTask<Object, Object, Object> {
    /**
     * For the download types this is the URL read; for types 3 and 4 the first argument to
     * AppUtils.fetchPolizas; for type 2 it is overwritten in the background with the provider
     * detail list that onPostExecute reads.
     */
    public Object arg1;
    /**
     * For the download types this is the file name, appended to the cache folder path both when
     * writing and when opening; for types 3 and 4 the second argument to fetchPolizas; for type 2
     * it is replaced by the CitaExtraInfo parsed from the appointment.
     */
    public Object arg2;
    // Selects the job and the owner's type: 0 DoctorSearchFragment, 1 NuevaBusquedaMedico2Activity,
    // 2 CitaDetalleActivity, 3 HomeActivity, 4 LoginActivity, any other CitaOnlineFragment.
    public final int taskType;
    public final Object owner;

    private final void noOp(){}
    private final void doNothing(){}
    private final void unusedStub(){}

    // Set by the download types when the transfer did not complete.
    private boolean downloadFailed;

    /**
     * Only type 1 shows something before the work starts: dialog 0 of its owner, whose progress
     * onProgressUpdate fills and which onPostExecute dismisses. Types 2, 3 and 4 return without
     * calling super.
     */
    @Override
    public final void onPreExecute() {
        switch (taskType) {
            case 0:
                super.onPreExecute();
                return;
            case 1:
                super.onPreExecute();
                ((NuevaBusquedaMedico2Activity) this.owner).showDialog(0);
                return;
            case 2:
            case 3:
            case 4:
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Values are the one-element percent strings published by the download loops. Only type 1
     * displays them, parsing element 0 as an int into the owner's progressDialog; types 0 and 5
     * drop them, and the rest go to super.
     */
    @Override
    public void onProgressUpdate(Object[] values) {
        String[] stringValues;
        switch (taskType) {
            case 0:
                stringValues = (String[]) values;
                break;
            case 1:
                String[] progress = (String[]) values;
                ((NuevaBusquedaMedico2Activity) this.owner).progressDialog.setProgress(Integer.parseInt(progress[0]));
                return;
            case 5:
                stringValues = (String[]) values;
                return;
            default:
                super.onProgressUpdate(values);
                return;
        }
    }

    /**
     * Any taskType above 4, or negative, runs doInBackground5, matching the CitaOnlineFragment
     * branch that onPostExecute reaches through its default case.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (taskType) {
            case 0:
                return doInBackground0(params);
            case 1:
                return doInBackground1(params);
            case 2:
                return doInBackground2(params);
            case 3:
                return doInBackground3(params);
            case 4:
                return doInBackground4(params);
            default:
                return doInBackground5(params);
        }
    }

    /**
     * The appointment-detail job takes no arguments: doInBackground2 fills arg1 and arg2 itself.
     */
    public BackgroundTask(CitaDetalleActivity citaDetalleActivity) {
        this.taskType = 2;
        this.owner = citaDetalleActivity;
    }

    /**
     * The int picks the job and must agree with the class of obj as listed on taskType; str and
     * str2 become arg1 and arg2.
     */
    public BackgroundTask(Object obj, String str, String str2, int i) {
        this.taskType = i;
        this.owner = obj;
        this.arg1 = str;
        this.arg2 = str2;
    }

    /**
     * Runs on the UI thread after doInBackground; result is always null, so only arg1, arg2,
     * downloadFailed and the owner's fields carry information here.
     */
    @Override
    public final void onPostExecute(Object result) {
        String str;

        switch (taskType) {
            case 0:
                str = (String) result;
                DoctorSearchFragment doctorsearchfragment = (DoctorSearchFragment) this.owner;
                // A failed download leaves no usable file, so nothing is opened and the user gets
                // no message.
                if (downloadFailed) return;
                try {
                    // This path must resolve to the same folder that doInBackground0 created plus
                    // the name in arg2, or the viewer is handed a missing file.
                    String directory = doctorsearchfragment.activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116218686466608795L) + ((String) this.arg2);
                    File file = new File(directory);
                    // FileProvider turns the file into a content URI under an authority made of
                    // the package name plus a suffix; it throws IllegalArgumentException when the
                    // file lies outside the provider's configured paths, which the outer catch
                    // only logs.
                    Uri uripdf = FileProvider.getUriForFile(doctorsearchfragment.activity, doctorsearchfragment.activity.getPackageName() + StringDecryptor.decrypt(-2116218712236412571L), file);
                    Intent intent = new Intent(StringDecryptor.decrypt(-2116222843994951323L));
                    intent.setDataAndType(uripdf,StringDecryptor.decrypt(-2116222959959068315L));
                    // setFlags replaces every earlier flag, so the read grant has to be added
                    // after it; the grant is what lets the receiving app open the content URI.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        doctorsearchfragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 1:
                str = (String) result;
                NuevaBusquedaMedico2Activity nuevabusquedamedico2activity = (NuevaBusquedaMedico2Activity) this.owner;
                // The dialog is dismissed before the failure check so it closes whether or not the
                // download worked.
                nuevabusquedamedico2activity.dismissDialog(0);
                if (downloadFailed) return;
                try {
                    File file2 = new File(nuevabusquedamedico2activity.activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116232743894568603L) + ((String) this.arg2));
                    Uri uripdf = FileProvider.getUriForFile(nuevabusquedamedico2activity.activity, nuevabusquedamedico2activity.getPackageName() + StringDecryptor.decrypt(-2116232769664372379L), file2);
                    Intent intent = new Intent(StringDecryptor.decrypt(-2116238653769567899L));
                    intent.setDataAndType(uripdf, StringDecryptor.decrypt(-2116238769733684891L));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        nuevabusquedamedico2activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 2:
                str = (String) result;
                // The spinner is hidden and the link view shown whatever the lookup found.
                final CitaDetalleActivity citadetalleactivity = (CitaDetalleActivity) this.owner;
                citadetalleactivity.progressBar.setVisibility(View.GONE);
                citadetalleactivity.linkView.setVisibility(View.VISIBLE);

                // arg1 holds the detail list from doInBackground2, or null when that lookup threw;
                // with no entries nothing else on screen is filled.
                if (this.arg1 == null || ((List) this.arg1).size() <= 0) {
                    int emptyZero = CitaDetalleActivity.DEFAULT_ZERO;
                    StringDecryptor.decrypt(-2116283815350685339L);
                    int emptyCode = AppUtils.DEFAULT_CODE;
                    return;
                }

                int foundZero = CitaDetalleActivity.DEFAULT_ZERO;
                StringDecryptor.decrypt(-2116283394443890331L);
                int foundCode = AppUtils.DEFAULT_CODE;
                // Takes the first detail whose SpecialityId equals the appointment's, else the
                // first entry. For SpecialityIds [3, 7] and an appointment of 7 the second is
                // chosen; for 5 the first. The fallback only applies while providerDetail is still
                // null.
                for (int i = 0; i < ((List) this.arg1).size(); i++) {
                    if (((DatosProviderDetalle) ((List) this.arg1).get(i)).SpecialityId == ((CitaExtraInfo) this.arg2).SpecialityId) {
                        citadetalleactivity.providerDetail = (DatosProviderDetalle) ((List) this.arg1).get(i);
                        int matchZero = CitaDetalleActivity.DEFAULT_ZERO;
                        StringDecryptor.decrypt(-2116283566242582171L);
                        int matchCode = AppUtils.DEFAULT_CODE;
                        break;
                    }
                }
                if (citadetalleactivity.providerDetail == null) {
                    citadetalleactivity.providerDetail = (DatosProviderDetalle) ((List) this.arg1).get(0);
                    int fallbackZero = CitaDetalleActivity.DEFAULT_ZERO;
                    StringDecryptor.decrypt(-2116283682206699163L);
                    int fallbackCode = AppUtils.DEFAULT_CODE;
                }
                LinearLayout linearLayout1 = (LinearLayout) citadetalleactivity.findViewById(R.id.containerTelefono1);
                LinearLayout linearLayout2 = (LinearLayout) citadetalleactivity.findViewById(R.id.containerTelefono2);

                // A phone is shown only when non-empty and longer than six characters, so a
                // six-digit value stays hidden. The listener gets this task and an index: 0 for
                // Phone1, 1 for Phone2.
                if (AppUtils.isNotEmpty(citadetalleactivity.providerDetail.Phone1) && citadetalleactivity.providerDetail.Phone1.length() > 6) {
                    TextView textView1 = (TextView) citadetalleactivity.findViewById(R.id.phone1);
                    textView1.setText(citadetalleactivity.providerDetail.Phone1);
                    linearLayout1.setVisibility(View.VISIBLE);
                    linearLayout1.setOnClickListener(new TelefonoClickListener(this, 0));
                }

                if (AppUtils.isNotEmpty(citadetalleactivity.providerDetail.Phone2) && citadetalleactivity.providerDetail.Phone2.length() > 6) {
                    TextView textView2 = (TextView) citadetalleactivity.findViewById(R.id.phone2);
                    textView2.setText(citadetalleactivity.providerDetail.Phone2);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.setOnClickListener(new TelefonoClickListener(this, 1));
                }
                com.androidmapsextensions.GoogleMap map = citadetalleactivity.map;
                CallbackDispatcher mapCallback = new CallbackDispatcher(1, this);
                // The map may not exist yet; the info window adapter is set only when it does.
                if (map != null) map.setInfoWindowAdapter(mapCallback);
                // new Handler() binds to the calling thread's looper, here the main thread, so UI
                // action 17 runs there 500 ms later with this task as context.
                new Handler().postDelayed(new UiActionRunnable(17, this), 500L);
                return;
            // Types 3 and 4 finish all their work in the background and have nothing to show.
            case 3:
                str = (String) result;
                return;
            case 4:
                str = (String) result;
                return;
            default:
                str = (String) result;
                final CitaOnlineFragment citaonlinefragment = (CitaOnlineFragment) this.owner;
                // Same viewing sequence as types 0 and 1, for the file written by doInBackground5.
                if (downloadFailed) return;
                try {
                    File file = new File(citaonlinefragment.activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2115598596268281499L) + ((String) this.arg2));
                    Uri uripdf = FileProvider.getUriForFile(citaonlinefragment.activity, citaonlinefragment.activity.getPackageName() + StringDecryptor.decrypt(-2115598622038085275L), file);
                    final Intent intent = new Intent(StringDecryptor.decrypt(-2115602719436885659L));
                    intent.setDataAndType(uripdf, StringDecryptor.decrypt(-2115602835401002651L));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        citaonlinefragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
        }
    }

    /**
     * Downloads arg1 into the external cache under the name arg2 and publishes percent strings. It
     * returns null even on failure; a failure is recorded so onPostExecute does not open the file.
     */
    private Object doInBackground0(Object[] params) {
        String[] stringParams;
        stringParams = (String[]) params;
        InputStream input = null;
        OutputStream output = null;
        try {
            // The URL is opened twice: the first connection only supplies the content length, and
            // the bytes come from a second stream from url.openStream().
            URL url = new URL((String) this.arg1);
            URLConnection connection = url.openConnection();
            connection.connect();
            int fileLength = connection.getContentLength();
            input = new BufferedInputStream(url.openStream(), 8192);
            String path = ((DoctorSearchFragment) owner).activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116218622042099355L);
            File mkdir = new File(path);
            // The folder is created on first use; mkdirs's result is not checked, so a failure
            // shows up when FileOutputStream opens the file and lands in the catch.
            if (!mkdir.exists()) {
                mkdir.mkdirs();
            }
            output = new FileOutputStream(path + ((String) this.arg2));
            byte[] buffer = new byte[1024];
            long j = 0;
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                j += (long) read;
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decrypt(-2116218647811903131L));
                // Percent is bytes read times 100 over the content length, done in long before the
                // int cast so 100 * j cannot overflow; 524288 bytes of 2097152 gives 25.
                sb.append((int) ((100 * j) / ((long) fileLength)));
                publishProgress(new String[]{sb.toString()});
                output.write(buffer, 0, read);
            }
            output.flush();
            output.close();
            input.close();
        } catch (Exception exception) {
            StringDecryptor.decrypt(-2116218652106870427L);
            exception.getMessage();
            int defaultcode = AppUtils.DEFAULT_CODE;
            // Setting this flag is what stops onPostExecute from opening the file; the method
            // still returns null as on success.
            downloadFailed = true;
        } finally {
            // Reached on every path, so both streams are handed to CompatUtils.closeQuietly even
            // when an exception cut the loop short.
            CompatUtils.closeQuietly(output);
            CompatUtils.closeQuietly(input);
        }
        return null;
    }

    /**
     * Same download as doInBackground0 into NuevaBusquedaMedico2Activity's cache folder; here each
     * published percent is shown in the owner's progress dialog.
     */
    private Object doInBackground1(Object[] params) {
        String[] stringParams;
        stringParams = (String[]) params;
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL((String) this.arg1);
            URLConnection connection = url.openConnection();
            connection.connect();
            int fileLength = connection.getContentLength();
            input = new BufferedInputStream(url.openStream(), 8192);
            String path = ((NuevaBusquedaMedico2Activity) owner).activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116232679470059163L);
            File mkdir = new File(path);
            if (!mkdir.exists()) {
                mkdir.mkdirs();
            }
            output = new FileOutputStream(path + ((String) this.arg2));
            byte[] buffer = new byte[1024];
            long j = 0;
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                j += (long) read;
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decrypt(-2116232705239862939L));
                sb.append((int) ((100 * j) / ((long) fileLength)));
                publishProgress(new String[]{sb.toString()});
                output.write(buffer, 0, read);
            }
            output.flush();
            output.close();
            input.close();
        } catch (Exception exception) {
            StringDecryptor.decrypt(-2116232709534830235L);
            exception.getMessage();
            int defaultcode = AppUtils.DEFAULT_CODE;
            downloadFailed = true;
        } finally {
            CompatUtils.closeQuietly(output);
            CompatUtils.closeQuietly(input);
        }
        return null;
    }

    /**
     * Fills CitaDetalleActivity in two steps on the worker thread: a provider search that sets
     * owner.provider, then a detail lookup whose list becomes arg1 for onPostExecute.
     */
    private Object doInBackground2(Object[] params) {
        String[] stringParams;
        stringParams = (String[]) params;
        // The appointment's NombreProfesional carries a JSON CitaExtraInfo; this parse sits
        // outside any try, so malformed JSON throws out of doInBackground.
        this.arg2 = new Gson().fromJson(((CitaDetalleActivity) owner).cita.NombreProfesional, CitaExtraInfo.class);
        try {
            JsonPostBusqueda jsonPostBusqueda = new JsonPostBusqueda();
            // A non-numeric NetworkId makes Integer.parseInt throw NumberFormatException, and the
            // outer catch then skips the whole search.
            jsonPostBusqueda.networkId = Integer.parseInt(((CitaExtraInfo) this.arg2).NetworkId);
            jsonPostBusqueda.provinceId = ((CitaExtraInfo) this.arg2).ProvinceId;
            jsonPostBusqueda.pageNumber = 1;
            jsonPostBusqueda.pageSize = 1;
            ArrayList<Integer> arrayList = new ArrayList<>();
            arrayList.add(Integer.valueOf(Integer.parseInt(((CitaDetalleActivity) owner).cita.ClaveCuadroMedico)));
            jsonPostBusqueda.providerMatrixId = arrayList;
            jsonPostBusqueda.specialityName = ((CitaExtraInfo) this.arg2).SpecialityName;
            jsonPostBusqueda.specialityType = String.valueOf(((CitaExtraInfo) this.arg2).SpecialityId);
            // Base query made from the extra info's network, province, latitude and longitude,
            // joined by fixed segments.
            String str = StringDecryptor.decrypt(-2116282273457426075L) + ((CitaExtraInfo) this.arg2).NetworkId + StringDecryptor.decrypt(-2116282320702066331L) + ((CitaExtraInfo) this.arg2).ProvinceId + StringDecryptor.decrypt(-2116282376536641179L) + ((CitaExtraInfo) this.arg2).Latitude + StringDecryptor.decrypt(-2116282423781281435L) + ((CitaExtraInfo) this.arg2).Longitude + StringDecryptor.decrypt(-2116282475320888987L);
            RespuestaBusqueda4 postBusqueda2 = null;
            int defaultZero = CitaDetalleActivity.DEFAULT_ZERO;
            StringDecryptor.decrypt(-2116282582695071387L);
            int defaultcode = AppUtils.DEFAULT_CODE;
            StringDecryptor.decrypt(-2116282677184351899L);
            String str3 = StringDecryptor.decrypt(-2116282763083697819L);
            // The speciality name and id are appended only when the name is non-empty; the name is
            // URL-encoded, falling back to the raw text if encoding throws.
            if (AppUtils.isNotEmpty(((CitaExtraInfo) this.arg2).SpecialityName)) {
                try {
                    str3 = URLEncoder.encode(((CitaExtraInfo) this.arg2).SpecialityName, StringDecryptor.decrypt(-2116282767378665115L));
                } catch (Exception exception4) {
                    exception4.printStackTrace();
                    str3 = ((CitaExtraInfo) this.arg2).SpecialityName;
                }
                str = str + StringDecryptor.decrypt(-2116282793148468891L) + str3 + StringDecryptor.decrypt(-2116282866162912923L) + String.valueOf(((CitaExtraInfo) this.arg2).SpecialityId);
            }
            StringDecryptor.decrypt(-2116282939177356955L);
            // The centre name is appended the same way, encoded when encoding succeeds, raw
            // otherwise.
            if (AppUtils.isNotEmpty(((CitaDetalleActivity) owner).cita.NombreCentro)) {
                String encodedCentro;
                try {
                    encodedCentro = URLEncoder.encode(((CitaDetalleActivity) owner).cita.NombreCentro, StringDecryptor.decrypt(-2116282943472324251L));
                } catch (Exception exception5) {
                    exception5.printStackTrace();
                    encodedCentro = ((CitaDetalleActivity) owner).cita.NombreCentro;
                }
                str = str + StringDecryptor.decrypt(-2116282969242128027L) + encodedCentro;
            }
            RespuestaBusqueda4 postBusqueda = AppUtils.searchProviders(str);
            if (postBusqueda != null && postBusqueda.providersInfo != null && postBusqueda.providersInfo.size() > 0) {
                postBusqueda2 = postBusqueda;
            } else {
                // When the full query returns no providers, one retry is made with the
                // speciality-name segment plus its encoded value replaced by another fixed
                // segment; postBusqueda2 stays null if both come back empty.
                RespuestaBusqueda4 postBusqueda3 = AppUtils.searchProviders(str.replace(StringDecryptor.decrypt(-2116283059436441243L) + str3, StringDecryptor.decrypt(-2116283132450885275L)));
                if (postBusqueda3 != null && postBusqueda3.providersInfo != null && postBusqueda3.providersInfo.size() > 0) {
                    postBusqueda2 = postBusqueda3;
                }
            }
            if (postBusqueda2 != null) {
                // Same choice as in onPostExecute: first provider whose SpecialityId matches, else
                // the first one; owner.provider is written from the worker thread.
                for (int i = 0; i < postBusqueda2.providersInfo.size(); i++) {
                    if (postBusqueda2.providersInfo.get(i).SpecialityId == ((CitaExtraInfo) this.arg2).SpecialityId) {
                        ((CitaDetalleActivity) owner).provider = (DatosProvider) postBusqueda2.providersInfo.get(i);
                        int matchZero = CitaDetalleActivity.DEFAULT_ZERO;
                        StringDecryptor.decrypt(-2116283136745852571L);
                        int matchCode = AppUtils.DEFAULT_CODE;
                        break;
                    }
                }
                if (((CitaDetalleActivity) owner).provider == null) {
                    ((CitaDetalleActivity) owner).provider = (DatosProvider) postBusqueda2.providersInfo.get(0);
                    int fallbackZero = CitaDetalleActivity.DEFAULT_ZERO;
                    StringDecryptor.decrypt(-2116283257004936859L);
                    int fallbackCode = AppUtils.DEFAULT_CODE;
                }
            }
        } catch (Exception exception6) {
            exception6.printStackTrace();
        }
        // Runs whether or not the search succeeded. A missing info object or a non-numeric
        // NetworkId leaves arg1 null.
        try {
            String str6 = ((CitaDetalleActivity) owner).cita.ClaveCuadroMedico;
            this.arg1 = AppUtils.getProviderDetalle(Integer.parseInt(((CitaExtraInfo) this.arg2).NetworkId), ((CitaExtraInfo) this.arg2).ConsultId, str6);
        } catch (Exception exception7) {
            exception7.printStackTrace();
        }
        return null;
    }

    /**
     * Loads HomeActivity's policies using arg1 and arg2, retrying once only when the first call
     * returns null, after setting loadStatus to 0; an empty list is not retried. A non-empty
     * result is appended to policyList, and finishedTasks is incremented on every path that gets
     * past the fetch calls, all from the worker thread.
     */
    private Object doInBackground3(Object[] params) {
        String[] stringParams;
        stringParams = (String[]) params;
        HomeActivity homeActivity = ((HomeActivity) this.owner).activity;
        List fetchPolizas = AppUtils.fetchPolizas((String) this.arg1, (String) this.arg2);
        if (fetchPolizas == null) {
            int tabPayments = HomeActivity.TAB_ASSISTENCIAS;
            StringDecryptor.decrypt(-2116523547540246171L);
            ((HomeActivity) this.owner).loadStatus = 0;
            fetchPolizas = AppUtils.fetchPolizas((String) this.arg1, (String) this.arg2);
        }
        if (fetchPolizas != null && fetchPolizas.size() > 0) {
            ((HomeActivity) this.owner).policyList.addAll(fetchPolizas);
            int loadedTab = HomeActivity.TAB_ASSISTENCIAS;
            StringDecryptor.decrypt(-2116523710749003419L);
            new Gson().toJson(fetchPolizas);
        }
        ((HomeActivity) this.owner).finishedTasks++;
        return null;
    }

    /**
     * Stores in the User singleton the first policy whose networkId is neither 23 nor 13, then
     * stops; for ids [13, 5, 8] the entry with 5 is kept. A null or empty list, or one holding
     * only those two ids, leaves User unchanged.
     */
    private Object doInBackground4(Object[] params) {
        String[] stringParams;
        stringParams = (String[]) params;
        final LoginActivity loginActivity = ((LoginActivity) this.owner).activity;
        List fetchPolizas = AppUtils.fetchPolizas((String) this.arg1, (String) this.arg2);
        if (fetchPolizas != null && fetchPolizas.size() > 0) {
            int i = 0;
            while (true) {
                if (i < fetchPolizas.size()) {
                    if (((DatosPolizaCuadroMedico) fetchPolizas.get(i)).networkId != 23 && ((DatosPolizaCuadroMedico) fetchPolizas.get(i)).networkId != 13) {
                        DatosPolizaCuadroMedico polizaCuadroMedico = (DatosPolizaCuadroMedico) fetchPolizas.get(i);
                        User.getInstance().polizaCuadroMedico = polizaCuadroMedico;
                        StringDecryptor.decrypt(-2116579502374178459L);
                        StringDecryptor.decrypt(-2116579562503720603L);
                        int defaultcode = AppUtils.DEFAULT_CODE;
                        return null;
                    } else {
                        i++;
                    }
                } else {
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Same download as doInBackground0 into CitaOnlineFragment's cache folder; the percent strings
     * it publishes are not displayed.
     */
    private Object doInBackground5(Object[] params) {
        String[] stringParams;
        stringParams = (String[]) params;
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL((String) this.arg1);
            URLConnection connection = url.openConnection();
            connection.connect();
            int fileLength = connection.getContentLength();
            input = new BufferedInputStream(url.openStream(), 8192);
            String path = ((CitaOnlineFragment) owner).activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2115598531843772059L);
            File mkdir = new File(path);
            if (!mkdir.exists()) {
                mkdir.mkdirs();
            }
            output = new FileOutputStream(path + ((String) this.arg2));

            byte[] buffer = new byte[1024];
            long j = 0;
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                j += (long) read;
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decrypt(-2115598557613575835L));
                sb.append((int) ((100 * j) / ((long) fileLength)));
                publishProgress(new String[]{sb.toString()});
                output.write(buffer, 0, read);
            }
            output.flush();
            output.close();
            input.close();
        } catch (Exception exception) {
            StringDecryptor.decrypt(-2115598561908543131L);
            exception.getMessage();
            int defaultcode= AppUtils.DEFAULT_CODE;
            downloadFailed = true;
        } finally {
            CompatUtils.closeQuietly(output);
            CompatUtils.closeQuietly(input);
        }
        return null;
    }
}
