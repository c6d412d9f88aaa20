/*
 * Opens the document screen. It logs an event and touches the user, then walks the visible
 * policies. For each policy whose documentos flag is set, it records one display name per distinct
 * policy key. nombresMostrar and polizasMostradas are filled in step, so the same index holds a
 * name and its key. Finally a DocumentosTabsFragment is placed in the container. onKeyDown
 * swallows the menu key and closes the screen on back.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecryptor;

public class ConsultarDocumentosActivity extends SessionTimeoutActivity {
   public ConsultarDocumentosActivity activity;
   /**
    * Display names, kept index-aligned with polizasMostradas and rebuilt on every onCreate.
    */
   public ArrayList<String> nombresMostrar;
   /**
    * Keys of policies already given a name, used to skip repeats.
    */
   public ArrayList polizasMostradas;
   public List polizas = new ArrayList();
   public List añadirPolizasVisibles = new ArrayList();

   static {
      StringDecryptor.decrypt(-2116447170136821403L);
   }

   public ConsultarDocumentosActivity() {
      new ArrayList();
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // Key code 82 is the menu key. Returning true consumes it, so nothing else reacts.
      if(keyCode == 82) {
         return true;
      } else {
         // On the back key (4) the screen finishes and false is returned. If finish throws, the
         // key falls through to the default handling.
         if(keyCode == 4) {
            try {
               this.finish();
               return false;
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         return super.onKeyDown(keyCode, event);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131492931);
      StringDecryptor.decrypt(-2116446641855843995L);
      int tagId = AppUtils.STAG;
      this.activity = this;
      String orientationSetting = this.getString(2131821353);
      String lockedValue = StringDecryptor.decrypt(-2116446766409895579L);
      // 7 is sensor portrait, applied only when the resource value matches the value returned by
      // StringDecryptor.
      if(orientationSetting.equals(lockedValue)) {
         this.setRequestedOrientation(7);
      }

      String eventName = StringDecryptor.decrypt(-2116446792179699355L);
      AppUtils.logEvent(this.activity, eventName);
      AppUtils.touchUser();
      AppUtils.getPolizasVisibilidad();
      ((ImageView)this.findViewById(2131296740)).setOnClickListener(new ClickDispatcher(15, this));
      List polizasVisibilidad = AppUtils.getPolizasVisibilidad();
      ArrayList polizasConDocumentos = new ArrayList();
      this.nombresMostrar = new ArrayList();
      this.polizasMostradas = new ArrayList();
      // A null policy list leaves both lists empty, and the fragment is still added.
      if(polizasVisibilidad != null) {
         for(int i = 0; i < polizasVisibilidad.size(); ++i) {
            boolean conDocumentos = ((PolizaVisibilidad)polizasVisibilidad.get(i)).documentos;
            if(conDocumentos) {
               try {
                  polizasConDocumentos.add(polizasVisibilidad.get(i));
                  // Names are deduplicated by this key, not by the name text. Two policies sharing
                  // a key add one name, while two keys with the same holder add two names.
                  String clavePoliza = AppUtils.polizaKey(((PolizaVisibilidad)polizasVisibilidad.get(i)).poliza);
                  // Each policy holder is listed only once
                  if(!this.polizasMostradas.contains(clavePoliza)) {
                     // The name parts are appended without trimming, then camel-cased as a whole.
                     StringBuilder nombreBuilder = new StringBuilder();
                     String nombre = ((PolizaVisibilidad)polizasVisibilidad.get(i)).poliza.NOMBRE;
                     nombreBuilder.append(nombre);
                     String separador1 = StringDecryptor.decrypt(-2116447088532442779L);
                     nombreBuilder.append(separador1);
                     String apellido1 = ((PolizaVisibilidad)polizasVisibilidad.get(i)).poliza.APELLIDO1;
                     nombreBuilder.append(apellido1);
                     String separador2 = StringDecryptor.decrypt(-2116447097122377371L);
                     nombreBuilder.append(separador2);
                     String apellido2 = ((PolizaVisibilidad)polizasVisibilidad.get(i)).poliza.APELLIDO2;
                     nombreBuilder.append(apellido2);
                     String nombreCompleto = nombreBuilder.toString();
                     String nombreMostrar = AppUtils.toCamelCase(nombreCompleto);
                     this.nombresMostrar.add(nombreMostrar);
                     this.polizasMostradas.add(clavePoliza);
                     StringDecryptor.decrypt(-2116447105712311963L);
                  }
               } catch (Exception e) {
                  // A failure on one policy is printed, and the loop continues with the next.
                  e.printStackTrace();
               }
            }
         }
      }

      StringDecryptor.decrypt(-2116446869489110683L);
      int tagId2 = AppUtils.STAG;
      DocumentosTabsFragment fragment = new DocumentosTabsFragment();
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      FragmentTransaction transaction = a2_2.d(fragmentManager, fragmentManager);
      transaction.replace(2131296431, fragment, StringDecryptor.decrypt(-2116446985453227675L));
      // commitAllowingStateLoss lets the replace run even after state was saved. The cost is that
      // the change may be lost if the activity is later restored.
      transaction.commitAllowingStateLoss();
   }
}
