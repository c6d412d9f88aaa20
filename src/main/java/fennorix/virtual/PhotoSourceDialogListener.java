/*
 * Acts on the choice made in a photo-source dialog for an AutorizacionFragment. The chosen item's
 * text is compared with three string resources. One match starts an activity for result, passing a
 * FileProvider URI for a file in the external cache as an extra. Another starts an activity on
 * MediaStore's external images URI with read permission granted, and the third dismisses the
 * dialog. The first uses requestCodeBase + 1 as its request code and the second uses
 * requestCodeBase, so whoever handles the results can tell the two apart.
 */
package fennorix.virtual;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public final class PhotoSourceDialogListener implements DialogInterface.OnClickListener
{
  public final AutorizacionFragment fragment;
  public final CharSequence[] options;
  public final int requestCodeBase;

  public PhotoSourceDialogListener(AutorizacionFragment fragment, CharSequence[] options, int requestCodeBase) {
    this.fragment = fragment;
    this.options = options;
    this.requestCodeBase = requestCodeBase;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Matching is by item text, so the options array must hold the exact strings of these
    // resources; an item that matches none of them does nothing.
    CharSequence item = options[which];
    AutorizacionFragment host = fragment;
    int callbackCode = requestCodeBase;

    if (item.equals(host.getString(2131820669))) {
      Intent cameraIntent = new Intent(strings.StringDecryptor.decrypt(-2116454510235930267L));
      File dir = new File(host.activity.getExternalCacheDir().getAbsolutePath() + strings.StringDecryptor.decrypt(-2116454660559785627L));

      // The cache subfolder is created if absent, so the target file's parent exists before its
      // URI is handed out.
      if (!dir.exists()) dir.mkdirs();

      // The file name embeds callbackCode + 1; with a base of 4, the path contains 5, the same
      // value used as the request code below.
      String filePath = host.activity.getExternalCacheDir().getAbsolutePath()
              + strings.StringDecryptor.decrypt(-2116454707804425883L)
              + (callbackCode + 1)
              + strings.StringDecryptor.decrypt(-2116454776523902619L);

      // The authority is the package name plus a suffix, and it must match a provider declared by
      // the app, or getUriForFile throws IllegalArgumentException.
      Uri fileUri = FileProvider.getUriForFile(host.activity,
              host.activity.getPackageName() + strings.StringDecryptor.decrypt(-2116454797998739099L),
              new File(filePath));

      cameraIntent.putExtra(strings.StringDecryptor.decrypt(-2116454840948412059L), fileUri);
      host.getActivity().startActivityForResult(cameraIntent, callbackCode + 1);

    } else if (options[which].equals(host.getString(2131820954))) {
      Intent galleryIntent = new Intent(strings.StringDecryptor.decrypt(-2116454871013183131L),
              MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      galleryIntent.setType(strings.StringDecryptor.decrypt(-2116454986977300123L));
      galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      // Uses the base code unchanged, one less than the code of the other branch.
      host.activity.startActivityForResult(galleryIntent, callbackCode);

    } else if (options[which].equals(host.getString(2131820682))) {
      dialog.dismiss();
    }
  }
}
