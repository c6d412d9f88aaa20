/*
 * Runs a multi-step appointment request screen. onCreate reads the step and origin from Intent
 * extras written by the two static launchers, animates the header, then calls applyStep to style
 * the step indicator and adds that step's fragment to a shared container. The fromHistory flag
 * swaps the header texts, hides the step strip and, at step two, picks a different fragment.
 * onResume reads flags from encrypted preferences to finish the screen, move the step-three pager
 * or write step markers, and onBackPressed writes similar values before leaving. A call-state
 * listener is registered in onCreate and unregistered in onDestroy through the two fields that
 * remember it.
 */
package fennorix.virtual;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import java.util.WeakHashMap;

import base.AppContext;
import helpers.DialogHelper;
import shared.SharedElement;
import permissions.PermissionHelper;
import strings.StringDecryptor;
import app.transition.CompatWrapper;
import views.ViewCompatHelper;

public class PedirCitaOnlineActivity extends SessionTimeoutActivity {
   public static final int DEFAULT_MODE = 0;
   /**
    * Zero until onCreate reads the extras; when no step key is present onCreate falls back to 1.
    */
   public int stepMode = 0;
   /**
    * Set to this in onCreate and passed wherever a context or activity is needed in this class.
    */
   public PedirCitaOnlineActivity hostActivity;
   public CitaOnlineFragment stepTwoFragment;
   public PedirCitaFragment2 stepOneFragment;
   public CitaResumenFragment stepThreeFragment;
   public OnlineAppointmentFragment stepFourFragment;
   public LinearLayout transitionLayout;
   public RelativeLayout overlayLayout;
   public PolizaVisibilidad poliza;
   public boolean fromHistory = false;
   /**
    * Both indexes stay -1 when their extras are missing.
    */
   public int initialIndex = -1;
   public int initialSubIndex = -1;
   public String extraText = null;
   public PedirCitaFragment3 stepTwoAltFragment;
   /**
    * Cleared by the first applyStep(1), so only later returns to step one wait 500 ms before
    * expanding the layout.
    */
   public boolean firstRun = true;
   public boolean handled = false;
   public DatosProviderDetalle providerDetail = null;
   public DatosProvider provider = null;
   /**
    * Set together with the listener only after getSystemService returns, so onDestroy can
    * unregister exactly what onCreate stored.
    */
   private TelephonyManager callTelephonyManager;
   private CallStateListener registeredCallStateListener;

   static {
      StringDecryptor.decrypt(-2115567698273554075L);
      StringDecryptor.decrypt(-2115567809942703771L);
      StringDecryptor.decrypt(-2115567908726951579L);
      StringDecryptor.decrypt(-2115568011806166683L);
      StringDecryptor.decrypt(-2115568089115578011L);
      StringDecryptor.decrypt(-2115568196489760411L);
      StringDecryptor.decrypt(-2115568265209237147L);
   }

   /**
    * Stores the step and origin under the keys onCreate checks first; with a layout it starts the
    * activity with shared-element scene-transition options built from that layout, otherwise with
    * no options.
    */
   public static void launchWithIndex(AppContext context, LinearLayout layout, int step, boolean fromHistory) {
      Intent intent = new Intent(context, PedirCitaOnlineActivity.class);
      intent.putExtra(StringDecryptor.decrypt(-2116689346162773659L), step);
      intent.putExtra(StringDecryptor.decrypt(-2116689380522512027L), fromHistory);
      if (layout != null) {
         String transitionName = StringDecryptor.decrypt(-2116689449241988763L);
         context.startActivity(intent, ((ActivityOptions) CompatWrapper.makeSceneTransition(context, new SharedElement(layout, transitionName)).target).toBundle());
      } else {
         context.startActivity(intent, null);
      }
   }

   /**
    * Always opens at step 4, stored under the second key onCreate checks, and passes the text that
    * onCreate reads back into extraText.
    */
   public static void launchWithText(AppContext context, LinearLayout layout, boolean fromHistory, String extraText) {
      Intent intent = new Intent(context, PedirCitaOnlineActivity.class);
      intent.putExtra(StringDecryptor.decrypt(-2116689788544405147L), 4);
      intent.putExtra(StringDecryptor.decrypt(-2116689822904143515L), fromHistory);
      intent.putExtra(StringDecryptor.decrypt(-2116689891623620251L), extraText);
      if (layout != null) {
         String transitionName = StringDecryptor.decrypt(-2116689938868260507L);
         context.startActivity(intent, ((ActivityOptions) CompatWrapper.makeSceneTransition(context, new SharedElement(layout, transitionName)).target).toBundle());
      } else {
         context.startActivity(intent, null);
      }
   }

   @Override
   public final void onBackPressed() {
      StringDecryptor.decrypt(-2116691596725636763L);
      int code = AppUtils.DEFAULT_CODE;
      View overlay = this.overlayLayout;
      // While the overlay is visible, back does not leave the screen: it only asks whichever of
      // the step-three and step-four fragments exist to refresh.
      if (overlay != null && overlay.isShown()) {
         try {
            CitaResumenFragment summary = this.stepThreeFragment;
            if (summary != null) {
               summary.refreshViews();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         // A separate try block, so an exception from the summary fragment still lets the
         // appointment fragment update.
         try {
            OnlineAppointmentFragment appointment = this.stepFourFragment;
            if (appointment != null) {
               appointment.updateFilterVisibility();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         // With the overlay hidden, step 2 opened from history clears session preferences, step 3
         // from history writes a string into encrypted preferences, and every case then leaves
         // through the default back handling.
         int step = this.stepMode;
         if (step == 2 && this.fromHistory) {
            AppUtils2.clearSessionPrefs(this.hostActivity);
         } else if (step == 3 && this.fromHistory) {
            StringDecryptor.decrypt(-2116691656855178907L);
            DialogHelper.putString(-2115565967401733787L, AppUtils.getEncryptedPrefs(this.hostActivity).edit(),
                  StringDecryptor.decrypt(-2116691794294132379L));
         } else {
            StringDecryptor.decrypt(-2115565971696701083L);
         }

         super.onBackPressed();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131492922);
      this.hostActivity = this;
      // When showRestoreDialog returns true, onCreate stops here, so no call listener, extras,
      // header or fragment is set up.
      if (AppUtils2.showRestoreDialog(this, savedInstanceState)) {
         return;
      }
      StringDecryptor.decrypt(-2115566332473953947L);
      int code = AppUtils.DEFAULT_CODE;
      CallStateListener callStateListener = new CallStateListener(this);

      try {
         // A failure here, including a null service that makes listen throw, is caught below;
         // onDestroy then finds a null manager and skips unregistering.
         TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(StringDecryptor.decrypt(-2115566401193430683L));
         this.callTelephonyManager = telephonyManager;
         this.registeredCallStateListener = callStateListener;
         // From API 31 the call-state listener (mask 32, LISTEN_CALL_STATE) is registered only
         // when the permission check returns 0; older releases register it without a check. The
         // listener is stored either way.
         if (Build.VERSION.SDK_INT >= 31) {
            if (PermissionHelper.checkPermission(this, StringDecryptor.decrypt(-2115566426963234459L)) == 0) {
               telephonyManager.listen(callStateListener, 32);
            }
         } else {
            telephonyManager.listen(callStateListener, 32);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Each lookup's default is the next key's value, so the first key present wins and 1 is the
      // final fallback. Example: launchWithText stores 4 under the second key; the first key is
      // absent, so stepMode becomes 4.
      this.stepMode = this.getIntent().getIntExtra(StringDecryptor.decrypt(-2116689346162773659L), this.getIntent().getIntExtra(StringDecryptor.decrypt(-2116689788544405147L), this.getIntent().getIntExtra(StringDecryptor.decrypt(-2115604841150729883L), this.getIntent().getIntExtra(StringDecryptor.decrypt(-2116557924458483355L), this.getIntent().getIntExtra(StringDecryptor.decrypt(-2116254639637843611L), 1)))));
      // The same chain for the origin flag, ending in false.
      this.fromHistory = this.getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116689380522512027L), this.getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116689822904143515L), this.getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116151079386402459L), this.getIntent().getBooleanExtra(StringDecryptor.decrypt(-2115604875510468251L), false))));
      this.initialIndex = this.getIntent().getIntExtra(StringDecryptor.decrypt(-2116690110666952347L), -1);
      this.initialSubIndex = this.getIntent().getIntExtra(StringDecryptor.decrypt(-2116690166501527195L), -1);
      // The launcher's text key takes precedence; otherwise a second key is read, giving null when
      // neither is present.
      this.extraText = this.getIntent().hasExtra(StringDecryptor.decrypt(-2116689891623620251L)) ? this.getIntent().getStringExtra(StringDecryptor.decrypt(-2116689891623620251L)) : this.getIntent().getStringExtra(StringDecryptor.decrypt(-2115604944229944987L));
      // When this string resource equals the constant, orientation is fixed to sensor portrait
      // (7).
      if (this.getString(2131821353).equals(StringDecryptor.decrypt(-2116690256695840411L))) {
         this.setRequestedOrientation(7);
      }

      ImageView headerIcon = (ImageView) this.findViewById(2131297163);
      TextView headerTitle = (TextView) this.findViewById(2131297699);
      // The icon starts 500 px to the left and the title 500 px to the right, both transparent;
      // both then slide into place and fade in over 500 ms with deceleration.
      headerIcon.setTranslationX(-500.0F);
      headerTitle.setTranslationX(500.0F);
      headerIcon.setAlpha(0.0F);
      headerTitle.setAlpha(0.0F);
      headerIcon.animate().alpha(1.0F).translationX(0.0F).setDuration(500L).setInterpolator(new DecelerateInterpolator());
      headerTitle.animate().alpha(1.0F).translationX(0.0F).setDuration(500L).setInterpolator(new DecelerateInterpolator());
      TextView descriptionText = (TextView) this.findViewById(2131297756);
      TextView toolbarTitle = (TextView) this.findViewById(2131297965);
      LinearLayout stepsLayout = (LinearLayout) this.findViewById(2131296512);
      // A normal entry shows the step strip (VISIBLE); a history entry uses an alternate icon and
      // texts and removes the strip (GONE).
      if (!this.fromHistory) {
         headerIcon.setImageResource(2131230929);
         headerTitle.setText(this.getString(2131821233));
         toolbarTitle.setText(this.getString(2131821233));
         descriptionText.setText(this.getString(2131820757));
         stepsLayout.setVisibility(0);
      } else {
         headerIcon.setImageResource(2131231080);
         headerTitle.setText(this.getString(2131821530));
         toolbarTitle.setText(this.getString(2131821530));
         descriptionText.setText(this.getString(2131820758));
         stepsLayout.setVisibility(8);
      }

      // This is the layout that applyStep later expands or collapses; it also gets a transition
      // name for shared-element animation.
      LinearLayout layout = this.transitionLayout = (LinearLayout) this.findViewById(2131296328);
      String transitionName = StringDecryptor.decrypt(-2116690282465644187L);
      WeakHashMap viewMap = ViewCompatHelper.transitionNames;
      layout.setTransitionName(transitionName);
      ((ImageView) this.findViewById(2131296740)).setOnClickListener(new ClickDispatcher(24, this));
      (this.overlayLayout = (RelativeLayout) this.findViewById(2131296331)).setVisibility(8);
      // Each step first styles the indicator, then adds its fragment to one container with
      // commitAllowingStateLoss, which lets the commit go through even after state has been saved.
      // A stepMode outside 1 to 4 adds no fragment and skips applyStep.
      switch (this.stepMode) {
         case 1: {
            StringDecryptor.decrypt(-2116690638947929755L);
            int stepCode = AppUtils.DEFAULT_CODE;
            this.applyStep(1);
            this.stepOneFragment = new PedirCitaFragment2();
            androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
            transaction.add(2131296431, this.stepOneFragment, StringDecryptor.decrypt(-2116690772091915931L));
            transaction.commitAllowingStateLoss();
            break;
         }
         case 2: {
            StringDecryptor.decrypt(-2116690883761065627L);
            int stepCode = AppUtils.DEFAULT_CODE;
            this.applyStep(2);
            // Step 2 uses a different fragment class when the screen was opened from history.
            if (!this.fromHistory) {
               this.stepTwoFragment = new CitaOnlineFragment();
               androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
               androidx.fragment.app.FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
               transaction.add(2131296431, this.stepTwoFragment, StringDecryptor.decrypt(-2116690986840280731L));
               transaction.commitAllowingStateLoss();
            } else {
               this.stepTwoAltFragment = new PedirCitaFragment3();
               androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
               androidx.fragment.app.FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
               transaction.add(2131296431, this.stepTwoAltFragment, StringDecryptor.decrypt(-2116691085624528539L));
               transaction.commitAllowingStateLoss();
            }
            break;
         }
         case 3: {
            StringDecryptor.decrypt(-2116691192998710939L);
            int stepCode = AppUtils.DEFAULT_CODE;
            this.applyStep(3);
            this.stepThreeFragment = new CitaResumenFragment();
            androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
            transaction.add(2131296431, this.stepThreeFragment, StringDecryptor.decrypt(-2116691317552762523L));
            transaction.commitAllowingStateLoss();
            break;
         }
         case 4: {
            StringDecryptor.decrypt(-2116691420631977627L);
            int stepCode = AppUtils.DEFAULT_CODE;
            this.applyStep(4);
            int index = OnlineAppointmentFragment.DEFAULT_INDEX;
            Bundle arguments = new Bundle();
            // The step-four fragment always receives this boolean argument set to true.
            arguments.putBoolean(StringDecryptor.decrypt(-2116651503205928603L), true);
            OnlineAppointmentFragment appointmentFragment = new OnlineAppointmentFragment();
            appointmentFragment.setArguments(arguments);
            this.stepFourFragment = appointmentFragment;
            androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
            transaction.add(2131296431, this.stepFourFragment, StringDecryptor.decrypt(-2116691519416225435L));
            transaction.commitAllowingStateLoss();
            break;
         }
      }

      // An event is logged only for step 1, with the event name chosen by origin.
      if (this.stepMode == 1) {
         if (!this.fromHistory) {
            AppUtils.logEvent(this.hostActivity, StringDecryptor.decrypt(-2116690351185120923L));
         } else {
            AppUtils.logEvent(this.hostActivity, StringDecryptor.decrypt(-2116690471444205211L));
         }
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      SharedPreferences preferences = AppUtils.getEncryptedPrefs(this.hostActivity);
      // When the summary fragment exists, its name line is rebuilt on each resume from JSON in
      // encrypted preferences: NOMBRE, APELLIDO1 and APELLIDO2 are joined and camel-cased. Empty
      // JSON or a null parse leaves the text as it was.
      CitaResumenFragment summary = this.stepThreeFragment;
      if (summary != null) {
         String json = AppUtils.getEncryptedPrefs(summary.activity)
               .getString(StringDecryptor.decrypt(-2115591260464139931L), null);
         if (AppUtils.isNotEmpty(json)) {
            PolizaVisibilidad visibilidad = (PolizaVisibilidad) DialogHelper.fromJson(json, PolizaVisibilidad.class);
            if (visibilidad != null) {
               StringBuilder builder = new StringBuilder();
               DialogHelper.appendField(-2115611060263374491L, builder, visibilidad.poliza.NOMBRE);
               DialogHelper.appendField(-2115611068853309083L, builder, visibilidad.poliza.APELLIDO1);
               String fullName = AppUtils.toCamelCase(builder.append(visibilidad.poliza.APELLIDO2).toString());
               ((TextView) summary.rootView.findViewById(2131296643)).setText(fullName);
            }
         }
      }

      SharedPreferences.Editor editor = preferences.edit();
      // The first flag finishes the screen at once and skips every later check.
      if (preferences.getBoolean(StringDecryptor.decrypt(-2115566581582057115L), false)) {
         this.finish();
         return;
      }
      // The second flag is read before false is written through the editor; when it is set, step 4
      // finishes and step 3 shows pager page 1 (the second page), and onResume then returns
      // without writing the step markers below.
      boolean returning = preferences.getBoolean(StringDecryptor.decrypt(-2115566658891468443L), false);
      DialogHelper.putBoolean(-2115566719021010587L, editor, false);
      if (returning) {
         if (this.stepMode == 4) {
            this.finish();
         }

         if (this.stepMode == 3) {
            this.stepThreeFragment.viewPager.setCurrentItem(1);
         }
         return;
      }

      // The third flag clears session preferences on step 1 and keeps the screen open; on other
      // steps it finishes. In both cases execution continues to the step markers.
      if (preferences.getBoolean(StringDecryptor.decrypt(-2115566779150552731L), false)) {
         if (this.stepMode == 1) {
            AppUtils2.clearSessionPrefs(this.hostActivity);
         } else {
            this.finish();
         }
      }

      // Steps 1 and 2 each write a string value through the same editor.
      if (this.stepMode == 1) {
         StringDecryptor.decrypt(-2115566834985127579L);
         DialogHelper.putString(-2115567148517740187L, editor, StringDecryptor.decrypt(-2115567075503296155L));
      }

      if (this.stepMode == 2) {
         StringDecryptor.decrypt(-2115567152812707483L);
         DialogHelper.putString(-2115567440575516315L, editor, StringDecryptor.decrypt(-2115567367561072283L));
      }
   }

   @Override
   public void onDestroy() {
      // 0 is PhoneStateListener.LISTEN_NONE.
      if (this.callTelephonyManager != null && this.registeredCallStateListener != null) {
         try {
            this.callTelephonyManager.listen(this.registeredCallStateListener, 0);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      super.onDestroy();
   }

   /**
    * Labels up to and including the given step get one drawable and color pair, later labels get
    * another, and only the current label is fully opaque. Separators before the step go to 0.1
    * alpha and the rest to 0. Example: step 3 dims labels 1 and 2, shows label 3 at full alpha,
    * styles label 4 differently, and sets separators to 0.1, 0.1 and 0. Values outside 1 to 5 only
    * re-fetch transitionLayout.
    */
   public final void applyStep(int step) {
      StringDecryptor.decrypt(-2116690587408322203L);
      int code = AppUtils.DEFAULT_CODE;
      TextView stepOneLabel = (TextView) this.findViewById(2131296824);
      TextView stepTwoLabel = (TextView) this.findViewById(2131296825);
      TextView stepThreeLabel = (TextView) this.findViewById(2131296826);
      TextView stepFourLabel = (TextView) this.findViewById(2131296827);
      LinearLayout separatorOne = (LinearLayout) this.findViewById(2131297289);
      LinearLayout separatorTwo = (LinearLayout) this.findViewById(2131297290);
      LinearLayout separatorThree = (LinearLayout) this.findViewById(2131297291);
      this.transitionLayout = (LinearLayout) this.findViewById(2131296328);
      TextView descriptionText = (TextView) this.findViewById(2131297756);
      // 1 ms on the first applyStep(1) and 500 ms on later ones.
      int showDelay = 1;
      switch (step) {
         case 1:
            DialogHelper.styleView(stepOneLabel, 2131230861, this, 2131099697, 1.0F);
            DialogHelper.styleView(stepTwoLabel, 2131230875, this, 2131099905, 0.3F);
            DialogHelper.styleView(stepThreeLabel, 2131230875, this, 2131099905, 0.3F);
            DialogHelper.styleView(stepFourLabel, 2131230875, this, 2131099905, 0.3F);
            separatorOne.setAlpha(0.0F);
            separatorTwo.setAlpha(0.0F);
            separatorThree.setAlpha(0.0F);
            if (this.firstRun) {
               this.firstRun = false;
            } else {
               showDelay = 500;
            }
            // Step 1 alone expands the layout to 100 dp, fades it in and shows the description.
            AppUtils.expandView(this.transitionLayout, showDelay, AppUtils.dpToPx(this.hostActivity, 100.0F));
            this.transitionLayout.animate().alpha(1.0F).setDuration(500L);
            descriptionText.setVisibility(0);
            break;
         case 2:
            DialogHelper.styleView(stepOneLabel, 2131230861, this, 2131099697, 0.3F);
            DialogHelper.styleView(stepTwoLabel, 2131230861, this, 2131099697, 1.0F);
            DialogHelper.styleView(stepThreeLabel, 2131230875, this, 2131099905, 0.3F);
            DialogHelper.styleView(stepFourLabel, 2131230875, this, 2131099905, 0.3F);
            separatorOne.setAlpha(0.1F);
            separatorTwo.setAlpha(0.0F);
            separatorThree.setAlpha(0.0F);
            // Steps 2 to 5 fade the layout out over 800 ms, collapse it to 0 dp with 1000, and
            // hide the description (GONE).
            this.transitionLayout.animate().alpha(0.0F).setDuration(800L);
            AppUtils.collapseView(this.transitionLayout, 1000, AppUtils.dpToPx(this.hostActivity, 0.0F));
            descriptionText.setVisibility(8);
            break;
         case 3:
            DialogHelper.styleView(stepOneLabel, 2131230861, this, 2131099697, 0.3F);
            DialogHelper.styleView(stepTwoLabel, 2131230861, this, 2131099697, 0.3F);
            DialogHelper.styleView(stepThreeLabel, 2131230861, this, 2131099697, 1.0F);
            DialogHelper.styleView(stepFourLabel, 2131230875, this, 2131099905, 0.3F);
            separatorOne.setAlpha(0.1F);
            separatorTwo.setAlpha(0.1F);
            separatorThree.setAlpha(0.0F);
            this.transitionLayout.animate().alpha(0.0F).setDuration(800L);
            AppUtils.collapseView(this.transitionLayout, 1000, AppUtils.dpToPx(this.hostActivity, 0.0F));
            descriptionText.setVisibility(8);
            break;
         case 4:
            DialogHelper.styleView(stepOneLabel, 2131230861, this, 2131099697, 0.3F);
            DialogHelper.styleView(stepTwoLabel, 2131230861, this, 2131099697, 0.3F);
            DialogHelper.styleView(stepThreeLabel, 2131230861, this, 2131099697, 0.3F);
            DialogHelper.styleView(stepFourLabel, 2131230861, this, 2131099697, 1.0F);
            separatorOne.setAlpha(0.1F);
            separatorTwo.setAlpha(0.1F);
            separatorThree.setAlpha(0.1F);
            this.transitionLayout.animate().alpha(0.0F).setDuration(800L);
            AppUtils.collapseView(this.transitionLayout, 1000, AppUtils.dpToPx(this.hostActivity, 0.0F));
            descriptionText.setVisibility(8);
            break;
         // Step 5 differs from step 4 only in keeping labels 3 and 4 both fully opaque.
         case 5:
            DialogHelper.styleView(stepOneLabel, 2131230861, this, 2131099697, 0.3F);
            DialogHelper.styleView(stepTwoLabel, 2131230861, this, 2131099697, 0.3F);
            DialogHelper.styleView(stepThreeLabel, 2131230861, this, 2131099697, 1.0F);
            DialogHelper.styleView(stepFourLabel, 2131230861, this, 2131099697, 1.0F);
            separatorOne.setAlpha(0.1F);
            separatorTwo.setAlpha(0.1F);
            separatorThree.setAlpha(0.1F);
            this.transitionLayout.animate().alpha(0.0F).setDuration(800L);
            AppUtils.collapseView(this.transitionLayout, 1000, AppUtils.dpToPx(this.hostActivity, 0.0F));
            descriptionText.setVisibility(8);
            break;
      }
   }
}
