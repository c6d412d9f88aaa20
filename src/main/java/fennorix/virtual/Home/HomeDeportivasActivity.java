/*
 * Hosts the sports-licence home screen. It has three custom tabs over a non-swiping pager, whose
 * adapter is built with a page count of 5, and it creates sports, licence and doctor-search
 * fragments. onCreate reads the sports user and licence list from the User singleton, shows a
 * loading dialog and dispatches a centre-detail request through SessionManager. onResume and
 * onUserInteraction both restart a 20-minute inactivity timer. onResume also uploads a cached
 * licence photo through the licence fragment when that file exists. saveCardImages fetches the
 * front and back card images from swEDA and writes them to the external cache unless the file is
 * already there.
 */
package fennorix.virtual.Home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import permissions.PermissionCompat;
import app.network.ApiRequestTask;
import fennorix.virtual.BuscarMedico.DoctorSearchFragment;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.MyApplication;
import fennorix.virtual.PagerAdapterPages;
import fennorix.virtual.Respuestas.RespuestaLicencia;
import fennorix.virtual.Respuestas.RespuestaLoginDeportivo;
import fennorix.virtual.Respuestas.RespuestaObtenerCentro2;
import fennorix.virtual.Respuestas.RespuestaSwEdaImagenTarjeta;
import fennorix.virtual.Respuestas.VectorByte;
import fennorix.virtual.Respuestas.swEDA;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.ViewPagerNoSwipe;
import base.AppContext;
import callbacks.CenterDetailCallback;
import permissions.PermissionHelper;
import listeners.IndexedClickListener;
import app.login.RequestType;
import app.login.SessionManager;
import strings.StringDecoder;
import textutil.TextBuilders;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

public class HomeDeportivasActivity extends AppContext {
    public static final int DEFAULT_VALUE;
    public Dialog loadingDialog;
    public ViewPagerNoSwipe viewPager;
    /**
     * Self reference assigned in onCreate and used as the Context for dialogs, sessions and
     * requests.
     */
    public HomeDeportivasActivity homeActivity;
    public RespuestaObtenerCentro2 centerInfo = null;
    public RespuestaLoginDeportivo sportsUser;
    public SportsFragment tabsController;
    public LicenseFragment licenseFragment;
    public DoctorSearchFragment doctorSearchFragment;
    public TabLayout tabLayout;
    /**
     * Raw list read from the User singleton. onResume casts its entries to RespuestaLicencia and
     * indexes it with the licence fragment's current index.
     */
    public List sportsLicenses;

    /**
     * Together with inactivityTask this forms the inactivity timer. Each reset removes the pending
     * task and re-posts it, so the task runs only after 1,200,000 ms (20 minutes) with no reset.
     */
    public final Handler inactivityHandler = new Handler(new NoOpMessageCallback());
    public final PendingTask inactivityTask = new PendingTask(10, this);

    static {
        DEFAULT_VALUE = 0;
        StringDecoder.decode(-2116549175610101403L);
    }

    /**
     * Back works in steps. On tab 2, with the doctor search in state 4 or 5, it returns the search
     * to state 0 and clears focus. On any other tab except 0 it selects tab 0. On tab 0 it shows
     * an info dialog instead of leaving.
     */
    @Override
    public final void onBackPressed() {
        if (this.tabLayout.getSelectedTabPosition() == 2) {
            DoctorSearchFragment doctorSearchFragment = this.doctorSearchFragment;
            if (doctorSearchFragment.state == 4 || doctorSearchFragment.state == 5) {
                doctorSearchFragment.showState(0);
                this.doctorSearchFragment.clearSearchFocus();
                return;
            }

        }
        if (this.tabLayout.getSelectedTabPosition() != 0) {
            this.tabLayout.getTabAt(0).select();
        }else {
            AppUtils2.showInfoDialog(this.homeActivity);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492896);

        ((MyApplication)getApplication()).setForeground(true);
        this.homeActivity = this;
        // Orientation is fixed to 7, sensor portrait, only when a string resource equals a decoded
        // value. Otherwise the default orientation is kept.
        if (getString(2131821353).equals(StringDecoder.decode(-2116546190607830683L)))
            setRequestedOrientation(7);
        int clientCode = AppUtils.clientCode;
        this.sportsUser = User.getInstance().usuariodeportista;
        this.sportsLicenses = User.getInstance().listalicenciasdeportivas;
        this.tabsController = new SportsFragment();
        this.licenseFragment = new LicenseFragment();
        this.doctorSearchFragment = new DoctorSearchFragment();

        findViewById(2131296771).setOnClickListener(new IndexedClickListener(10, this));
        Dialog dialog1 = AppUtils.showLoadingDialog(this.homeActivity, getString(2131820590));
        this.loadingDialog = dialog1;
        ViewPagerNoSwipe viewPagerNoSwipe = findViewById(2131297424);
        this.viewPager = viewPagerNoSwipe;
        // An offscreen limit of 4 keeps up to four pages alive on each side. With five pages,
        // every page stays created and switching tabs does not rebuild fragments.
        viewPagerNoSwipe.setOffscreenPageLimit(4);
        FragmentManager androidx = getSupportFragmentManager();
        PagerAdapterPages pagerAdapter = new PagerAdapterPages(this.homeActivity, androidx, 5);
        this.viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(2131297543);
        this.tabLayout = tabLayout;

        // The three arrays are aligned by index. Tab j gets nombres[j], with iconosCed[j] and the
        // first colour while selected, or iconos[j] and the second colour otherwise. Tab 0 starts
        // in the selected style because TabLayout selects the first tab added.
        String[] nombres = {getString(2131821073),getString(2131821450), getString(2131821067)};
        int[] iconos = {2131231121, 2131231229, 2131231123};
        int[] iconosCed = {2131231122, 2131231230, 2131231124};
        for (int j = 0; j < 3; j++) {
            LinearLayout findViewById = (LinearLayout) LayoutInflater.from(this).inflate(2131493217, null);
            TextView textView = findViewById.findViewById(2131297584);
            ImageView imageView = findViewById.findViewById(2131297582);

            textView.setText(nombres[j].toUpperCase());
            if (j == 0) {
                textView.setTextColor(getResources().getColor(2131099904));
                imageView.setImageResource(iconosCed[j]);
            } else {
                textView.setTextColor(getResources().getColor(2131099801));
                imageView.setImageResource(iconos[j]);
            }

            TabLayout tabLayout2 = this.tabLayout;
            TabLayout.Tab j2 = tabLayout2.newTab();
            j2.setCustomView(findViewById);
            tabLayout2.addTab(j2);
        }

        // TabIconColorListener receives both icon arrays so it can swap each tab between its
        // selected and unselected icon. The second listener is bound to this activity.
        this.tabLayout.addOnTabSelectedListener(new TabIconColorListener(this, iconosCed, iconos));
        this.tabLayout.addOnTabSelectedListener(new HomeTabSelectedListener2(this));
        SessionManager sesion=SessionManager.getInstance(this.homeActivity);
        RequestType lista= RequestType.OBTENER_DETALLE_CENTRO;

        // LinkedHashMap keeps insertion order, so the delegation code from the sports user and the
        // client code are sent in that order.
        LinkedHashMap<String, Object> keyValues = new LinkedHashMap<>();
        keyValues.put(StringDecoder.decode(-2115754984617463451L), this.sportsUser.COD_DELEGACION);
        keyValues.put(StringDecoder.decode(-2115755044747005595L), AppUtils.clientCode);

        CenterDetailCallback asyncCallback = new CenterDetailCallback(16, this);
        // The request is dispatched asynchronously, and the reply goes to the CenterDetailCallback
        // built with code 16 and this activity.
        ApiRequestTask task=new ApiRequestTask(homeActivity,keyValues,lista,asyncCallback,0);
        sesion.dispatch(task);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        switch (requestCode) {
            case 123:
                if (iArr[0] == 0) {
                    int clientCode = AppUtils.clientCode;
                    if (PermissionHelper.checkPermission(this, StringDecoder.decode(-2115660151739567771L)) == -1) {
                        PermissionCompat.requestPermissions(this, new String[]{StringDecoder.decode(-2115660263408717467L)}, 123);
                        return;
                    }
                    Intent intent = new Intent(StringDecoder.decode(-2115660375077867163L));
                    String strFilePath = getExternalCacheDir().getAbsolutePath() + StringDecoder.decode(-2115660525401722523L);
                    // FileProvider.getUriForFile needs an authority that matches a declared
                    // provider. Here the authority is built from the package name plus a decoded
                    // suffix.
                    Uri uriM = FileProvider.getUriForFile(this, getPackageName() + StringDecoder.decode(-2115660611301068443L), new File(strFilePath));
                    intent.putExtra(StringDecoder.decode(-2115660654250741403L), uriM);
                    startActivityForResult(intent, 111);
                    return;
                }
                Toast.makeText(this, StringDecoder.decode(-2116546216377634459L), 1).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();


        Handler handler = inactivityHandler;
        PendingTask runnable = this.inactivityTask;
        handler.removeCallbacks(runnable);
        // Restarts the 20-minute inactivity timer each time the screen comes back into view.
        handler.postDelayed(runnable, 1200000L);
        LicenseFragment cardsFragment = this.licenseFragment;
        if (cardsFragment != null) {
            // An upload happens only when the cached licence photo exists. Without it, onResume
            // returns here and also skips the sports adapter refresh at the end.
            String strFilePath2 = getExternalCacheDir().getAbsolutePath() + StringDecoder.decode(-2116258144331157147L) + StringDecoder.decode(-2116258195870764699L);
            File file2 = new File(strFilePath2);
            if (!file2.exists()) {
                return;
            }
            LicenseFragment licenseFragment = this.licenseFragment;

            licenseFragment.progressDialog = AppUtils.showLoadingDialog(licenseFragment.activity, licenseFragment.getString(2131820598));
            // Uploads against the licence currently shown in the licence fragment. That index must
            // be valid for sportsLicenses.
            RespuestaLicencia card = (RespuestaLicencia) licenseFragment.activity.sportsLicenses.get(licenseFragment.getCurrentLicenseIndex());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // A sample size of 3 asks for about a third of each dimension. The decoder may round
            // it down to 2, so a 3000×4000 photo is decoded at about 1000×1333 or at 1500×2000,
            // which shrinks the Base64 payload.
            options.inSampleSize = 3;
            Bitmap bitmap = BitmapFactory.decodeFile(strFilePath2, options);
            // The Base64 image is kept in the fragment's pendingImage as well as sent, so the
            // fragment can still reach it after the request returns.
            licenseFragment.pendingImage = AppUtils.encodeBase64(bitmap);
            StringDecoder.decode(-2116503356898987675L);
            String str = licenseFragment.pendingImage;
            StringDecoder.decode(-2116503412733562523L);
            bitmap.getWidth();
            StringDecoder.decode(-2116503468568137371L);
            bitmap.getHeight();
            SessionManager sesion = SessionManager.getInstance(licenseFragment.activity);
            HomeDeportivasActivity host = licenseFragment.activity;
            RequestType lista = RequestType.ACTUALIZAR_IMAGEN_LICENCIA;
            String str2 = card.ClaveLicencia;

            // Parameters are the licence key, the licence key with a decoded suffix appended, the
            // Base64 image, and a fourth entry whose key comes from a2_2.g and is mapped to TRUE.
            LinkedHashMap<String, Object> keyValues = new LinkedHashMap<>();
            keyValues.put(StringDecoder.decode(-2115746618021170843L), str2);
            keyValues.put(StringDecoder.decode(-2115746678150712987L), TextBuilders.appendDecoded(new StringBuilder(), card.ClaveLicencia, -2116503520107744923L));
            keyValues.put(StringDecoder.decode(-2115746781229928091L), str);
            keyValues.put(a2_2.g(AppUtils.clientCode, keyValues, StringDecoder.decode(-2115746811294699163L), -2115746841359470235L), Boolean.TRUE);
            // The licence fragment itself is passed as the callback, so it receives the upload
            // result.
            ApiRequestTask task = new ApiRequestTask(host, keyValues, lista, licenseFragment, 0);
            sesion.dispatch(task);
        }
        SportsFragment tabsController = this.tabsController;
        if (tabsController != null) {
            // Refreshes the sports list each time onResume reaches this point, which does not
            // happen when the cached photo is absent.
            tabsController.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onUserInteraction() {
        // Any touch or key event restarts the timer, so the inactivity task fires only after 20
        // minutes without input.
        Handler handler = inactivityHandler;
        PendingTask runnable = this.inactivityTask;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1200000L);
        StringDecoder.decode(-2116549098300690075L);
        int clientCode = AppUtils.clientCode;
    }

    /**
     * Caches the front and back images of the card identified by str. If the cache file built from
     * str already exists, it returns without any service call. Otherwise it obtains a key and then
     * the images, and a null response writes nothing. Any exception is printed and not passed on.
     */
    public final void saveCardImages(String str) {
        try {
            String strFilePath = getExternalCacheDir().getAbsolutePath() + StringDecoder.decode(-2116547844170239643L) + str + StringDecoder.decode(-2116547895709847195L);
            File file = new File(strFilePath);
            if (file.exists()) {
                StringDecoder.decode(-2116547917184683675L);
                int clientCode = AppUtils.clientCode;
                return;
            }
            swEDA sw = new swEDA();
            // The key from ObtenerKey must be fetched first, because ObtenerImagenesTarjeta takes
            // it together with the card identifier.
            String strObtenerKey = sw.ObtenerKey(StringDecoder.decode(-2116548058918604443L), StringDecoder.decode(-2116548093278342811L));
            StringDecoder.decode(-2116548140522983067L);
            int clientCode = AppUtils.clientCode;
            RespuestaSwEdaImagenTarjeta respuesta = sw.ObtenerImagenesTarjeta(strObtenerKey, str);
            if (respuesta != null) {
                StringDecoder.decode(-2116548252192132763L);
                StringDecoder.decode(-2116548308026707611L);
                // A single default options object is reused for both decodes, so both sides are
                // decoded at full size.
                BitmapFactory.Options options = new BitmapFactory.Options();
                VectorByte vectorByte = respuesta.imagenAnverso;
                // Each side is decoded and saved only when the response carries it, so a card with
                // only a front image gets a single cache file.
                if (vectorByte != null) {
                    byte[] bytesArray = vectorByte.toBytes();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytesArray, 0, bytesArray.length, options);
                    // The file name is str plus a decoded side suffix, so the front and back of
                    // the same card are saved to different names.
                    AppUtils.saveBitmapToCache(this.homeActivity, bitmap, str + StringDecoder.decode(-2116548385336118939L), StringDecoder.decode(-2116548406810955419L));
                    StringDecoder.decode(-2116548449760628379L);
                }
                VectorByte vectorByte2 = respuesta.imagenReverso;
                if (vectorByte2 != null) {
                    byte[] bytesArray2 = vectorByte2.toBytes();
                    Bitmap bitmap2 = BitmapFactory.decodeByteArray(bytesArray2, 0, bytesArray2.length, options);
                    AppUtils.saveBitmapToCache(this.homeActivity, bitmap2, str + StringDecoder.decode(-2116548561429778075L), StringDecoder.decode(-2116548608674418331L));
                    StringDecoder.decode(-2116548651624091291L);
                }
                return;
            }
            StringDecoder.decode(-2116548776178142875L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
