/*
 * Runs background loading for the home screen in one of two modes chosen by taskType. Mode 0 turns
 * the user's online favourites into DatosProvider records and stores them, reversed, on the User
 * singleton; any other value downloads the appointments of each visible policy over HTTP and saves
 * each non-empty result as JSON in encrypted preferences, keyed by the policy code. doInBackground
 * hands nothing to the next phase, because every path returns null; results travel only through
 * that shared state. onPostExecute then runs the matching branch on the UI thread, setting the
 * activity's loaded and pending flags and either scheduling a delayed follow-up or refreshing the
 * product lists.
 */
package fennorix.virtual.Home;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.ProductListFragment;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.FavoritoOnline;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaTuotempoConsultaCitas;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Respuestas.TuotempoResultConsultaCitas;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import strings.StringDecryptor;

/**
 * Uses the raw AsyncTask type, so params and the result are plain Objects; params is never read
 * and the result is always null.
 */
public final class HomeDataLoadTask extends AsyncTask {
   /**
    * 0 selects the favourites branch in both doInBackground and onPostExecute; every other value
    * falls to the default branch in both, so the two phases always agree on the mode.
    */
   public final int taskType;
   /**
    * Both phases read and write this activity's fields; its own activity field serves as the
    * context for preferences and network checks.
    */
   public final HomeActivity activity;

   public HomeDataLoadTask(final HomeActivity activity, final int taskType) {
      this.taskType = taskType;
      this.activity = activity;
   }

   private void emptyHook() {
   }

   private void emptyCallback() {
   }

   @Override
   public final Object doInBackground(Object[] params) {
      // Loop counter for the policy list in the default branch; it starts at zero and the
      // favourites branch never uses it.
      int index = 0;
      HomeActivity home = this.activity;
      switch(this.taskType) {
      case 0: {
         // Converts the online favourites into providers for the user's favourite doctors list
         List favoritos = AppUtils2.getFavoritosOnline(home.activity);
         // A null or empty list returns at once, so the User singleton keeps whatever favourites
         // list it already had.
         if (favoritos == null || favoritos.size() <= 0) {
            return null;
         }

         // Filled in the same order as the favourites, then reversed before it is stored.
         ArrayList<DatosProvider> providers = new ArrayList<>();
         int position = 0;

         // Each favourite becomes exactly one provider, even when every field copy below fails.
         while(position < favoritos.size()) {
            DatosProvider provider = new DatosProvider();
            FavoritoOnline favorito = (FavoritoOnline)favoritos.get(position);
            StringDecryptor.decrypt(-2116520446573858459L);
            new Gson().toJson(favorito);
            int defaultCode = AppUtils.DEFAULT_CODE;

            // Every field is copied in its own try, so one bad value only leaves that provider
            // field at its default and the rest still copy. Example: provider_type_id "12a" makes
            // Integer.parseInt throw, ProviderTypeId stays unset, and the city, name and phones
            // are still filled.
            try {
               if (AppUtils.isNotEmpty(favorito._id)) {
                  provider.idFavorito = favorito._id;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.parent_id)) {
                  provider.ParentId = favorito.parent_id;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.parent_name)) {
                  provider.ParentName = favorito.parent_name;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.provider_type_id)) {
                  provider.ProviderTypeId = Integer.parseInt(favorito.provider_type_id);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            // Unlike its neighbours this parse has no emptiness check, so a null or empty
            // doctor_type_id throws NumberFormatException, is logged, and DoctorTypeId keeps its
            // default.
            try {
               provider.DoctorTypeId = Integer.parseInt(favorito.doctor_type_id);
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.gender_id)) {
                  provider.GenderId = favorito.gender_id;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.online_appointment)) {
                  provider.OnlineAppointment = Integer.parseInt(favorito.online_appointment);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.center_id)) {
                  provider.TichCenterId = favorito.center_id;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.city)) {
                  provider.City = favorito.city;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.postal_code)) {
                  provider.PostalCode = favorito.postal_code;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.provider_id)) {
                  provider.ProviderId = favorito.provider_id;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               // Converted with String.valueOf and no emptiness check, so whatever value the
               // favourite holds is turned into text.
               provider.MatrixDelegationId = String.valueOf(favorito.matrix_delegation_id);
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.name)) {
                  provider.Name = favorito.name;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            // NetworkId always ends up set: the favourite's own value when non-empty, a fixed
            // fallback string when empty, and a second fixed string if the check throws.
            try {
               if (AppUtils.isNotEmpty(favorito.network_id)) {
                  provider.NetworkId = favorito.network_id;
               } else {
                  provider.NetworkId = StringDecryptor.decrypt(-2116520523883269787L);
               }
            } catch (Exception e) {
               e.printStackTrace();
               provider.NetworkId = StringDecryptor.decrypt(-2116520532473204379L);
            }

            try {
               if (AppUtils.isNotEmpty(favorito.speciality_id)) {
                  provider.SpecialityId = Integer.parseInt(favorito.speciality_id);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.subspeciality_id)) {
                  provider.SubSpecialityId = Integer.parseInt(favorito.subspeciality_id);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.print_alone)) {
                  provider.PrintAlone = favorito.print_alone;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.consult_id)) {
                  provider.ConsultId = Integer.parseInt(favorito.consult_id);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.appoiment_required)) {
                  provider.AppoimentRequired = favorito.appoiment_required;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.address_type)) {
                  provider.AddressType = favorito.address_type;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.address_name)) {
                  provider.AddressName = favorito.address_name;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.number)) {
                  provider.Number = favorito.number;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.floor)) {
                  provider.Floor = favorito.floor;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.letter)) {
                  provider.Letter = favorito.letter;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.stair)) {
                  provider.Stair = favorito.stair;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.portal)) {
                  provider.Portal = favorito.portal;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.province_id)) {
                  provider.ProvinceId = Integer.parseInt(favorito.province_id);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.latitude)) {
                  provider.Latitude = Double.parseDouble(favorito.latitude);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.longitude)) {
                  provider.Longitude = Double.parseDouble(favorito.longitude);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.phone_1)) {
                  provider.Phone1 = favorito.phone_1;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.phone_2)) {
                  provider.Phone2 = favorito.phone_2;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.phone_3)) {
                  provider.Phone3 = favorito.phone_3;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.mobile_phone_1)) {
                  provider.MobilePhone1 = favorito.mobile_phone_1;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.mobile_phone_2)) {
                  provider.MobilePhone2 = favorito.mobile_phone_2;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.mobile_phone_3)) {
                  provider.MobilePhone3 = favorito.mobile_phone_3;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.email)) {
                  provider.Email = favorito.email;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.forced)) {
                  // An exact, case-sensitive match with a fixed string gives 1 and any other
                  // non-empty text gives 0; empty text leaves Forced at its default.
                  if (favorito.forced.contentEquals(StringDecryptor.decrypt(-2116520541063138971L))) {
                     provider.Forced = 1;
                  } else {
                     provider.Forced = 0;
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.priority_order)) {
                  provider.PriorityOrder = favorito.priority_order;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               // Copied as is, with no emptiness check or parsing.
               provider.NumOfActs = favorito.num_of_acts;
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               // Empty text sets Segment to 0; non-numeric text throws, is logged, and leaves the
               // default, which may differ from 0.
               if (AppUtils.isNotEmpty(favorito.segment)) {
                  provider.Segment = Integer.parseInt(favorito.segment);
               } else {
                  provider.Segment = 0;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (AppUtils.isNotEmpty(favorito.has_agreement)) {
                  // The mapping is inverted: an exact match with the fixed string gives false and
                  // any other non-empty text gives true; empty text leaves HasAgreement at its
                  // default.
                  if (favorito.has_agreement.contentEquals(StringDecryptor.decrypt(-2116520562537975451L))) {
                     provider.HasAgreement = false;
                  } else {
                     provider.HasAgreement = true;
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            providers.add(provider);
            ++position;
         }

         // Reversal puts the last favourite first: favourites A, B, C are stored as C, B, A.
         Collections.reverse(providers);
         // Replaces the singleton's list as a whole rather than merging, and this happens before
         // onPostExecute runs on the UI thread.
         User.getInstance().listamedicosfavoritos = providers;
         return null;
      }
      default: {
         // Downloads the appointments of every visible policy and stores them in the preferences
         try {
            HomeActivity owner = home.activity;
            ArrayList polizas = AppUtils2.getPolizasVisibles(-1, -1, false);
            // A null list skips all downloads; the outer try catches anything thrown outside the
            // per-policy try, such as a failure inside getPolizasVisibles.
            if (polizas != null) {
               StringDecryptor.decrypt(-2116521146653527707L);
               polizas.size();
               int defaultCode = AppUtils.DEFAULT_CODE;
               // Each policy has its own try. An exception on one policy, such as a
               // non-numeric code in Long.parseLong, skips only that policy.
               for (; index < polizas.size(); index++) {
                  try {
                  // The same code serves two roles: its numeric value goes into the request, and
                  // its text forms the preferences key.
                  String polizaCode = AppUtils2.buildPolizaCode((PolizaVisibilidad)polizas.get(index));
                  // The request carries the parsed number, not the text, so leading zeros vanish
                  // there while the key keeps them: code "00123" is sent as 123 but stored under a
                  // key ending in "00123".
                  long polizaNumber = Long.parseLong(polizaCode);
                  // The session is taken per policy and sent inside a header value, so each
                  // policy's request carries its own session.
                  String session = AppUtils.getTuotempoSession((PolizaVisibilidad)polizas.get(index));
                  Calendar since = Calendar.getInstance();
                  // Calendar field 1 is YEAR, so the window starts on the same day two years
                  // before the run.
                  since.add(1, -2);
                  String sinceDate = AppUtils2.formatCalendar(since, StringDecryptor.decrypt(-2116521258322677403L));
                  // The URL joins fixed text, the formatted start date, more fixed text and the
                  // policy number; the last two arguments are a fixed string and a fixed prefix
                  // followed by the session.
                  String response = AppUtils.httpPostWithHeaders(StringDecryptor.decrypt(-2116521305567317659L) + sinceDate
                        + StringDecryptor.decrypt(-2116521619099930267L) + polizaNumber, StringDecryptor.decrypt(-2116522070071496347L),
                        StringDecryptor.decrypt(-2116522130201038491L) + session);
                  int tabPaymentsValue = HomeActivity.TAB_ASSISTENCIAS;
                  StringDecryptor.decrypt(-2116522164560776859L);
                  // An empty response stores nothing, so data saved earlier for this policy stays.
                  if (AppUtils.isNotEmpty(response)) {
                     // replaceAll treats its first argument as a regular expression, and every
                     // match is replaced before the text is parsed.
                     String cleaned = response.replaceAll(StringDecryptor.decrypt(-2116522293409795739L),
                           StringDecryptor.decrypt(-2116522336359468699L));
                     StringDecryptor.decrypt(-2116522383604108955L);
                     // Malformed JSON makes Gson throw; the per-policy catch logs it and the loop
                     // moves on to the next policy.
                     RespuestaTuotempoConsultaCitas citas = new Gson().fromJson(cleaned, RespuestaTuotempoConsultaCitas.class);
                     if (citas != null) {
                        TuotempoResultConsultaCitas retorna = citas.retorna;
                        if (retorna != null) {
                           List<TuotempoDatosCita> results = retorna.results;
                           // Only a non-empty results list is written, so an empty answer never
                           // overwrites appointments stored before.
                           if (results != null && results.size() > 0) {
                              StringDecryptor.decrypt(-2116522538222931611L);
                              citas.retorna.results.size();
                              // The key is a fixed prefix plus the policy code text, and the value
                              // is the results list serialized back to JSON.
                              SharedPreferences.Editor editor = AppUtils.getEncryptedPrefs(home.activity).edit();
                              editor.putString(StringDecryptor.decrypt(-2116522649892081307L) + polizaCode,
                                    new Gson().toJson(citas.retorna.results));
                              // apply updates the in-memory preferences at once and writes to disk
                              // in the background, without reporting a failure.
                              editor.apply();
                           }
                        }
                     }
                  }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         return null;
      }
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      // Runs on the UI thread after doInBackground and switches on the same taskType.
      switch(this.taskType) {
      case 0: {
         Handler handler = new Handler();
         // The Handler is created here on the UI thread and posts HomeDelayedTask2, built with
         // this task and the code 5, after 10,000 ms, that is 10 seconds.
         handler.postDelayed(new HomeDelayedTask2(this, 5, handler), 10000L);
         HomeActivity home = this.activity;
         // Set even when no favourites existed and doInBackground returned early.
         home.favoritesLoaded = true;
         // A network type of 0 marks the favourites as pending; any other value clears the pending
         // flag.
         if (AppUtils.getNetworkType(home.activity) == 0) {
            home.favoritesPending = true;
            return;
         }

         home.favoritesPending = false;
         return;
      }
      default: {
         HomeActivity home = this.activity;
         try {
            ProductTabsFragment pagerAdapter = home.cardsManager;
            // Both the manager and its fragment list are checked for null, so the refresh is
            // skipped until the tabs exist.
            if (pagerAdapter != null && pagerAdapter.fragments != null) {
               // Each fragment is cast to ProductListFragment; a fragment of another type throws,
               // the catch logs it, and the fragments after it are not refreshed.
               for (int i = 0; i < home.cardsManager.fragments.size(); i++) {
                  ((ProductListFragment)home.cardsManager.fragments.get(i)).setLoading(false);
                  ((ProductListFragment)home.cardsManager.fragments.get(i)).refresh();
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         // This one task sets both the appointments and the video flags together.
         home.appointmentsLoaded = true;
         home.videoLoaded = true;
         // The same network rule as the favourites branch, applied to both pending flags at once.
         if (AppUtils.getNetworkType(home.activity) == 0) {
            home.appointmentsPending = true;
            home.videoPending = true;
            return;
         }

         home.appointmentsPending = false;
         home.videoPending = false;
      }
      }
   }

   @Override
   public final void onPreExecute() {
      int taskType = this.taskType;
   }
}
