/*
 * Background work for the main activity, chosen at construction. Mode 0 fetches the Firebase
 * instance token, sends it with a device request, and when the response matches an expected string
 * stores a true flag in encrypted preferences. Any other mode loads a list and stores it as Gson
 * JSON in plain preferences. Both hooks that run before and after do nothing in either mode.
 */
package fennorix.virtual;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.List;

import strings.StringDecryptor;

public final class RegistrationSyncTask extends AsyncTask {
   public final int mode;
   public final MainActivity activity;

   public RegistrationSyncTask(MainActivity activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      MainActivity owner = this.activity;

      switch (mode) {
      case 0:
         try {
            String token = FirebaseInstanceId.getInstance().getToken();
            MainActivity context = owner.activity;
            // Any exception here is caught below, including the NullPointerException contentEquals
            // would raise on a null response.
            String response = AppUtils.sendDeviceRequest(StringDecryptor.decrypt(-2116595535487094427L), token, context);
            int index = MainActivity.DEFAULT_INDEX;
            StringDecryptor.decrypt(-2116595556961930907L);
            if (response.contentEquals(StringDecryptor.decrypt(-2116595698695851675L))) {
               SharedPreferences.Editor editor = AppUtils.getEncryptedPrefs(owner.activity).edit();
               // The app version is appended to the key, so each version keeps its own flag and a
               // new version starts unset.
               editor.putBoolean(StringDecryptor.decrypt(-2116595711580753563L) + AppUtils.getAppVersion(owner.activity), true);
               editor.apply();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         return null;
      default:
         try {
            MainActivity context = owner.activity;
            List list = AppUtils2.loadSinonimos();
            // A null or empty list leaves the stored JSON unchanged.
            if (list != null && list.size() > 0) {
               SharedPreferences.Editor editor = AppUtils.getPrefs(owner.activity).edit();
               String json = new Gson().toJson(list).toString();
               editor.putString(StringDecryptor.decrypt(-2115698016171249307L), json);
               editor.apply();
               StringDecryptor.decrypt(-2115698080595758747L);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         return null;
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      switch (mode) {
      case 0:
         return;
      default:
         return;
      }
   }

   @Override
   public final void onPreExecute() {
      switch (mode) {
      case 0:
         return;
      default:
         return;
      }
   }
}
