/*
 * Handles a successful text recognition by splitting the recognized text into lines and storing
 * the parts of the first line that passes cleanup, character and length checks in
 * RegistroFragment3. While a code is stored, each success raises the fragment's mode counter and
 * shows a formatted label in both labels. Once the counter passes 2, the label goes into the code
 * input, the flipper moves on after a delay and the counter starts over. Every call, with or
 * without a code, posts DelayedViewUpdater kind 1 to clear the scanning flag 500 ms later.
 */
package fennorix.virtual.Login;

import android.os.Handler;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

import helpers.DialogHelper;
import strings.StringDecryptor;

public final class TextRecognitionSuccessListener implements OnSuccessListener {
    final RegistroFragment3 fragment;

    public TextRecognitionSuccessListener(RegistroFragment3 registroFragment3) {
        this.fragment = registroFragment3;
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseVisionText result = (FirebaseVisionText) obj;
        StringDecryptor.decrypt(-2116571689828667035L);
        String text = result.getText();
        int level = fennorix.virtual.Utils.AppUtils.logLevel;
        RegistroFragment3 registroFragment3 = this.fragment;
        String property = System.getProperty(StringDecryptor.decrypt(-2116572484397616795L));
        StringDecryptor.decrypt(-2116572548822126235L);
        // Lines are split on the string read from System.getProperty, and at least one line is
        // always produced for any text.
        String[] lines = text.split(property);
        if (lines.length >= 1) {
            // Takes the first line with a code of the expected length and splits it into its parts
            for (int index = 0; index < lines.length; index++) {
                // Each line is cleaned by a pattern replacement before the character and length
                // checks, so the length limits apply to the cleaned text.
                String line = lines[index].replaceAll(StringDecryptor.decrypt(-2116572819405065883L), StringDecryptor.decrypt(-2116572853764804251L));
                if (fennorix.virtual.Utils.AppUtils.containsOnlyChars(line, StringDecryptor.decrypt(-2116572660491275931L)) && line.length() >= 14
                        && line.length() <= 18) {
                    // Parts are cut by position: an 18-character line gives prefix 0 to 3,
                    // middlePart 4 to 12 and suffix 13 to 14, leaving 15 to 17 only in rawCode,
                    // while a 14-character line gets a one-character suffix.
                    registroFragment3.rawCode = line;
                    registroFragment3.prefix = line.substring(0, 4);
                    registroFragment3.middlePart = registroFragment3.rawCode.substring(4, 13);
                    if (registroFragment3.rawCode.length() == 14) {
                        registroFragment3.suffix = registroFragment3.rawCode.substring(13, 14);
                    } else if (registroFragment3.rawCode.length() == 15) {
                        registroFragment3.suffix = registroFragment3.rawCode.substring(13, 15);
                    } else {
                        registroFragment3.suffix = registroFragment3.rawCode.substring(13, 15);
                        String code = registroFragment3.rawCode;
                        code.substring(15, code.length());
                    }
                    StringDecryptor.decrypt(-2116572707735916187L);
                    break;
                }
            }
        }
        // rawCode is checked instead of a local result, so a code stored by an earlier call still
        // counts here even when this text had no matching line.
        if (fennorix.virtual.Utils.AppUtils.isNotEmpty(this.fragment.rawCode)) {
            RegistroFragment3 scanFragment = this.fragment;
            scanFragment.mode++;
            // Replacing the three joined parts leaves the trailing characters, such as the last
            // three of an 18-character code; the label then joins prefix, middle and suffix with
            // decrypted separators and appends that remainder.
            String remainder = scanFragment.rawCode.replace(scanFragment.prefix + scanFragment.middlePart + scanFragment.suffix, StringDecryptor.decrypt(-2116571797202849435L));
            StringBuilder sb = new StringBuilder();
            DialogHelper.appendDecrypted(-2116571801497816731L, sb, scanFragment.prefix);
            DialogHelper.appendDecrypted(-2116571810087751323L, sb, scanFragment.middlePart);
            scanFragment.label = sb.append(scanFragment.suffix).append(StringDecryptor.decrypt(-2116571818677685915L)).append(remainder).toString();
            scanFragment.leftLabel.setVisibility(View.VISIBLE);
            scanFragment.leftLabel.setText(scanFragment.label);
            scanFragment.leftLabel.setTextColor(scanFragment.getResources().getColor(2131099697));
            scanFragment.rightLabel.setText(scanFragment.label);
            scanFragment.rightLabel.setTextColor(scanFragment.getResources().getColor(2131099905));
            StringDecryptor.decrypt(-2116571827267620507L);
            // After several reads the code is taken over into the input field
            if (scanFragment.mode > 2) {
                // Mode counts successes while a code is stored, so the third one commits the label
                // to the input, and resetting to 0 starts a fresh count.
                scanFragment.codeInput.setText(scanFragment.label);
                scanFragment.loadingLayout.setVisibility(View.VISIBLE);
                scanFragment.cameraView.b();
                scanFragment.backOption.setVisibility(View.VISIBLE);
                scanFragment.frontOption.setVisibility(View.GONE);
                // Kind 0 moves the flipper to child 1 after 500 ms, with the loading layout
                // already showing.
                new Handler().postDelayed(new DelayedViewUpdater(this, 0), 500L);
                scanFragment.mode = 0;
            }
        }
        // Posted after every success so scanning reopens even when no code was found.
        new Handler().postDelayed(new DelayedViewUpdater(this, 1), 500L);
    }
}
