/*
 * Collects unrelated static helpers under an abstract base: readers that turn styled attributes
 * into painter settings, byte-order decoders, Tink checks on ECIES parameters, file, stream and
 * cache-directory utilities, a zip end-record search, a view-flip animation, and a factory for
 * monotonic, linear or constant curve fits. None of the static helpers reads or writes the class's
 * fields, so they can be called in any order. Instances carry a map from service class to holder,
 * which getService reads, plus abstract curve and bit-encoding methods for subclasses. The method
 * n scales a subclass's encodeToBits output into a centered, fixed-height ZXing BitMatrix, using
 * getQuietZone to size its margins.
 */
package app.fonts.util;

import com.google.zxing.common.BitMatrix;

import collections.LifoQueue;

import config.PainterConfig;

import curve.ConstantFit;
import curve.LinearFit;
import curve.MonotonicFit;

import listener.LocationUpdateListener;

import logging.BottomSheetCallback;

import pair.IntPair;

import app.permission.request.PermissionRequestBuilder;

import provider.ServiceHolder;

import service.ServiceLocator;

import settings.PainterSettings;

import queue.QueueType;

import threads.NamedThreadFactory;

import zip.CentralDirectory;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ViewFlipper;

import fennorix.virtual.FlipDirection;
import fennorix.virtual.ScaleMode;
import fennorix.virtual.FlipAnimation;

import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.EcPointFormat;
import com.google.crypto.tink.subtle.EllipticCurves;
import com.google.crypto.tink.subtle.EllipticCurves.CurveType;
import com.google.crypto.tink.subtle.EllipticCurves.PointFormatType;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipException;

public abstract class CompatUtils implements LocationUpdateListener, ServiceLocator {
  public static CompatUtils defaultCurve = null;
  public static boolean initialized = false;
  /**
   * Equals the type value that createSpline maps to the monotonic fit.
   */
  public static final int DEFAULT_TYPE = 0;

  /**
   * Reads five attributes by index and copies them into a new PainterSettings. An attribute that
   * is not set falls back to its default: red, style id 0, width 10, cycle 4000 and mask 0.05.
   */
  public static PainterSettings readPainterSettings(TypedArray attributes) {
    int color = attributes.getColor(10, Color.RED);
    com.github.glomadrian.roadrunner.painter.configuration.PainterStyle painterStyle =
        com.github.glomadrian.roadrunner.painter.configuration.PainterStyle.fromId(attributes.getInt(7, 0));
    float width = attributes.getDimension(17, 10.0f);
    int cycleDuration = attributes.getInt(8, 4000);
    float disappearingMaskPercent = attributes.getFloat(4, 0.05f);
    PainterSettings settings = new PainterSettings();
    settings.painterStyle = painterStyle;
    settings.painterColor = color;
    settings.painterWidth = width;
    settings.cycleDuration = cycleDuration;
    settings.disappearingMaskPercent = disappearingMaskPercent;
    return settings;
  }

  public static PainterConfig readPainterConfig(TypedArray attributes) {
    int color = attributes.getColor(10, Color.RED);
    com.github.glomadrian.roadrunner.painter.configuration.PainterStyle painterStyle =
        com.github.glomadrian.roadrunner.painter.configuration.PainterStyle.fromId(attributes.getInt(7, 0));
    float width = attributes.getDimension(17, 10.0f);
    int cycleDuration = attributes.getInt(8, 4000);
    float disappearingMaskPercent = attributes.getFloat(4, 0.05f);
    int appearingDuration = attributes.getInt(15, 1400);
    float appearingMaskPercent = attributes.getFloat(16, 0.4f);
    int waitDuration = attributes.getInt(14, 3000);
    int appearingSlantDuration = attributes.getInt(2, 2000);
    float slantFactor = attributes.getFloat(3, 0.5f);
    int appearingRegularDuration = attributes.getInt(1, 1000);
    PainterConfig config = new PainterConfig();
    config.painterStyle = painterStyle;
    config.painterColor = color;
    config.painterWidth = width;
    config.cycleDuration = cycleDuration;
    config.disappearingMaskPercent = disappearingMaskPercent;
    config.appearingDuration = appearingDuration;
    config.waitDuration = waitDuration;
    config.appearingMaskPercent = appearingMaskPercent;
    config.appearingFirstSlantLineDuration = appearingSlantDuration;
    config.appearingSecondSlantLineDuration = appearingRegularDuration;
    config.slantFactor = slantFactor;
    return config;
  }

  /**
   * Null or empty input gives false. Any non-digit returns false at once, and otherwise the result
   * is true only for exactly nine characters, so "12345678" and "12345678a" both give false.
   * Character.isDigit also accepts non-ASCII Unicode digits.
   */
  public static boolean isNineDigits(String value) {
    boolean result = false;
    if (!isEmpty(value)) {
      int length = value.length();
      for (int i = 0; i < length; i++) {
        if (!Character.isDigit(value.charAt(i))) {
          return result;
        }
      }

      if (value.length() == 9) {
        result = true;
      }

      return result;
    }

    return result;
  }

  public static boolean isEmpty(CharSequence sequence) {
    return sequence == null || sequence.length() == 0;
  }

  /**
   * Opens the Uri read-only through the content resolver and maps the whole file read-only. A
   * missing file surfaces as an IOException, which, like a null descriptor, yields null. The
   * mapping stays valid after the try blocks close the stream and the descriptor, because a
   * MappedByteBuffer does not depend on its channel staying open.
   */
  public static MappedByteBuffer mapFileToBuffer(Context context, Uri fileUri) {
    ContentResolver resolver = context.getContentResolver();
    try (ParcelFileDescriptor fileDescriptor = resolver.openFileDescriptor(fileUri, "r", null)) {
      if (fileDescriptor == null) {
        return null;
      }
      try (FileInputStream fileInputStream = new FileInputStream(fileDescriptor.getFileDescriptor())) {
        FileChannel fileChannel = fileInputStream.getChannel();
        long size = fileChannel.size();
        return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size);
      }
    } catch (IOException e) {
      return null;
    }
  }

  public static final void report(String message) {
    System.err.println("SLF4J: " + message);
  }

  /**
   * Prints the message, a fixed label and then the stack trace, all to standard error. A null
   * cause throws NullPointerException after the first two lines are printed.
   */
  public static final void reportFailure(String message, Throwable cause) {
    PrintStream err = System.err;
    err.println(message);
    err.println("Reported exception:");
    cause.printStackTrace();
  }

  /**
   * Maps the three supported hashes to JCA Mac names, and any other value throws.
   * validateEcPublicKey calls it only for that exception, to reject an HKDF hash with no HMAC.
   */
  public static String hmacAlgorithmName(HashType hashType) throws NoSuchAlgorithmException {
      switch(hashType) {
        case SHA1:
          return "HmacSha1";
        case SHA256:
          return "HmacSha256";
        case SHA512:
          return "HmacSha512";
        default:
            throw new NoSuchAlgorithmException("hash unsupported for HMAC: " + hashType);
      }
    }

  /**
   * Only the three NIST curves map across; any other enum value, including an unset one, throws
   * GeneralSecurityException.
   */
  public static CurveType toCurve(EllipticCurveType curveType) throws GeneralSecurityException {
    switch (curveType) {
      case NIST_P256:
        return CurveType.NIST_P256;
      case NIST_P384:
        return CurveType.NIST_P384;
      case NIST_P521:
        return CurveType.NIST_P521;
      default:
        throw new GeneralSecurityException("unknown curve type: " + curveType);
    }
  }

  /**
   * Reads four bytes starting at location and reinterprets their bits as an IEEE float. For
   * example, bytes 3F 80 00 00 read big-endian give 0x3F800000, which is 1.0f. Any order other
   * than BIG_ENDIAN is treated as little-endian. The advancing location is local, and fewer than
   * four remaining bytes throw ArrayIndexOutOfBoundsException.
   */
  public static float readFloat(byte[] bytes, int location, ByteOrder byteOrder) {
    int bits = 0;
    // Masking with 0xff stops a negative byte from sign-extending into the higher bits of the
    // assembled value.
    int i0 = bytes[location++] & 0xff;
    int i1 = bytes[location++] & 0xff;
    int i2 = bytes[location++] & 0xff;
    int i3 = bytes[location++] & 0xff;
    if (byteOrder == ByteOrder.BIG_ENDIAN)
      bits = (i0 << 24) | (i1 << 16) | (i2 << 8) | (i3 << 0);
    else {
      bits = (i3 << 24) | (i2 << 16) | (i1 << 8) | (i0 << 0);
    }
    return Float.intBitsToFloat(bits);
  }

  /**
   * Eight-byte counterpart of readFloat: big-endian 3F F0 00 00 00 00 00 00 decodes to 1.0.
   */
  public static double readDouble(byte[] bytes, int location, ByteOrder byteOrder) {
    long bits = 0;
    // The bytes are held as long because shifting an int by 32 or more wraps the shift count,
    // which would corrupt the upper four bytes.
    long i0 = bytes[location++] & 0xff;
    long i1 = bytes[location++] & 0xff;
    long i2 = bytes[location++] & 0xff;
    long i3 = bytes[location++] & 0xff;
    long i4 = bytes[location++] & 0xff;
    long i5 = bytes[location++] & 0xff;
    long i6 = bytes[location++] & 0xff;
    long i7 = bytes[location++] & 0xff;
    if (byteOrder == ByteOrder.BIG_ENDIAN)
      bits =
              (i0 << 56) | (i1 << 48) | (i2 << 40) | (i3 << 32)
                      | (i4 << 24) | (i5 << 16) | (i6 << 8) | (i7 << 0);
    else {
      bits = (i7 << 56) | (i6 << 48) | (i5 << 40) | (i4 << 32) | (i3 << 24) | (i2 << 16) | (i1 << 8) | (i0 << 0);
    }
    return Double.longBitsToDouble(bits);
  }

  // Reads eight bytes as a pair of ints in the given byte order.
  public static IntPair readLong(byte[] data, int i, ByteOrder byteOrder) {
    long bits = 0;
    long i0 = data[i++] & 0xff;
    long i1 = data[i++] & 0xff;
    long i2 = data[i++] & 0xff;
    long i3 = data[i++] & 0xff;
    long i4 = data[i++] & 0xff;
    long i5 = data[i++] & 0xff;
    long i6 = data[i++] & 0xff;
    long i7 = data[i++] & 0xff;

    // In both orders high is built from the first four bytes and low from the last four; only the
    // byte order inside each half changes.
    int high = 0;
    int low = 0;
    if (byteOrder == ByteOrder.BIG_ENDIAN) {
      high = (int) ((i0 << 24) | (i1 << 16) | (i2 << 8) | (i3 << 0));
      low = (int) ((i4 << 24) | (i5 << 16) | (i6 << 8) | (i7 << 0));
    } else {
      high = (int) ((i3 << 24) | (i2 << 16) | (i1 << 8) | (i0 << 0));
      low = (int) ((i7 << 24) | (i6 << 16) | (i5 << 8) | (i4 << 0));
    }
    return new IntPair(high, low);
  }

  /**
   * Big-endian 01 02 03 04 gives 0x01020304 (16909060), and little-endian gives 0x04030201. The
   * result is negative whenever the most significant byte is 0x80 or more.
   */
  public static int readInt(byte[] data, int i, ByteOrder byteOrder) {
    int b0 = data[i++] & 0xff;
    int b1 = data[i++] & 0xff;
    int b2 = data[i++] & 0xff;
    int b3 = data[i++] & 0xff;
    if (byteOrder == ByteOrder.BIG_ENDIAN) {
      return (b0 << 24) | (b1 << 16) | (b2 << 8) | (b3 << 0);
    } else {
      return (b3 << 24) | (b2 << 16) | (b1 << 8) | (b0 << 0);
    }
  }

  /**
   * Because both bytes are masked, the result is always in 0..65535; for example, big-endian FF FE
   * gives 65534.
   */
  public static int readUnsignedShort(byte[] data, int i, ByteOrder byteOrder) {
    int b0 = data[i++] & 0xff;
    int b1 = data[i++] & 0xff;
    if (byteOrder == ByteOrder.BIG_ENDIAN) {
      return (b0 << 8) | (b1);
    } else {
      return (b1 << 8) | (b0);
    }
  }
  /**
   * Yields length / 4 ints, so trailing bytes that don't fill a whole int are dropped: ten bytes
   * give two ints, and the last two bytes are ignored.
   */
  public static int[] bytesToInts(byte[] bytes, ByteOrder byteOrder) {
    int[] result = new int[bytes.length / 4];
    for (int i = 0; i < result.length; i++) {
      result[i] = readInt(bytes, 4 * i, byteOrder);
    }
    return result;
  }

  /**
   * Maps the three known formats; UNKNOWN_FORMAT and any other value throw
   * GeneralSecurityException.
   */
  public static PointFormatType toPointFormat(
          EcPointFormat pointFormatProto) throws GeneralSecurityException {
    switch (pointFormatProto) {
      case UNCOMPRESSED:
        return PointFormatType.UNCOMPRESSED;
      case DO_NOT_USE_CRUNCHY_UNCOMPRESSED:
        return PointFormatType.DO_NOT_USE_CRUNCHY_UNCOMPRESSED;
      case COMPRESSED:
        return PointFormatType.COMPRESSED;
      default:
        throw new GeneralSecurityException("unknown point format: " + pointFormatProto);
    }
  }

  /**
   * Runs four checks in order, and the first failure throws: the curve maps and has a spec, the
   * HKDF hash has an HMAC name, the point format is known, and the Tink registry can build key
   * data from the DEM template. The results are discarded; returning normally means the parameters
   * passed every check.
   */
  public static void validateEcPublicKey(EciesAeadHkdfParams key) throws GeneralSecurityException {
    EllipticCurves.getCurveSpec(toCurve(key.getKemParams().getCurveType()));
    hmacAlgorithmName(key.getKemParams().getHkdfHashType());
    if (key.getEcPointFormat() == EcPointFormat.UNKNOWN_FORMAT) {
      throw new GeneralSecurityException("unknown EC point format");
    }
    Registry.newKeyData(key.getDemParams().getAeadDem());
  }

  /**
   * The two string lookups throw Resources.NotFoundException if the context cannot resolve those
   * resource ids. The builder holds the context it is given.
   */
  public static PermissionRequestBuilder createDialogParams(Context context) {
    PermissionRequestBuilder params = new PermissionRequestBuilder();

    params.settingButton = true;
    params.context = context;
    params.deniedDialogCloseText = context.getString(2131821453);
    params.rationaleConfirmText = context.getString(2131821454);
    params.screenOrientation = -1;

    return params;
  }

  /**
   * Three-state encoding: null becomes -1, false becomes 0 and true becomes 1.
   */
  public static byte booleanToByte(Boolean value) {
    return (value != null) ? (byte)(value ? 1 : 0) : -1;
  }

  /**
   * Inverse of booleanToByte, except that every byte other than 0 and 1 maps to null, not only -1.
   */
  public static Boolean byteToBoolean(byte value) {
    switch (value) {
      case 0:
        return false;
      case 1:
        return true;
      case -1:
      default:
        return null;
    }
  }
  /**
   * Saves the calling thread's policy, runs the callable under LAX, and restores the saved policy
   * in finally, so the policy is reset even when the callable throws. Its exception propagates
   * unchanged. The VM policy is not touched.
   */
  public static Object callWithLaxStrictMode(Callable callable) throws Exception {
    StrictMode.ThreadPolicy previous = StrictMode.getThreadPolicy();
    Object obj;
    try {
      StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
      obj=callable.call();
    } finally {
      StrictMode.setThreadPolicy(previous);
    }
    return obj;
  }

  // Writes alternating runs of the given color starting at pos; returns the total run length.
  public static int fillBooleanRuns(boolean[] target, int pos, int[] runs, boolean color) {
    // The color flips after every run, even an empty one. For example, runs {2,0,3} with color
    // true at pos 5 write true to 5..6, flip twice across the empty run, then write true to 7..9
    // and return 5. Because pos is local, the caller must advance by the returned count.
    int numAdded = 0;
    for (int run : runs) {
      int j = 0;
      while (j < run) {
        target[pos] = color;
        j++;
        pos++;
      }
      numAdded += run;
      color ^= true;
    }
    return numAdded;
  }

  // The first slot of arr holds its used length.
  public static int[] ensureCapacity(int neededExtra, int[] arr) {
    // Growth happens when used + neededExtra reaches the length, and the new length is used +
    // max(neededExtra, 16). For example, length 10 with arr[0]=8 and extra 3 gives 11 >= 10, so a
    // new array of 24 is made, slots 0..7 are copied and arr[0] becomes 11. Callers must keep the
    // returned array, since it may be a new one.
    int currentSize = arr[0];
    if((currentSize + neededExtra) >= arr.length) {
      int minimum = 16;
      int increase = Math.max(neededExtra, minimum);
      int grownAmount = currentSize + increase;

      int[] newArray = new int[grownAmount];
      System.arraycopy(arr, 0, newArray, 0, currentSize);
      arr = newArray;
    }
    arr[0] += neededExtra;
    return arr;
  }
  /**
   * A null argument is ignored and an IOException from close is swallowed; runtime exceptions
   * still propagate.
   */
  public static void closeQuietly(Closeable closeable) {
    if(closeable != null) {
      try {
        closeable.close();
      } catch (IOException ignored) {
      }
    }

  }


  /**
   * Int multiplication wraps on overflow; for example, combineHash(1, 2) is 33.
   */
  public static int combineHash(int hash, int value) {
    return hash * 31 + value;
  }

  /**
   * An invalid id makes openRawResource throw before input is set, so closeQuietly sees null and
   * the exception propagates. Otherwise the stream is closed even if the copy fails.
   */
  public static boolean copyRawResource(File destination, Resources res, int id) {
    InputStream input = null;
    try {
      input = res.openRawResource(id);
      return copyStreamToFile(destination, input);
    } finally {
      closeQuietly(input);
    }
  }

  @SuppressWarnings("CatchBlockLogException")
  public static boolean copyStreamToFile(File destination, InputStream inputStream) {
    StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
    FileOutputStream output = null;
    try {
      output = new FileOutputStream(destination, false /* append */);
      byte[] buffer = new byte[1024];
      int size;
      while ((size = inputStream.read(buffer)) != -1) {
        output.write(buffer, 0, size);
      }
      return true;
    } catch (IOException e) {
      Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
      return false;
    } finally {
      closeQuietly(output);
      StrictMode.setThreadPolicy(old);
    }
  }


  public static ThreadPoolExecutor createExecutor(int threadPoolSize, int threadPriority, QueueType tasksProcessingType) {
    // A LIFO queue runs the newest task first, while LinkedBlockingQueue runs tasks in arrival
    // order and is unbounded by default.
    BlockingQueue taskQueue = tasksProcessingType == QueueType.LIFO ? new LifoQueue() : new LinkedBlockingQueue();

    // Core and maximum size are equal, so the pool keeps a fixed number of threads; with the
    // unbounded queue, extra tasks wait in the queue. Threads come from NamedThreadFactory, built
    // with the priority and a name prefix.
    return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue, new NamedThreadFactory(threadPriority, "uil-pool-"));
  }

  public static CentralDirectory findZipEndRecord(RandomAccessFile raf) throws IOException {
    long fileLength = raf.length();

    // The EOCD must be at least 22 bytes from the end of the file.
    long pos = fileLength - 22;
    if (pos < 0L) {
      throw new ZipException("File too short to be a zip file: " + raf.length());
    }

    // The search goes back at most 65558 bytes from the end, and never before the start.
    long stop = fileLength - 65558;
    if (stop < 0L) {
      stop = 0L;
    }

    // Scanning backwards for "PK\5\6", which reads as a little-endian int.
    final int ZIP_END_SIGNATURE = 101010256;
    final int ZIP_END_SIGNATURE_LE = Integer.reverseBytes(ZIP_END_SIGNATURE);
    // Steps back one byte at a time from the last place an end record can start;
    // RandomAccessFile.readInt reads big-endian, which is why the signature is compared
    // byte-reversed.
    while (true) {
      raf.seek(pos);
      if (raf.readInt() == ZIP_END_SIGNATURE_LE) {
        break;
      }

      // Decrementing before the test means pos equal to stop is still checked. A 22-byte file
      // checks only offset 0 and then throws.
      if (--pos < stop) {
        throw new ZipException("End Of Central Directory signature not found");
      }
    }

    // These four skips step past the four 2-byte count fields, leaving the file pointer at the
    // central directory size.
    raf.skipBytes(2); // diskNumber
    raf.skipBytes(2); // diskWithCentralDir
    raf.skipBytes(2); // numEntries
    raf.skipBytes(2); // totalNumEntries
    CentralDirectory record = new CentralDirectory();

    // reverseBytes turns the big-endian read into the stored little-endian value, and the mask
    // keeps it unsigned, so a size of 2^31 or more is not negative. The file pointer ends just
    // after the offset field.
    record.size = Integer.reverseBytes(raf.readInt()) & 0xffffffffL; // centralDirSize
    record.offset = Integer.reverseBytes(raf.readInt()) & 0xffffffffL; // centralDirOffset
    return record;
  }
  public static void flipWithAnimation(ViewFlipper viewFlipper, FlipDirection flipDirection) {
    final View currentView = viewFlipper.getCurrentView();
    int currentViewIdx = viewFlipper.getDisplayedChild();
    // The index wraps to 0 after the last child. A flipper with no children makes the modulo
    // divide by zero and throw ArithmeticException.
    int nextViewIdx = (currentViewIdx + 1) % viewFlipper.getChildCount();
    final View nextView = viewFlipper.getChildAt(nextViewIdx);

    // JUST A SIMPLE CHECK TO CHANGE THE DIRECTION IF THE DISPLAYED CHILD WILL BE BEFORE THE CURRENT ONE
    if (nextViewIdx < currentViewIdx) {
      flipDirection = flipDirection.theOtherDirection();
    }

    // Both animations pivot on the center of the current view, so the incoming view is assumed to
    // match its size.
    float centerX = currentView.getWidth() / 2.0f;
    float centerY = currentView.getHeight() / 2.0f;

    Animation outAnimation = new FlipAnimation(flipDirection.getStartDegreeForFirstView(),
            flipDirection.getEndDegreeForFirstView(), centerX, centerY, ScaleMode.SCALE_DOWN);
    outAnimation.setDuration(500);
    outAnimation.setFillAfter(true);
    outAnimation.setInterpolator(new AccelerateInterpolator());
    AnimationSet outAnimationSet = new AnimationSet(true);
    outAnimationSet.addAnimation(outAnimation);

    Animation inAnimation = new FlipAnimation(flipDirection.getStartDegreeForSecondView(),
            flipDirection.getEndDegreeForSecondView(), centerX, centerY, ScaleMode.SCALE_UP);
    inAnimation.setDuration(500);
    inAnimation.setFillAfter(true);
    inAnimation.setInterpolator(new AccelerateInterpolator());
    // The incoming flip starts only after the 500 ms outgoing flip ends, so the whole transition
    // lasts 1000 ms. setFillAfter keeps each view at its final angle and scale.
    inAnimation.setStartOffset(500);
    AnimationSet inAnimationSet = new AnimationSet(true);
    inAnimationSet.addAnimation(inAnimation);

    AnimationSet [] animationSetArray = {outAnimationSet,inAnimationSet};

    viewFlipper.setOutAnimation(animationSetArray[0]);
    viewFlipper.setInAnimation(animationSetArray[1]);
    viewFlipper.showNext();
  }

  /**
   * Uses external storage only when it is preferred, mounted and writable by permission.
   * Otherwise, or if the directory cannot be created, it falls back to context.getCacheDir() and
   * finally to a fixed path under /data/data.
   */
  public static File getDiskCacheDir(Context context, boolean preferExternal) {
    File appCacheDir = null;
    String externalStorageState;
    // If reading the storage state throws either caught error, the empty string makes the external
    // branch fail the MEDIA_MOUNTED test.
    try {
      externalStorageState = Environment.getExternalStorageState();
    } catch (NullPointerException e) {
      externalStorageState = "";
    } catch (IncompatibleClassChangeError e) {
      externalStorageState = "";
    }
    if (preferExternal
            && (Environment.MEDIA_MOUNTED.equals(externalStorageState) && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
      File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
      appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
      // A .nomedia file is created only when this call itself creates the directory; an existing
      // external cache directory is returned as is.
      if (!appCacheDir.exists()) {
        if (appCacheDir.mkdirs()) {
          try {
            new File(appCacheDir, ".nomedia").createNewFile();
          } catch (IOException e) {
             BottomSheetCallback.log(null, 4, "Can't create \".nomedia\" file in application external cache directory");
          }
        }else{
          BottomSheetCallback.log(null,5, "Unable to create external cache directory");
          appCacheDir = null;
        }
      }
    }
    if (appCacheDir == null) {
      appCacheDir = context.getCacheDir();
    }
    if (appCacheDir == null) {
      String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
       BottomSheetCallback.log(null,5, "Can't define system cache directory! '%s' will be used.", cacheDirPath);
      appCacheDir = new File(cacheDirPath);
    }
    return appCacheDir;
  }


  /**
   * Returns null if there is no cache directory or if all 100 names are taken or fail. A created
   * file is empty, and the caller owns it and must delete it.
   */
  public static File createTempFontFile(Context context) {
    File cacheDir = context.getCacheDir();
    if (cacheDir == null) {
      return null;
    }

    // The process and thread ids keep concurrent callers on different names, and the leading dot
    // hides the file. A name looks like ".font1234-1240-0".
    String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
    // Try numbered names until a new file can be created
    for (int i = 0; i < 100; ++i) {
      File file = new File(cacheDir, prefix + i);
      try {
        // createNewFile checks and creates in one atomic step, returning false if the name exists,
        // so two callers never receive the same file.
        if (file.createNewFile()) {
          return file;
        }
      } catch (IOException e) {
        // Failed to create, keep searching
      }
    }
    return null;
  }

  // Type 0 is monotonic, type 2 is constant, any other type is linear.
  public static CompatUtils createSpline(int type, double[] t, double[][] y) {
    // y[i] is the sample vector at time t[i], and y[0].length sets the dimension. An empty t
    // throws at y[0] in every branch.
    if (t.length == 1) {
      type = 2; // a single point can only be constant
    }
    switch (type) {
      case 0:
        MonotonicFit monotonic = new MonotonicFit();
        // First pass: h holds each interval's secant slope, each inner tangent is the mean of its
        // two neighboring slopes, and each end takes its own slope. For example, t {0,1,2} with y
        // {0},{2},{2} gives h {2,0} and d {2,1,0}. Equal neighboring times make dt zero, so h
        // becomes infinite or NaN.
        int n = t.length;
        int len = y[0].length;
        double[][] h = new double[n - 1][len];
        double[][] d = new double[n][len];
        for (int k = 0; k < len; k++) {
          for (int i = 0; i < n - 1; i++) {
            double dt = t[i + 1] - t[i];
            h[i][k] = (y[i + 1][k] - y[i][k]) / dt;
            if (i == 0) {
              d[i][k] = h[i][k];
            } else {
              d[i][k] = (h[i - 1][k] + h[i][k]) * 0.5;
            }
          }
          d[n - 1][k] = h[n - 2][k];
        }
        for (int i = 0; i < n - 1; i++) {
          for (int k = 0; k < len; k++) {
            // A flat interval zeroes both end tangents; it must skip the ratio below, which would
            // divide by zero. In the example above, the second interval sets d[1] to 0, so d ends
            // as {2,0,0}.
            if (h[i][k] == 0.0) {
              d[i][k] = 0;
              d[i + 1][k] = 0;
              continue;
            }
            double alpha = d[i][k] / h[i][k];
            double beta = d[i + 1][k] / h[i][k];
            double tau = Math.hypot(alpha, beta);
            // When the hypot of the two ratios exceeds 9, both tangents are rescaled so that it
            // becomes exactly 3. For example, alpha 9 and beta 3 give a hypot of about 9.49, and
            // the ratios become about 2.85 and 0.95.
            if (tau > 9.0) {
              tau = 3.0 / tau;
              d[i][k] = alpha * tau * h[i][k];
              d[i + 1][k] = tau * beta * h[i][k];
            }
          }
        }
        // The fit keeps the caller's arrays by reference, so later changes to t or y show through;
        // the tangents are the new d array.
        monotonic.times = t;
        monotonic.values = y;
        monotonic.tangents = d;
        return monotonic;

      case 2:
        ConstantFit constant = new ConstantFit();
        // Only the first time and value vector are kept; the rest of the samples are ignored.
        constant.time = t[0];
        constant.values = y[0];
        return constant;

      default:
        LinearFit linear = new LinearFit();
        int dimensions = y[0].length;
        // The same arrays are stored by reference, as in the monotonic case.
        linear.times = t;
        linear.values = y;
        if (dimensions > 2) {
          double last_x = 0, last_y = 0, dist = 0;
          for (int i = 0; i < t.length; i++) {
            double p[] = y[i];
            double t_0 = p[0];
            if (i > 0) {
              dist += Math.hypot(t_0 - last_x, t_0 - last_y);
            }
            last_y = t_0;
            last_x = last_y;
          }
        }
        return linear;
    }
  }


  /** The holders registered by service class. */
  public final java.util.Map<Class, ServiceHolder> serviceHolders = new java.util.HashMap<>();

  /**
   * Plain map lookup; it returns null for a class with no registered holder.
   */
  public ServiceHolder findHolder(Class serviceClass) {
    return serviceHolders.get(serviceClass);
  }

  @Override
  public Object getService(Class serviceClass) {
    ServiceHolder serviceHolder;
    if((serviceHolder = findHolder(serviceClass)) == null) {
      return null;
    }

    return serviceHolder.get();
  }


  /**
   * Subclasses return one boolean per module, where true is drawn as a filled column by n.
   */
  public abstract boolean[] encodeToBits(String contents);

  public abstract double interpolate(double t);

  public abstract void computeDerivatives(double t, double[] d);

  public abstract void computeDerivativesFloat(double t, float[] d);
  
  public abstract double getSlope(double t);
  
  public abstract void computeCoefficients(double t, double[] c);

  public abstract double[] getKnots();

  /**
   * Does nothing by default; subclasses may override it.
   */
  public void release() {

  }

  @Override
  public void onReset() {

  }

  @Override
  public void onBindView(View view) {
  }


  /**
   * Empty contents throw, and a null contents throws NullPointerException. Width is max(700, bits
   * + quiet zone) and height is always 700. For example, 95 bits with a quiet zone of 10 give a
   * full width of 105, a scale of 6 (700 / 105), a drawn width of 570 and a left padding of 65.
   * Above 700 bits of full width the scale is 1 and the padding is half the quiet zone.
   */
  public BitMatrix n(String contents, com.google.zxing.BarcodeFormat format) {

    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    int quietZone =  getQuietZone();
    boolean[] code = encodeToBits(contents);
    int inputWidth = code.length;
    int fullWidth = inputWidth + quietZone;
    int outputWidth = Math.max(700, fullWidth);
    int outputHeight = Math.max(1, 700);

    int multiple = outputWidth / fullWidth;
    int leftPadding = (outputWidth - inputWidth * multiple) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);
    int outputX = leftPadding;
    // Each input bit advances outputX by one scale step, and only true bits fill a full-height
    // block that many columns wide.
    for (int inputX = 0; inputX < inputWidth; outputX += multiple) {
      if (code[inputX]) {
        output.setRegion(outputX, 0, multiple, outputHeight);
      }
      inputX += 1;
    }
    return output;

  }

  /**
   * Total margin columns counted into the full width that n centers, split between the two sides
   * by its padding; subclasses may override it.
   */
  public int getQuietZone(){
    return 10;
  }


}
