/*
 * Shows the front and back images of a license in a ViewFlipper. The index argument picks the
 * source: any value other than -1 selects an entry of User.getInstance().listalicenciasdeportivas
 * and decodes its Base64 image, while -1 loads bitmap files from the external cache directory,
 * with paths built from the folder and file arguments. When a listed license has no image, the
 * flipper shows its third child as a placeholder; otherwise that child is removed, so flipping
 * alternates between front and back only. A ClickHandler on the flipper handles taps.
 */
package fennorix.virtual;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.RespuestaLicencia;
import fennorix.virtual.Respuestas.Tarjeta;

import java.io.File;

public class LicenseDetailFragment extends androidx.fragment.app.Fragment
{
  public static final int DEFAULT_POSITION = 0;

  public String folderName = strings.StringDecryptor.decrypt(-2116679845695114907L);
  public String fileName = strings.StringDecryptor.decrypt(-2116679849990082203L);
  public androidx.fragment.app.FragmentActivity hostActivity;
  public boolean isLoaded = false;
  /**
   * -1 means no list entry; onCreateView then loads the images from files.
   */
  public int licenseIndex = -1;
  /**
   * Set only when a listed license has no image; it decides whether the flipper keeps its third
   * child.
   */
  public boolean showsPlaceholder = false;
  public boolean useBackImage = false;
  public Tarjeta card = null;

  static {
    strings.StringDecryptor.decrypt(-2116681198609813147L);
  }

  /**
   * Stores -1 under one of the index keys that onCreateView reads, which selects the file-based
   * loading path there.
   */
  public static LicenseDetailFragment newInstance(String folder, String file)
  {
    LicenseDetailFragment fragment = new LicenseDetailFragment();
    Bundle args = new Bundle();
    args.putString(strings.StringDecryptor.decrypt(-2116679854285049499L), folder);
    args.putString(strings.StringDecryptor.decrypt(-2116679901529689755L), file);
    args.putInt(strings.StringDecryptor.decrypt(-2116679953069297307L), -1);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View root = inflater.inflate(R.layout.license_detail, container, false);
    Bundle args = getArguments();
    // Each value is read from one key, with a second key as the fallback, so arguments written
    // under either key work; the index has a third fallback key.
    folderName = args.getString(strings.StringDecryptor.decrypt(-2116679854285049499L), args.getString(strings.StringDecryptor.decrypt(-2116680056148512411L)));
    fileName = args.getString(strings.StringDecryptor.decrypt(-2116679901529689755L), args.getString(strings.StringDecryptor.decrypt(-2116680103393152667L)));
    licenseIndex = args.getInt(strings.StringDecryptor.decrypt(-2116680004608904859L), args.getInt(strings.StringDecryptor.decrypt(-2116679953069297307L), args.getInt(strings.StringDecryptor.decrypt(-2116680154932760219L))));
    useBackImage = args.getBoolean(strings.StringDecryptor.decrypt(-2116680206472367771L), false);
    String cardData = args.getString(
        strings.StringDecryptor.decrypt(-2116680318141517467L),
        null
    );
    // card is parsed only when the argument is non-empty; otherwise it stays null.
    if (fennorix.virtual.Utils.AppUtils.isNotEmpty(cardData))
    {
      card = (Tarjeta) text.DialogHelper.fromJson(cardData, Tarjeta.class);
    }
    hostActivity = getActivity();
    String trace = strings.StringDecryptor.decrypt(-2116680696098639515L);
    if (licenseIndex != -1)
    {
      // The index is not range-checked, so a value outside the list throws
      // IndexOutOfBoundsException.
      RespuestaLicencia license = User.getInstance().listalicenciasdeportivas.get(licenseIndex);
      ViewAnimator viewFlipper = root.findViewById(R.id.viewSwitcher);
      String imgStatus = strings.StringDecryptor.decrypt(-2116680756228181659L);
      if (fennorix.virtual.Utils.AppUtils.isNotEmpty(license.ImgLicencia))
      {
        ImageView img = root.findViewById(R.id.imageViewLicense1);
        String base64 = license.ImgLicencia;
        Bitmap bmp;
        try
        {
          // A malformed Base64 string makes decode throw IllegalArgumentException, and the catch
          // turns it into a null bitmap that clears both views; decodeByteArray itself returns
          // null for bytes that are not an image.
          byte[] decoded = Base64.decode(base64, 0);
          bmp = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        }
        catch (Exception e)
        {
          e.getMessage();
          bmp = null;
        }
        img.setImageBitmap(bmp);
        // Front and back get the same bitmap, since a listed license carries a single image.
        img = root.findViewById(R.id.imageViewLicense2);
        img.setImageBitmap(bmp);
      }
      else
      {
        // Child 2 is the placeholder, and the flag stops it from being removed below.
        viewFlipper.setDisplayedChild(2);
        showsPlaceholder = true;
      }
    }
    else
    {
      StringBuilder pathBuilder = new StringBuilder();
      // getExternalCacheDir can return null when shared storage is unavailable, and that makes
      // this line throw.
      pathBuilder.append(hostActivity.getExternalCacheDir().getAbsolutePath());
      pathBuilder.append(strings.StringDecryptor.decrypt(-2116680855012429467L));

      text.DialogHelper.append(-2116680902257069723L, pathBuilder, folderName);
      pathBuilder.append(fileName.trim()).append(strings.StringDecryptor.decrypt(-2116680910847004315L));
      String licencePath = pathBuilder.toString();
      String existsOp = strings.StringDecryptor.decrypt(-2116680932321840795L);
      // If no file exists under the folder path, the path falls back to one built from the file
      // name alone.
      if (!new File(licencePath).exists())
      {
        licencePath = hostActivity.getExternalCacheDir().getAbsolutePath()
            + strings.StringDecryptor.decrypt(-2116681026811121307L)
            + fileName.trim()
            + strings.StringDecryptor.decrypt(-2116681078350728859L);
      }
      // ARGB_8888 gives both decodes full 32-bit color; decodeFile returns null for a missing or
      // unreadable file, which leaves that view empty.
      BitmapFactory.Options opts = new BitmapFactory.Options();
      opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
      Bitmap mainBitmap = BitmapFactory.decodeFile(licencePath, opts);
      ImageView img1 = root.findViewById(R.id.imageViewLicense1);
      img1.setImageBitmap(mainBitmap);
      String backPath = hostActivity.getExternalCacheDir().getAbsolutePath()
          + strings.StringDecryptor.decrypt(-2116681099825565339L)
          + fileName.trim()
          + strings.StringDecryptor.decrypt(-2116681151365172891L);
      if (new File(backPath).exists())
      {
        Bitmap backBitmap = BitmapFactory.decodeFile(backPath, opts);
        ImageView img2 = root.findViewById(R.id.imageViewLicense2);
        img2.setImageBitmap(backBitmap);
      }
      else
      {
        // Without a separate back file, the front file is decoded a second time for the back view,
        // so both sides show the same image.
        Bitmap fallback = BitmapFactory.decodeFile(licencePath, opts);
        ImageView img2 = root.findViewById(R.id.imageViewLicense2);
        img2.setImageBitmap(fallback);
      }
    }
    ViewFlipper flipper = root.findViewById(R.id.viewSwitcher);
    // Removing child 2 when no placeholder is needed leaves the flipper cycling between the front
    // and back images.
    if (!showsPlaceholder)
    {
      flipper.removeViewAt(2);
    }
    flipper.setOnClickListener(new ClickHandler(this, 20, flipper));
    return root;
  }

}
