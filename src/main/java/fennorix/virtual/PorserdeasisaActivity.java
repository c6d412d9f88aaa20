/*
 * Shows the services screen. onCreate shows or hides the two service sections by the LEGALITAS and
 * ASPAD user flags and wires back and link clicks to PorSerFennorixClickListener codes 0 to 3. It
 * then starts a LoadListTask on the thread pool, which reports through onListLoaded. That method
 * fills a horizontal RecyclerView with CardImageAdapter, using the offers from AppUtils.loadOffers
 * when the list is null, and hides the progress bar.
 */
package fennorix.virtual;

import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Utils.AppUtils;

import loaders.ListCallback;
import loaders.LoadListTask;
import strings.StringDecryptor;

import java.util.List;
import java.util.Objects;

public class PorserdeasisaActivity extends SessionTimeoutActivity implements ListCallback {
    public static final int DEFAULT_VALUE;
    /**
     * Set to this at the start of onCreate and used as the context for logging, the list task and
     * loadOffers.
     */
    public PorserdeasisaActivity currentActivity;

    public ProgressBar progressBar;

    @Override
    public final void onListLoaded(List list) {
        StringDecryptor.decrypt(-2115571658233400987L);
        Objects.toString(list);
        int id = AppUtils.DEFAULT_CODE;

        if (list != null) {
            StringDecryptor.decrypt(-2115571576629022363L);
            list.size();

            CardImageAdapter adapter = new CardImageAdapter(this, list, 2);
            RecyclerView generalRecycler = (RecyclerView) findViewById(R.id.por_recyclerview_list);
            generalRecycler.setAdapter(adapter);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so
            // cards scroll sideways from the start.
            generalRecycler.setLayoutManager(new LinearLayoutManager(generalRecycler.getContext(), 0, false));

        } else {
            //en caso de no alojar el array alojamos las tarjetas ofertas
            List listabanner = AppUtils.loadOffers(currentActivity);
            if (listabanner.size() > 0) {
                CardImageAdapter adapter = new CardImageAdapter(this, listabanner, 2);
                RecyclerView generalRecycler = (RecyclerView) findViewById(R.id.por_recyclerview_list);
                generalRecycler.setAdapter(adapter);
                generalRecycler.setLayoutManager(new LinearLayoutManager(generalRecycler.getContext(), 0, false));
            }
        }

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.currentActivity = this;
        setContentView(R.layout.activity_porserdeasisa);
        // Orientation is locked only when the gravity string resource equals a decrypted value; 7
        // is ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT.
        if (getString(R.string.gravity).equals(StringDecryptor.decrypt(-2115571447780003483L))) {
            setRequestedOrientation(7);
        }
        AppUtils.logEvent(this.currentActivity, StringDecryptor.decrypt(-2115571473549807259L));
        this.progressBar = (ProgressBar) findViewById(R.id.por1_progress);
        // SRC_IN tints the indeterminate spinner white while keeping the drawable's own shape and
        // alpha.
        this.progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        final ImageView ivBackbutton = (ImageView) findViewById(R.id.back_button);
        ivBackbutton.setOnClickListener(new PorSerFennorixClickListener(this,0));
        LinearLayout generalTitle = (LinearLayout) findViewById(R.id.por_legalitas);
        LinearLayout infoTitle = (LinearLayout) findViewById(R.id.por_rentas_atrasadas_final);
        final User user = User.getInstance();
        if (user.LEGALITAS) {
            generalTitle.setVisibility(View.VISIBLE);
        } else {
            generalTitle.setVisibility(View.GONE);
        }
        if (user.ASPAD) {
            infoTitle.setVisibility(View.VISIBLE);
        } else {
            infoTitle.setVisibility(View.GONE);
        }
        TextView vLinkVisitWeb = (TextView) findViewById(R.id.por1_button_website_site);
        TextView vLinkWebsite = (TextView) findViewById(R.id.por1_button_website);
        TextView vContainerInformes = (TextView) findViewById(R.id.por1_button_aspad);
        vLinkVisitWeb.setOnClickListener(new PorSerFennorixClickListener(this,1));
        vLinkWebsite.setOnClickListener(new PorSerFennorixClickListener(this,2));
        vContainerInformes.setOnClickListener(new PorSerFennorixClickListener(this,3));

        ScrollView filtro_marca = findViewById(R.id.scrollmarcas);


        // Runs on THREAD_POOL_EXECUTOR rather than the serial default, so it does not queue behind
        // other AsyncTasks; its result arrives in onListLoaded.
        LoadListTask async = new LoadListTask(this, this.currentActivity);
        async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    static {
        DEFAULT_VALUE = 0;
        StringDecryptor.decrypt(-2115571744132746907L);
    }
}
