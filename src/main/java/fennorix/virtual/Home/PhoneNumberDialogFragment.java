/*
 * Full-screen dialog for editing the contact phone and email of one sports licence. onCreateView
 * reads an index from its arguments, finds that licence in the activity's list, fills the email
 * field and splits the stored phone into prefix and number fields. Clicks on the prefix field and
 * on an image open pickers, typing in the phone field resets its error, and a text view's click
 * handler receives the email field. prefixMatches tells whether the prefix equals one of four
 * fixed values.
 */
package fennorix.virtual.Home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import fennorix.virtual.Respuestas.RespuestaLicencia;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.material.textfield.TextInputLayout;

import strings.StringDecryptor;

public class PhoneNumberDialogFragment extends DialogFragment {
   public static final int defaultIndex;
   public View rootView;
   public HomeDeportivasActivity activity;
   public EditText prefix;
   public EditText phone;
   public TextInputLayout phoneLayout;
   /**
    * Position in the activity's sportsLicenses list; onCreateView replaces it from the arguments,
    * and an index outside the list throws when the licence is read.
    */
   public int selectedIndex = 0;

   static {
      defaultIndex = 0;
      StringDecryptor.decrypt(-2116485000208764571L);
   }

   /**
    * True only when the prefix text equals one of four fixed strings exactly; contentEquals is
    * case-sensitive and nothing is trimmed, so a surrounding space makes it false.
    */
   public final boolean prefixMatches() {
      String prefixText = this.prefix.getText().toString();
      boolean matches;
      if (!prefixText.contentEquals(StringDecryptor.decrypt(-2116484944374189723L)) && !prefixText.contentEquals(StringDecryptor.decrypt(-2116484957259091611L)) && !prefixText.contentEquals(StringDecryptor.decrypt(-2116484974438960795L)) && !prefixText.contentEquals(StringDecryptor.decrypt(-2116484987323862683L))) {
         matches = false;
      } else {
         matches = true;
      }

      return matches;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      this.rootView = inflater.inflate(2131492959, container, false);
      this.activity = (HomeDeportivasActivity)this.getActivity();
      // Needs arguments holding the index; without them getArguments() returns null and this line
      // throws.
      this.selectedIndex = this.getArguments().getInt(StringDecryptor.decrypt(-2116484635136544411L));
      // Looked up as an EditText but kept as a TextView, because it is only filled here and then
      // handed to the click handler.
      TextView email = (EditText)this.rootView.findViewById(2131297021);
      this.phone = (EditText)this.rootView.findViewById(2131297058);
      this.prefix = (EditText)this.rootView.findViewById(2131297050);
      this.phoneLayout = (TextInputLayout)this.rootView.findViewById(2131297251);
      this.prefix.setOnClickListener(new PickerDialogListener(this, 0));
      this.phone.addTextChangedListener(new PhoneErrorResetWatcher(this));
      if (AppUtils.isNotEmpty(((RespuestaLicencia)this.activity.sportsLicenses.get(this.selectedIndex)).Email)) {
         email.setText(((RespuestaLicencia)this.activity.sportsLicenses.get(this.selectedIndex)).Email);
      }

      if (AppUtils.isNotEmpty(((RespuestaLicencia)this.activity.sportsLicenses.get(this.selectedIndex)).Telefono)) {
         // The stored phone is split on a fixed regular expression, and the part count picks the
         // layout; a count above three leaves both fields empty.
         String[] parts = ((RespuestaLicencia)this.activity.sportsLicenses.get(this.selectedIndex)).Telefono.split(StringDecryptor.decrypt(-2116484738215759515L));
         // One part means no prefix was stored: the whole text becomes the number and the prefix
         // gets a fixed default.
         if (parts.length == 1) {
            this.phone.setText(((RespuestaLicencia)this.activity.sportsLicenses.get(this.selectedIndex)).Telefono);
            this.prefix.setText(StringDecryptor.decrypt(-2116484746805694107L));
         } else if (parts.length == 2) {
            this.phone.setText(parts[1]);
            EditText prefixView = this.prefix;
            String prefixPart = parts[0];
            prefixPart = prefixPart.replace(StringDecryptor.decrypt(-2116484759690595995L), StringDecryptor.decrypt(-2116484768280530587L));
            prefixView.setText(prefixPart);
         } else if (parts.length == 3) {
            this.phone.setText(parts[2]);
            EditText prefixView = this.prefix;
            String firstPart = parts[0];
            String secondPart = parts[1];
            prefixView.setText(firstPart.replace(StringDecryptor.decrypt(-2116484772575497883L), StringDecryptor.decrypt(-2116484781165432475L)) + StringDecryptor.decrypt(-2116484785460399771L) + secondPart.replace(StringDecryptor.decrypt(-2116484794050334363L), StringDecryptor.decrypt(-2116484802640268955L)));
         }
      }

      ((ImageView)this.rootView.findViewById(2131297177)).setOnClickListener(new PickerDialogListener(this, 1));
      ((TextView)this.rootView.findViewById(2131296878)).setOnClickListener(new HomeClickHandler(this, email, 3));
      return this.rootView;
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Runs after super.onStart() so the dialog and its window exist; -1 is MATCH_PARENT, which
      // makes the dialog fill the screen in both directions.
      this.getDialog().getWindow().setLayout(-1, -1);
   }
}
