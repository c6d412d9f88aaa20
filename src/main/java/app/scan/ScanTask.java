/*
 * Runs one deferred action on a target object and an argument, with the action chosen by an
 * integer type fixed at construction, so one Runnable class can be posted to handlers, executors
 * or views for many unrelated jobs. The actions cover returning a decoded barcode scan to the
 * calling activity, requesting one camera preview frame, submitting image loads, settling a swipe
 * layout frame by frame, several fragment and dialog updates, handling registration and login
 * replies, running an ML callable, and the continuation and listener steps of a Play services
 * Task. Instances share no state; each case casts target and argument to the classes it expects,
 * so callers must pair them with the right type. Type 5 posts the same instance again, so one
 * object may run many times.
 */
package app.scan;

import app.runnables.ResultCallback;
import app.runnables.TaskRunnable;

import barcode.PreviewFrame;
import barcode.ScanOutcome;
import barcode.ScanRequest;

import camera.CameraController;
import camera.CameraSession;
import camera.PreviewFrameCallback;

import app.fonts.util.CompatUtils;

import diskcache.ImageFileCache;

import holder.ScanRequestHolder;

import K.t_2;

import app.ui.ActionClickListener;

import markers.ImageLoadConfig;
import markers.ImageLoadEngine;
import markers.ImageLoadTask;

import mlerrors.MlTaskException;


import camera.PreviewFrameListener;

import queue.QueueType;

import app.authorizations.ui.AuthorizationCommentFragment;
import app.authorizations.ui.AuthorizationHost;

import androidx.customview.widget.ViewDragHelper;

import app.login.RequestType;
import app.login.SessionManager;

import app.network.ApiRequestTask;

import strings.StringDecryptor;

import tasks.CompletionDispatcher;
import tasks.ContinueWithResult;
import tasks.ContinueWithTask;
import tasks.FailureDispatcher;
import tasks.ImmediateExecutor;
import tasks.ResultSink;
import com.google.android.gms.tasks.RuntimeExecutionException;
import tasks.SuccessDispatcher;
import tasks.TaskThreads;

import text.DialogHelper;



import com.google.android.gms.tasks.Task;


import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fennorix.virtual.Asistencias.AsistenciasMedicasActivity;
import fennorix.virtual.Asistencias.VisitCommentFragment;
import fennorix.virtual.Autorizaciones.AutorizacionesFragment;
import fennorix.virtual.Autorizaciones.ConsultarAutorizacionesActivity;
import fennorix.virtual.Autorizaciones.ConsultarAutorizacionesFragment;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionErrorCallback;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionResultCallback;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Login.DialogDismissListener;
import fennorix.virtual.Login.LoginActivity;
import fennorix.virtual.Login.LoginDeportivoActivity;
import fennorix.virtual.Login.SportsRegistrationFragment;
import fennorix.virtual.Respuestas.DatosUsuarioV2;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.RespuestaLoginDeportivo;
import fennorix.virtual.Respuestas.RespuestaNuevaConsulta;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.UiUtils;

import com.github.chuross.library.ExpandableLayout;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * The fields are final once built, and run may be called more than once; type 5 depends on that by
 * posting itself again.
 */
public final class ScanTask implements Runnable {
   /**
    * The object acted on. Its class depends on type, and run casts it without checking, so a
    * mismatched pair throws ClassCastException.
    */
   public final Object target;
   /**
    * The value handed to the action, such as a scan outcome, a task, a reply object or a view;
    * only types 10 and 12 test it for null before use.
    */
   public final Object argument;
   /**
    * Selects the switch case in run; 0 to 22 have cases, and any other value makes run do nothing.
    */
   public final int type;

   /**
    * Stores the three values; the boolean is not stored and has no effect on behaviour.
    */
   public ScanTask(Object argument, Object target, int type, boolean marker) {
      this.type = type;
      this.argument = argument;
      this.target = target;
   }

   public ScanTask(Object target, int type, Object argument) {
      this.type = type;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Builds the type 5 settle step: the layout is the target and the view is used to post this
    * runnable again; both booleans are ignored.
    */
   public ScanTask(SwipeLayout layout, View view, boolean marker, boolean otherMarker) {
      this.type = 5;
      this.target = layout;
      this.argument = view;
   }

   /**
    * Passes the argument task's result to the success dispatcher's listener. The null check and
    * the call both happen inside one synchronized block on the dispatcher's lock, so they see the
    * same listener as long as other writers use that lock; a null listener means nothing is
    * delivered.
    */
   private final void deliverResult() {
      synchronized(SuccessDispatcher.lock((SuccessDispatcher)this.target)) {
         if (SuccessDispatcher.listener((SuccessDispatcher)this.target) != null) {
            SuccessDispatcher.listener((SuccessDispatcher)this.target).onSuccess(((Task)this.argument).getResult());
         }
      }
   }

   /**
    * Failure counterpart of deliverResult: hands the task's exception to the failure listener
    * under the same locking rule, skipping a null listener.
    */
   private final void deliverException() {
      synchronized(FailureDispatcher.lock((FailureDispatcher)this.target)) {
         if (FailureDispatcher.listener((FailureDispatcher)this.target) != null) {
            FailureDispatcher.listener((FailureDispatcher)this.target).onFailure(((Task)this.argument).getException());
         }
      }
   }

   // Each type selects one deferred action on target and argument.
   @Override
   public final void run() {
      switch (this.type) {
         // Type 0 applies the typeface argument to the target.
         case 0:
            ((TypefaceTarget)this.target).applyTypeface((Typeface)this.argument);
            return;
         case 1: {
            // Type 1 finishes a barcode scan: it can save a cropped image of the frame, packs the
            // decoded result into a scan Intent, sets that as the activity result and closes the
            // request.
            ScanRequest request = (ScanRequest)((ScanRequestHolder)this.target).value;
            boolean returnImagePath = request.returnImagePath;
            Activity activity = request.activity;
            ScanOutcome outcome = (ScanOutcome)this.argument;
            String imagePath;
            if (returnImagePath) {
               PreviewFrame frame = outcome.frame;
               Rect cropRect = frame.cropRect;
               // A rotation of 90 or 270 swaps the crop axes: a rect with left 10, top 20, right
               // 110, bottom 220 becomes left 20, top 10, right 220, bottom 110, so 100x200 turns
               // into 200x100.
               if (frame.rotation % 180 != 0) {
                  cropRect = new Rect(cropRect.top, cropRect.left, cropRect.bottom, cropRect.right);
               }

               YuvImage image = new YuvImage(frame.data, frame.format, frame.width, frame.height, null);
               ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
               // The YUV frame is cropped and exported as JPEG at quality 90 before any scaling,
               // since compressToJpeg is YuvImage's only way to export pixels.
               image.compressToJpeg(cropRect, 90, jpegStream);
               byte[] jpeg = jpegStream.toByteArray();
               BitmapFactory.Options options = new BitmapFactory.Options();
               // inSampleSize 2 decodes at half width and half height, a quarter of the pixels; a
               // 200x100 crop becomes 100x50.
               options.inSampleSize = 2;
               Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
               int rotation = frame.rotation;
               // The decoded bitmap is turned by the frame's rotation; with 90 degrees the 100x50
               // bitmap becomes 50x100. A rotation of 0 skips the copy.
               if (rotation != 0) {
                  Matrix matrix = new Matrix();
                  matrix.postRotate((float)rotation);
                  bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
               }

               try {
                  // The file gets a unique name in the app cache directory. An IOException leaves
                  // imagePath null, so the Intent simply lacks the image path extra.
                  File imageFile = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                  FileOutputStream fileStream = new FileOutputStream(imageFile);
                  // Saved at JPEG quality 100 after the quality 90 crop, so the image is
                  // compressed twice.
                  bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);
                  fileStream.close();
                  imagePath = imageFile.getAbsolutePath();
               } catch (IOException e) {
                  Log.w("k", "Unable to create temporary file and store bitmap! " + e);
                  imagePath = null;
               }
            } else {
               imagePath = null;
            }

            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            intent.addFlags(524288);
            // SCAN_RESULT and SCAN_RESULT_FORMAT are set on every scan; the extras that follow are
            // added only when their data exists.
            intent.putExtra("SCAN_RESULT", outcome.result.getText());
            Result result = outcome.result;
            intent.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString());
            byte[] rawBytes = result.getRawBytes();
            // Raw bytes are added only when present and non-empty.
            if (rawBytes != null && rawBytes.length > 0) {
               intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
            }

            Map metadata = result.getResultMetadata();
            // Each metadata key is copied only when present; a null map skips all of them.
            if (metadata != null) {
               if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                  intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
               }

               // Orientation is held in the map as a Number and sent as an int.
               Number orientation = (Number)metadata.get(ResultMetadataType.ORIENTATION);
               if (orientation != null) {
                  intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
               }

               String errorCorrectionLevel = (String)metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
               if (errorCorrectionLevel != null) {
                  intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
               }

               Iterable byteSegments = (Iterable)metadata.get(ResultMetadataType.BYTE_SEGMENTS);
               if (byteSegments != null) {
                  // Segments get consecutive keys from 0, so two segments produce keys ending in
                  // _0 and _1.
                  int segmentIndex = 0;
                  for (byte[] segment : (Iterable<byte[]>)byteSegments) {
                     intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                     segmentIndex++;
                  }
               }
            }

            if (imagePath != null) {
               intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
            }

            // The result is set before closeAndFinish, since an Activity result must be in place
            // before the activity finishes.
            activity.setResult(-1, intent);
            request.closeAndFinish();
            return;
         }
         case 2: {
            // Type 2 asks for one preview frame. It acts only when the camera exists and preview
            // is running; otherwise the request is dropped without notice.
            CameraController controller = ((CameraSession)this.target).controller;
            Camera camera = controller.camera;
            if (camera != null && controller.previewing) {
               PreviewFrameCallback previewCallback = controller.previewCallback;
               // The shared callback's listener is replaced before registration, so the next frame
               // goes to this argument. A one-shot callback is cleared by the camera after it
               // fires once, so each frame request needs its own run.
               previewCallback.listener = (PreviewFrameListener)this.argument;
               camera.setOneShotPreviewCallback(previewCallback);
            }
            return;
         }
         // Type 3 forwards the argument unchanged to the owner's result callback.
         case 3:
            ((ResultCallback)((TaskRunnable)this.target).owner).onResult(this.argument);
            return;
         case 4: {
            // Type 4 submits an image load task, choosing the executor by whether the task's URI
            // already has a file in the disk cache.
            ImageLoadEngine engine = (ImageLoadEngine)this.target;
            ImageFileCache diskCache = engine.config.diskCache;
            ImageLoadTask task = (ImageLoadTask)this.argument;
            File cachedFile = diskCache.findFile(task.uri);
            boolean cachedOnDisk = cachedFile != null && cachedFile.exists();

            ImageLoadConfig config = engine.config;
            boolean customExecutor = config.customExecutor;
            QueueType queueType = config.tasksProcessingType;
            int threadPriority = config.threadPriority;
            int threadPoolSize = config.threadPoolSize;
            // An executor that was shut down is rebuilt from the config before use, unless the
            // config marks it as custom; a custom one is left as it is.
            if (!customExecutor && engine.taskExecutor.isShutdown()) {
               engine.taskExecutor = CompatUtils.createExecutor(threadPoolSize, threadPriority, queueType);
            }

            // Both pools are rebuilt with the same pool size, thread priority and queue type.
            if (!config.customCachedExecutor && engine.cachedTaskExecutor.isShutdown()) {
               engine.cachedTaskExecutor = CompatUtils.createExecutor(threadPoolSize, threadPriority, queueType);
            }

            // A URI whose cache file exists runs on cachedTaskExecutor; a missing or deleted file
            // sends the task to taskExecutor.
            if (cachedOnDisk) {
               engine.cachedTaskExecutor.execute(task);
            } else {
               engine.taskExecutor.execute(task);
            }
            return;
         }
         case 5: {
            // Type 5 drives a settling swipe: while the layout's ViewDragHelper still reports
            // settling, this runnable is posted for the next animation frame, so run repeats once
            // per frame until continueSettling returns false. A null helper ends it at once.
            ViewDragHelper scroller = ((SwipeLayout)this.target).a;
            if (scroller != null && scroller.continueSettling(true)) {
               WeakHashMap animators = t_2.a;
               ((View)this.argument).postOnAnimation(this);
            } else {
               int state = SwipeLayout.o;
            }
            return;
         }
         // Type 6 dismisses the dialog fragment first, then sends a back press to the host
         // activity.
         case 6:
            ((DialogFragment)this.argument).dismiss();
            ((AsistenciasMedicasActivity)((VisitCommentFragment)this.target).listener).onBackPressed();
            return;
         case 7: {
            ((FrameLayout)this.argument).animate().translationY(0.0F).alpha(1.0F);
            // Type 7 fades and slides the frame layout into place, then adds every fragment of the
            // list to one container, tagged with a fixed prefix plus its index, hiding each as it
            // is added.
            ConsultarAutorizacionesFragment fragment = (ConsultarAutorizacionesFragment)this.target;
            FragmentManager manager = fragment.activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = a2_2.d(manager, manager);
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);

            for (int index = 0; index < fragment.fragments.size(); ++index) {
               transaction.add(2131296429, (Fragment)fragment.fragments.get(index), StringDecryptor.decrypt(-2116185091232419483L) + index);
               transaction.hide((Fragment)fragment.fragments.get(index));
            }

            // Only the first fragment is shown, so the list must be non-empty or get(0) throws;
            // with three fragments, all are added and hidden, then index 0 is shown.
            transaction.show((Fragment)fragment.fragments.get(0));
            // commitAllowingStateLoss lets the commit proceed even after the activity has saved
            // its state, at the cost that the change may not survive state restoration.
            transaction.commitAllowingStateLoss();
            return;
         }
         case 8: {
            // Type 8 ends a pull to refresh: both lists are rebuilt from the product type before
            // reloadList runs, then the spinner stops and showAll is set.
            AutorizacionesFragment fragment = (AutorizacionesFragment)this.target;
            ConsultarAutorizacionesActivity activity = fragment.activity;
            activity.prescripciones = UiUtils.getPrescripciones(activity.tipoProducto);
            ConsultarAutorizacionesActivity currentActivity = fragment.activity;
            currentActivity.polizasVisibles = UiUtils.getPolizasVisibles(currentActivity.tipoProducto);
            fragment.reloadList();
            ((SwipeRefreshLayout)this.argument).setRefreshing(false);
            fragment.activity.showAll = true;
            return;
         }
         case 9: {
            int defaultValue = SolicitarAutorizacionActivity.DEFAULT_VALUE;
            SolicitarAutorizacionActivity activity = (SolicitarAutorizacionActivity)this.target;
            // Type 9 scans a bitmap for barcodes of every format with Firebase ML Vision and keeps
            // a JPEG copy on disk.
            FirebaseVisionBarcodeDetectorOptions options = new FirebaseVisionBarcodeDetectorOptions.Builder().setBarcodeFormats(FirebaseVisionBarcode.FORMAT_ALL_FORMATS).build();
            FirebaseVisionBarcodeDetector recognizer = FirebaseVision.getInstance().getVisionBarcodeDetector(options);
            // The bitmap is scaled with a bound of 1300 once, and that same scaled bitmap is both
            // saved and scanned.
            Bitmap bitmap = AppUtils.scaleBitmap((Bitmap)this.argument, 1300);
            StringDecryptor.decrypt(-2116195789995953819L);
            bitmap.getWidth();
            StringDecryptor.decrypt(-2116195905960070811L);
            bitmap.getHeight();
            String directoryPath = activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116195914550005403L);
            File directory = new File(directoryPath);
            // mkdir creates only the last directory level, and its result is not checked.
            if (!directory.isDirectory()) {
               directory.mkdir();
            }

            String imagePath = DialogHelper.concat(-2116195961794645659L, a2_2.l(directoryPath));
            File imageFile = new File(imagePath);

            try {
               FileOutputStream stream = new FileOutputStream(imageFile);
               // JPEG quality 80. Both IOException and any other exception are caught and printed,
               // so a failed save never stops the detection below.
               bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
               stream.flush();
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
            } catch (Exception e) {
               e.printStackTrace();
            }

            // Detection is asynchronous; both callbacks are registered with the main thread
            // executor, so they run on the main thread.
            Task recognition = recognizer.detectInImage(FirebaseVisionImage.fromBitmap(bitmap));
            SolicitarAutorizacionResultCallback resultCallback = new SolicitarAutorizacionResultCallback(activity);
            Executor mainThread = TaskExecutors.MAIN_THREAD;
            recognition.addOnSuccessListener(mainThread, resultCallback);
            recognition.addOnFailureListener(mainThread, new SolicitarAutorizacionErrorCallback(activity));
            return;
         }
         case 10: {
            // Type 10 handles the reply to a sports registration form. On every path the progress
            // bar is hidden and the overlay is enabled and made opaque again first.
            SportsRegistrationFragment fragment = (SportsRegistrationFragment)this.target;
            fragment.progressBar.setVisibility(8);
            View overlay = fragment.loadingOverlay;
            if (overlay != null) {
               overlay.setEnabled(true);
               fragment.loadingOverlay.setAlpha(1.0F);
            }

            try {
               Object response = this.argument;
               // Only a RespuestaNuevaConsulta counts as a reply; null or any other object takes
               // the error branch.
               if (response != null && response instanceof RespuestaNuevaConsulta) {
                  RespuestaNuevaConsulta consulta = (RespuestaNuevaConsulta)response;
                  // Result 0 is the success path: log an event, show the info dialog with the
                  // labelled text, dismiss the fragment and set the number and date fields to
                  // fixed strings.
                  if (consulta.Result == 0) {
                     AppUtils.logEvent(fragment.activity, StringDecryptor.decrypt(-2116564903780339355L));
                     StringDecryptor.decrypt(-2116565058399162011L);
                     StringDecryptor.decrypt(-2116565157183409819L);
                     LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(fragment.activity);
                     LoginDeportivoActivity activity = fragment.activity;
                     UiUtils.createInfoDialog(fragment.getString(2131821001), etiquetas.idText_DeportivasFormulario, activity);
                     fragment.dismiss();
                     fragment.activity.numberField.setText(StringDecryptor.decrypt(-2116565238787788443L));
                     fragment.activity.dateField.setText(StringDecryptor.decrypt(-2116565243082755739L));
                  } else {
                     StringDecryptor.decrypt(-2116565247377723035L);
                     StringDecryptor.decrypt(-2116565346161970843L);
                     // Any other Result shows the server Message after replacePatternAndTrim,
                     // while the logged parameter carries the untrimmed Message.
                     AppUtils.replacePatternAndTrim(consulta.Message);
                     LoginDeportivoActivity activity = fragment.activity;
                     UiUtils.createInfoDialog(fragment.getString(2131821400), AppUtils.replacePatternAndTrim(consulta.Message), activity);
                     HashMap params = new HashMap<>();
                     params.put(StringDecryptor.decrypt(-2116565466421055131L), consulta.Message);
                     AppUtils.logEventWithParams(fragment.activity, StringDecryptor.decrypt(-2116565492190858907L), params);
                  }
               } else {
                  // Network type 0 selects one message and any other value a second; the logged
                  // parameter uses the second string in both cases.
                  if (AppUtils.getNetworkType(fragment.activity) == 0) {
                     LoginDeportivoActivity activity = fragment.activity;
                     UiUtils.createInfoDialog(fragment.getString(2131821400), fragment.getString(2131821270), activity);
                  } else {
                     LoginDeportivoActivity activity = fragment.activity;
                     UiUtils.createInfoDialog(fragment.getString(2131821400), fragment.getString(2131821269), activity);
                  }

                  HashMap params = new HashMap<>();
                  params.put(StringDecryptor.decrypt(-2116565655399616155L), fragment.getString(2131821269));
                  AppUtils.logEventWithParams(fragment.activity, StringDecryptor.decrypt(-2116565681169419931L), params);
               }
            } catch (Exception e) {
               // Any exception in the branches above, including one thrown by a dialog or logging
               // call, falls back to the same network-dependent dialog and log.
               e.printStackTrace();
               if (AppUtils.getNetworkType(fragment.activity) == 0) {
                  LoginDeportivoActivity activity = fragment.activity;
                  UiUtils.createInfoDialog(fragment.getString(2131821400), fragment.getString(2131821270), activity);
               } else {
                  LoginDeportivoActivity activity = fragment.activity;
                  UiUtils.createInfoDialog(fragment.getString(2131821400), fragment.getString(2131821269), activity);
               }

               HashMap params = new HashMap<>();
               params.put(StringDecryptor.decrypt(-2116565844378177179L), fragment.getString(2131821269));
               AppUtils.logEventWithParams(fragment.activity, StringDecryptor.decrypt(-2116565870147980955L), params);
            }
            return;
         }
         case 11: {
            // Type 11 opens HomeActivity after login, passing the user data as a Gson JSON string
            // and the owner's flag as extras; the owner activity starts it.
            TaskRunnable runnable = (TaskRunnable)this.target;
            LoginActivity loginActivity = ((LoginActivity)runnable.owner).activity;
            Intent intent = new Intent(loginActivity, HomeActivity.class);
            String userJson = new com.google.gson.Gson().toJson((DatosUsuarioV2)this.argument).toString();
            intent.putExtra(StringDecryptor.decrypt(-2116575533824396955L), userJson);
            String extraKey = StringDecryptor.decrypt(-2116575568184135323L);
            LoginActivity owner = (LoginActivity)runnable.owner;
            intent.putExtra(extraKey, owner.unset);
            owner.startActivity(intent);
            return;
         }
         case 12: {
            // Type 12 handles the sports login reply. On every path the login layout is enabled
            // and made opaque again first.
            LoginDeportivoActivity loginActivity = (LoginDeportivoActivity)this.target;
            View loginLayout = loginActivity.loginLayout;
            if (loginLayout != null) {
               loginLayout.setEnabled(true);
               loginActivity.loginLayout.setAlpha(1.0F);
            }

            Object response = this.argument;
            if (response != null && response instanceof RespuestaLoginDeportivo) {
               // The reply is kept on the activity; every later branch reads it from there.
               loginActivity.loginResponse = (RespuestaLoginDeportivo)response;
               // A matching error code is the success path: the entered number and the licence
               // number are saved in preferences, an event is logged and the reply becomes the
               // shared User's sports data.
               if (loginActivity.loginResponse.COD_ERROR.contentEquals(StringDecryptor.decrypt(-2116585742961659547L))) {
                  SharedPreferences.Editor editor = AppUtils.getPrefs(loginActivity.activity).edit();
                  editor.putString(StringDecryptor.decrypt(-2116585751551594139L), loginActivity.numberField.getText().toString());
                  editor.putString(StringDecryptor.decrypt(-2116585807386168987L), loginActivity.licenseNumber);
                  editor.apply();
                  AppUtils.logEvent(loginActivity.activity, StringDecryptor.decrypt(-2116585871810678427L));
                  RespuestaLoginDeportivo loginResponse = loginActivity.loginResponse;
                  User.getInstance().usuariodeportista = loginResponse;
                  // With a card type present, a second request for the user's sports licences is
                  // sent; without one, an error dialog is shown instead.
                  if (AppUtils.isNotEmpty(loginActivity.loginResponse.COD_TIPO_PLASTICO)) {
                     Calendar calendar = Calendar.getInstance();
                     // Calendar.set counts months from 0, so a month value of 0 means January.
                     calendar.set(loginActivity.year, loginActivity.month, loginActivity.day);
                     String datePattern = StringDecryptor.decrypt(-2116587744416419483L);
                     String birthDate = new SimpleDateFormat(datePattern).format(calendar.getTime());
                     StringDecryptor.decrypt(-2116587791661059739L);
                     StringDecryptor.decrypt(-2116587890445307547L);
                     SessionManager sessionManager = SessionManager.getInstance(loginActivity.activity);
                     LoginDeportivoActivity activity = loginActivity.activity;
                     String number = loginActivity.numberField.getText().toString();
                     int defaultCode = AppUtils.DEFAULT_CODE;
                     // A LinkedHashMap keeps the parameters in insertion order: number, birth
                     // date, then the flag entry set to TRUE.
                     LinkedHashMap params = new LinkedHashMap<>();
                     params.put(StringDecryptor.decrypt(-2115746360323133083L), number);
                     params.put(StringDecryptor.decrypt(-2115746416157707931L), birthDate);
                     params.put(a2_2.g(defaultCode, params, StringDecryptor.decrypt(-2115746519236923035L), -2115746549301694107L), Boolean.TRUE);
                     RequestType requestType = RequestType.CONSULTAR_LICENCIAS_DEPORTIVAS;
                     // Unlike the other paths of this case, this one does not dismiss the loading
                     // dialog.
                     sessionManager.dispatch(new ApiRequestTask(activity, params, requestType, loginActivity, 0));
                  } else {
                     new com.google.gson.Gson().toJson(loginActivity.loginResponse);
                     StringDecryptor.decrypt(-2116585966299958939L);
                     StringDecryptor.decrypt(-2116586065084206747L);
                     // Same network-dependent dialog and log as the other failures, followed by
                     // closing the loading dialog.
                     if (AppUtils.getNetworkType(loginActivity.activity) == 0) {
                        LoginDeportivoActivity activity = loginActivity.activity;
                        UiUtils.createInfoDialog(loginActivity.getString(2131821400), loginActivity.getString(2131821270), activity);
                     } else {
                        LoginDeportivoActivity activity = loginActivity.activity;
                        UiUtils.createInfoDialog(loginActivity.getString(2131821400), loginActivity.getString(2131821269), activity);
                     }

                     HashMap params = new HashMap<>();
                     params.put(StringDecryptor.decrypt(-2116586155278519963L), loginActivity.getString(2131821269));
                     AppUtils.logEventWithParams(loginActivity.activity, StringDecryptor.decrypt(-2116586181048323739L), params);
                     Dialog loadingDialog = loginActivity.loadingDialog;
                     if (loadingDialog != null) {
                        loadingDialog.dismiss();
                     }
                  }
               } else {
                  StringDecryptor.decrypt(-2116586284127538843L);
                  StringDecryptor.decrypt(-2116586382911786651L);
                  AppUtils.replacePatternAndTrim(loginActivity.loginResponse.DESC_ERROR);
                  // Two specific error codes get a custom dialog; every other code shows the
                  // trimmed DESC_ERROR and logs the raw one.
                  if (!loginActivity.loginResponse.COD_ERROR.contentEquals(StringDecryptor.decrypt(-2116586503170870939L))
                        && !loginActivity.loginResponse.COD_ERROR.contentEquals(StringDecryptor.decrypt(-2116586516055772827L))) {
                     StringDecryptor.decrypt(-2116586537530609307L);
                     StringDecryptor.decrypt(-2116586636314857115L);
                     AppUtils.replacePatternAndTrim(loginActivity.loginResponse.DESC_ERROR);
                     LoginDeportivoActivity activity = loginActivity.activity;
                     UiUtils.createInfoDialog(loginActivity.getString(2131821400), AppUtils.replacePatternAndTrim(loginActivity.loginResponse.DESC_ERROR), activity);
                     HashMap params = new HashMap<>();
                     params.put(StringDecryptor.decrypt(-2116586756573941403L), loginActivity.loginResponse.DESC_ERROR);
                     AppUtils.logEventWithParams(loginActivity.activity, StringDecryptor.decrypt(-2116586782343745179L), params);
                  } else {
                     try {
                        LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(loginActivity.activity);
                        LoginDeportivoActivity activity = loginActivity.activity;
                        // Cancelling by back press and by outside touch are both turned off for
                        // this dialog.
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(1);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setContentView(2131492965);
                        dialog.setCancelable(false);
                        dialog.getContext();
                        dialog.setCanceledOnTouchOutside(false);
                        ((TextView)dialog.findViewById(2131297920)).setText(loginActivity.getString(2131821001));
                        ((TextView)dialog.findViewById(2131297738)).setText(etiquetas.idText_DeportivasFalloLogin + StringDecryptor.decrypt(-2116586528940674715L));
                        TextView actionButton = (TextView)dialog.findViewById(2131296818);
                        actionButton.setText(loginActivity.getString(2131820949));
                        // The action button's listener is built from this runnable with code 10
                        // and the dialog; the second view gets a DialogDismissListener for the
                        // same dialog.
                        actionButton.setOnClickListener(new ActionClickListener(this, 10, dialog));
                        ((TextView)dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 5));
                        dialog.show();
                     } catch (Exception e) {
                        // A failure while building the dialog is only printed; the loading dialog
                        // is still dismissed below.
                        e.printStackTrace();
                     }
                  }

                  Dialog loadingDialog = loginActivity.loadingDialog;
                  if (loadingDialog != null) {
                     loadingDialog.dismiss();
                  }
               }
            } else {
               // For a null or foreign reply the loading dialog is dismissed before the error
               // dialog is shown.
               Dialog loadingDialog = loginActivity.loadingDialog;
               if (loadingDialog != null) {
                  loadingDialog.dismiss();
               }

               if (AppUtils.getNetworkType(loginActivity.activity) == 0) {
                  LoginDeportivoActivity activity = loginActivity.activity;
                  UiUtils.createInfoDialog(loginActivity.getString(2131821400), loginActivity.getString(2131821270), activity);
               } else {
                  LoginDeportivoActivity activity = loginActivity.activity;
                  UiUtils.createInfoDialog(loginActivity.getString(2131821400), loginActivity.getString(2131821269), activity);
               }

               HashMap params = new HashMap<>();
               params.put(StringDecryptor.decrypt(-2116586885422960283L), loginActivity.getString(2131821269));
               AppUtils.logEventWithParams(loginActivity.activity, StringDecryptor.decrypt(-2116586911192764059L), params);
            }
            return;
         }
         case 13: {
            // Type 13 runs a callable and stores its outcome in the sink. MlTaskException is
            // passed on unchanged, any other Exception is wrapped in one with a fixed message, and
            // throwables that are not Exceptions are not caught.
            Callable callable = (Callable)this.argument;
            ResultSink sink = (ResultSink)this.target;
            try {
               sink.setResult(callable.call());
            } catch (MlTaskException e) {
               sink.setException(e);
            } catch (Exception e) {
               sink.setException(new MlTaskException("Internal error has occurred when executing Firebase ML tasks", e));
            }
            return;
         }
         case 14: {
            ((DialogFragment)this.argument).dismiss();
            // Type 14 saves a rating: the dialog is dismissed, the host goes back, and the rating,
            // truncated to an int (3.5 becomes 3), is stored as text on the selected prescription.
            AuthorizationCommentFragment commentFragment = (AuthorizationCommentFragment)this.target;
            AuthorizationHost host = commentFragment.host;
            int rating = (int)commentFragment.ratingBar.getRating();
            ConsultarAutorizacionesActivity activity = (ConsultarAutorizacionesActivity)host;
            activity.onBackPressed();
            activity.selectedPrescripcion.COD_OPINION = String.valueOf(rating);
            Fragment listFragment = activity.getSupportFragmentManager().findFragmentByTag(StringDecryptor.decrypt(-2116179696753495707L));
            // If the list fragment is found by its tag, its adapter is notified so the rows are
            // redrawn; otherwise only the data changes.
            if (listFragment != null) {
               ((AutorizacionesFragment)((ConsultarAutorizacionesFragment)listFragment).activity.getSupportFragmentManager().findFragmentById(2131296429)).adapter.notifyDataSetChanged();
            }
            return;
         }
         case 15: {
            // Type 15 runs a result continuation as Task.continueWith does: a canceled source
            // cancels the result task without calling the continuation, while a failed source
            // still reaches it.
            Task completedTask = (Task)this.argument;
            boolean canceled = completedTask.isCanceled();
            ContinueWithResult continueWithResult = (ContinueWithResult)this.target;
            if (canceled) {
               ContinueWithResult.resultTask(continueWithResult).setCanceled();
            } else {
               Object result;
               try {
                  result = ContinueWithResult.continuation(continueWithResult).then(completedTask);
               } catch (RuntimeExecutionException e) {
                  // A RuntimeExecutionException, as getResult throws on a failed task, is
                  // unwrapped: if the source failed with an IOException, the result task fails
                  // with that IOException rather than the wrapper. A cause that is not an
                  // Exception keeps the wrapper.
                  if (e.getCause() instanceof Exception) {
                     ContinueWithResult.resultTask(continueWithResult).setException((Exception)e.getCause());
                     return;
                  }

                  ContinueWithResult.resultTask(continueWithResult).setException(e);
                  return;
               } catch (Exception e) {
                  ContinueWithResult.resultTask(continueWithResult).setException(e);
                  return;
               }

               ContinueWithResult.resultTask(continueWithResult).setResult(result);
            }
            return;
         }
         case 16: {
            // Type 16 runs a continuation that returns a Task, as continueWithTask does, with the
            // same unwrapping of RuntimeExecutionException.
            ContinueWithTask continueWithTask = (ContinueWithTask)this.target;
            Task nextTask;
            try {
               nextTask = (Task)ContinueWithTask.continuation(continueWithTask).then((Task)this.argument);
            } catch (RuntimeExecutionException e) {
               if (e.getCause() instanceof Exception) {
                  ContinueWithTask.resultTask(continueWithTask).setException((Exception)e.getCause());
                  return;
               }

               ContinueWithTask.resultTask(continueWithTask).setException(e);
               return;
            } catch (Exception e) {
               ContinueWithTask.resultTask(continueWithTask).setException(e);
               return;
            }

            // A null Task from the continuation is reported as a NullPointerException through the
            // continuation's own onFailure.
            if (nextTask == null) {
               continueWithTask.onFailure(new NullPointerException("Continuation returned null"));
            } else {
               // Otherwise the continuation listens for success, failure and cancellation of the
               // returned task on the immediate executor, so the outcome is forwarded on whichever
               // thread completes that task.
               ImmediateExecutor immediate = TaskThreads.immediate;
               nextTask.addOnSuccessListener(immediate, continueWithTask);
               nextTask.addOnFailureListener(immediate, continueWithTask);
               nextTask.addOnCanceledListener(immediate, continueWithTask);
            }
            return;
         }
         case 17:
            // Types 17, 18 and 19 deliver a finished task to a completion, success or failure
            // listener, each under its dispatcher's lock, skipping a null listener.
            synchronized(CompletionDispatcher.lock((CompletionDispatcher)this.target)) {
               if (CompletionDispatcher.listener((CompletionDispatcher)this.target) != null) {
                  CompletionDispatcher.listener((CompletionDispatcher)this.target).onComplete((Task)this.argument);
               }
            }
            return;
         case 18:
            this.deliverResult();
            return;
         case 19:
            this.deliverException();
            return;
         // Type 20 calls the expandable layout's c and then sets a fixed image on the target.
         case 20:
            ((ExpandableLayout)this.argument).c();
            ((ImageView)this.target).setImageResource(2131230969);
            return;
         // Type 21 and any unlisted type return without acting.
         case 21:
            return;
         // Type 22 unregisters the target lifecycle callbacks from the application.
         case 22:
            ((Application)this.argument).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)this.target);
            return;
         default:
            return;
      }
   }
}
