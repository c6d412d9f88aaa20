/*
 * Screen that reads a prescription authorization, the insured data nested inside it as a JSON
 * string, and a policy from Gson-encoded intent extras. It then starts a LoadTask on the thread
 * pool. Its public fields hold the state shared with helper classes: RealizadoresSaveClickListener
 * is bound in modes 0 and 1 to an image and the status text, and showErrorDialog binds
 * RealizadorEditClickListener. Each time the screen resumes, it finishes itself if either of two
 * flags in the encrypted preferences is set.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Respuestas.AutorizacionPrescripcion;
import fennorix.virtual.Respuestas.DatosAsegurado;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import com.google.gson.Gson;
import decoding.StringDecoder;
import helpers.DialogHelper;

import java.util.List;

public class RealizadoresActivity extends SessionTimeoutActivity {
   public static final int DEFAULT_MODE;
   public RealizadoresActivity self;
   public AutorizacionPrescripcion authorization;
   public DatosAsegurado insured;
   public LinearLayout layout;
   public TextView statusText;
   public EditText searchField;
   public PolizaVisibilidad policy;
   public RecyclerAdapterHolder listAdapter;
   /**
    * Stays 0 only until onCreate, which replaces it with the intent extra or 1 when the extra is
    * absent.
    */
   public int mode = 0;
   public List items = null;
   public String currentFilter = StringDecoder.decode(-2115583065666539163L);
   /**
    * -1 means no selection; updateStatusVisibility tests for exactly this value.
    */
   public int selectedIndex = -1;
   public boolean loaded = false;

   static {
      DEFAULT_MODE = 0;
      StringDecoder.decode(-2115584792243392155L);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(2131493193);
      this.self = this;
      // Orientation is locked to sensor portrait (7) only when this string resource equals the
      // decoded value.
      if(this.getString(2131821353).equals(StringDecoder.decode(-2115583069961506459L))) {
         this.setRequestedOrientation(7);
      }

      Gson gson = new Gson();

      // All three Gson reads share one try. If the authorization extra is absent, fromJson returns
      // null and the nested read throws. insured and policy then stay null, and only a stack trace
      // is printed.
      try {
         this.mode = this.getIntent().getIntExtra(StringDecoder.decode(-2116189755566902939L), 1);
         AutorizacionPrescripcion authorization = (AutorizacionPrescripcion)gson.fromJson(this.getIntent().getStringExtra(StringDecoder.decode(-2116189631012851355L)), AutorizacionPrescripcion.class);
         this.authorization = authorization;
         this.insured = (DatosAsegurado)gson.fromJson(this.authorization.str_DatosAsegurado, DatosAsegurado.class);
         this.policy = (PolizaVisibilidad)gson.fromJson(this.getIntent().getStringExtra(StringDecoder.decode(-2116189686847426203L)), PolizaVisibilidad.class);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Both views start as GONE (8). They are looked up before LoadTask is started.
      this.layout = (LinearLayout)this.findViewById(2131296506);
      this.layout.setVisibility(8);
      this.statusText = (TextView)this.findViewById(2131296793);
      this.statusText.setVisibility(8);
      this.searchField = (EditText)this.findViewById(2131297054);
      ((ImageView)this.findViewById(2131296740)).setOnClickListener(new RealizadoresSaveClickListener(this, 0));
      (new LoadTask(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
      this.statusText.setOnClickListener(new RealizadoresSaveClickListener(this, 1));
   }

   @Override
   public final void onResume() {
      super.onResume();
      StringDecoder.decode(-2115584620444700315L);
      int code = AppUtils.defaultCode;
      // Both flags are read again on every resume. If either is true, the screen closes even after
      // a successful load.
      SharedPreferences preferences = AppUtils.getEncryptedPrefs(this.self);
      boolean firstFlag = preferences.getBoolean(StringDecoder.decode(-2115584659099405979L), false);
      boolean secondFlag = preferences.getBoolean(StringDecoder.decode(-2115584736408817307L), false);
      if(firstFlag || secondFlag) {
         this.finish();
      }

   }

   /**
    * The status text is hidden only when selectedIndex is -1 and the a2_2.v check on the search
    * field is false. For example, selectedIndex 2 shows it whatever that check returns.
    */
   public final void updateStatusVisibility() {
      if(this.selectedIndex == -1 && !com.google.android.gms.internal.firebase_ml.a2_2.v(this.searchField)) {
         this.statusText.setVisibility(8);
      } else {
         this.statusText.setVisibility(0);
      }
   }

   /**
    * Builds a dialog that ignores outside touches. One text view passes position, flag and the
    * dialog itself to RealizadorEditClickListener. The other view gets DialogDismissListener in
    * mode 25.
    */
   public final void showErrorDialog(int position, boolean flag) {
      Dialog dialog = new Dialog(this.self);
      DialogHelper.configure(dialog, 1, 17170445, 2131492965, false);
      dialog.setCanceledOnTouchOutside(false);
      ((TextView)dialog.findViewById(2131297920)).setText(this.getString(2131821299));
      ((TextView)dialog.findViewById(2131297738)).setVisibility(8);
      TextView confirmView = (TextView)dialog.findViewById(2131296818);
      confirmView.setText(this.getString(2131820785));
      confirmView.setOnClickListener(new RealizadorEditClickListener(this, flag, position, dialog));
      ((TextView)dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 25));
      dialog.show();
   }
}
