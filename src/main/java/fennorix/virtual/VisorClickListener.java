/*
 * Handles clicks on the viewer: mode 0 hides a layout (GONE), mode 1 runs the activity's back
 * handling, and any other mode shares the file at pdfPath.
 */
package fennorix.virtual;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import java.io.File;

import strings.StringDecryptor;

public final class VisorClickListener implements View.OnClickListener {
   public VisorClickListener(VisorVolanteActivity activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (mode) {
      case 0:
         RelativeLayout layout = (RelativeLayout) this.activity.findViewById(2131296461);
         layout.setVisibility(8);
         return;
      case 1:
         this.activity.onBackPressed();
         return;
      default:
         VisorVolanteActivity owner = this.activity;
         File file = new File(owner.pdfPath);
         // Wraps the file in a FileProvider content URI, with the authority being the package name
         // plus a suffix, because plain file URIs can't be passed to other apps from API 24 on.
         Uri uri = FileProvider.getUriForFile(owner.activity, owner.getPackageName() + StringDecryptor.decrypt(-2115707920365833883L), file);
         Intent intent = new Intent(StringDecryptor.decrypt(-2115707963315506843L));
         intent.setType(StringDecryptor.decrypt(-2115708079279623835L));
         intent.putExtra(StringDecryptor.decrypt(-2115708147999100571L), uri);
         // Goes through a chooser titled with a string resource, so the user picks the receiving
         // app each time.
         owner.startActivity(Intent.createChooser(intent, owner.getString(2131820756)));
         return;
      }
   }

   public final int mode;
   public final VisorVolanteActivity activity;
}
