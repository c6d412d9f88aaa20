/*
 * Detail screen for one FAQ or specialty entry, built from intent extras. The title goes to the
 * header in upper case and to the title view, and the description goes to the body. The faqs flag
 * chooses which analytics event is logged with the title. The back and call buttons close the
 * screen through AyudaDetalleCloseListener. The share and send buttons get ActionClickListener
 * instances carrying the title plus either the body text or the socials container.
 */
package fennorix.virtual.Ayuda;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import fennorix.virtual.Autorizaciones.ActionClickListener;
import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;

import base.AppContext;

import java.util.HashMap;

public class AyudaDetalleActivity extends AppContext{
    
    public AyudaDetalleActivity activity;
    public boolean isFaq = false;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_ayuda_detalle);
        
        activity = this;
        
        getIntent().getBooleanExtra("login", false);
        isFaq = getIntent().getBooleanExtra("faqs", false);
        
        String title = getIntent().getStringExtra("titulo");        
        // A missing "descripcion" gives null and replace throws. "&quot;" becomes a single quote.
        // A missing "titulo" throws later, at toUpperCase.
        String content = getIntent().getStringExtra("descripcion").replace("&quot;", "'");
        
        getIntent().getBooleanExtra("search_section", false);
        
        ImageView logo = (ImageView) findViewById(R.id.masInfoLogo);
        logo.setVisibility(View.GONE);
        
        DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
        // Locked closed, so the drawer cannot be swiped open on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        
        // Phones are held in sensor portrait; other device types keep the default orientation.
        if(getString(R.string.device_type).contentEquals("phone")) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        
        
        // HashMap accepts a null value, so a missing title reaches the logged event as null before
        // toUpperCase fails.
        HashMap<String, String> eventData = new HashMap<String, String>();
            
        if(isFaq) {
        
            eventData.put("FAQ", title);
            AppUtils.logEventWithParams(activity, "FAQS_FAQ_Access", eventData);
        }
        else {
            eventData.put("Especialidad", title);
            AppUtils.logEventWithParams(activity, "Especialidad_Access", eventData);
        }
        
        ImageView backButton = this.findViewById(R.id.detailBack);
        backButton.setOnClickListener(new AyudaDetalleCloseListener(this,0));

        ImageView cancelar = this.findViewById(R.id.detailCallButton);
        cancelar.setOnClickListener(new AyudaDetalleCloseListener(this,1));
        
        LinearLayout actionContainer = this.findViewById(R.id.iconSocialsContainer);
        
        ImageView shareButton = this.findViewById(R.id.detailShareButton);
        // The two listeners differ only in their third argument (body text versus the container
        // view) and in their last argument, 1 or 2.
        shareButton.setOnClickListener(new ActionClickListener(this,title,content,1));
        
        ImageView sendButton = this.findViewById(R.id.detailSendButton);
        sendButton.setOnClickListener(new ActionClickListener(this,title,actionContainer,2));
        
        TextView type = this.findViewById(R.id.headerTitle);
        TextView titleView = this.findViewById(R.id.masInfoTitle);
        type.setText(title.toUpperCase());
        titleView.setText(title);
        
        TextView cuerpoView = this.findViewById(R.id.detallePrestacionCuerpo);
        
        cuerpoView.setText(content);
    }
}
