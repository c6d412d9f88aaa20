/*
 * Fills the authorization-request screen of SolicitarAutorizacionActivity from state held by that
 * activity: the selected policy, the selected prestación, a selected value and a saved text.
 * onCreateView reads that shared state and sets the header texts and an optional cached user
 * photo. It then wires two horizontal photo lists, each backed by a PhotoGridAdapter, and routes
 * clicks through ScreenClickListener codes 0 to 6. showFirstSection and showSecondSection reveal a
 * list once the activity's photoPaths or documentPaths has entries, and post a DispatchRunnable
 * half a second later. showOptionsDialog opens a three-item chooser whose choice goes to
 * PhotoSourceDialogListener. Every method besides onCreateView uses views or the activity that
 * onCreateView stores, so onCreateView must run first.
 */
package fennorix.virtual;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Utils.AppUtils;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

/**
 * Each view field stays null until onCreateView assigns it.
 */
public class AutorizacionFragment extends androidx.fragment.app.Fragment {

    public static final int DEFAULT_MODE = 0;

    static {
        strings.StringDecryptor.decrypt(-2116456223927881371L);
    }

    public View view;
    /**
     * Set from getActivity() in onCreateView and read by every other method here.
     */
    public SolicitarAutorizacionActivity activity;

    public RecyclerView firstRecyclerView;
    public RecyclerView secondRecyclerView;
    public ImageView secondEditPhoto;
    public TextView tipoText;
    public TextView secondTextAdd;
    public TextView detailText;
    public ImageView firstEditPhoto;
    public TextView firstTextAdd;
    public TextView prestacionText;
    public TextView nameText;
    public TextView actionText;
    public TextView estadoText;
    public TextView infoText;

    public EditText notesEdit;
    public LinearLayout container;

    /**
     * firstAdapter is built with mode 0 and secondAdapter with mode 1, so the two lists share one
     * adapter class.
     */
    public PhotoGridAdapter firstAdapter;
    public PhotoGridAdapter secondAdapter;

    public TextView emptyText;

    /**
     * The three item labels and the title come from string resources. imageSource is passed
     * unchanged to the listener, which also gets the same items array, so a chosen index refers to
     * that array.
     */
    public final void showOptionsDialog(int imageSource){

        CharSequence[] items;
        items= new CharSequence[]{
                getString(2131820669),
                getString( 2131820954),
                getString( 2131820682) };

        dialogs.AttachmentCallback builder = new dialogs.AttachmentCallback(activity);

        String title = getString(2131820844);
        // The builder's params are filled in directly, so title, items and itemsListener must all
        // be set before show() is called.
        compat.AlertParams params = (compat.AlertParams) builder.params;
        params.title = title;

        PhotoSourceDialogListener listener = new PhotoSourceDialogListener(this, items, imageSource);
        params.items = items;
        params.itemsListener = listener;

        builder.show();

    }

    /**
     * The second list is shown and a DispatchRunnable with code 0 is posted 500 ms later only when
     * activity.photoPaths has at least one entry. The add text and the hidden edit icon are set in
     * every case, so with zero photos only secondTextAdd appears. new Handler() binds to the
     * calling thread's Looper, so this must run on a thread that has one, such as the UI thread.
     */
    public final void showFirstSection(){
        if ( activity.photoPaths.size()>0) {
            secondRecyclerView.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new DispatchRunnable(this, 0), 500L);
        }
        secondTextAdd.setVisibility(View.VISIBLE);
        firstEditPhoto.setVisibility(View.GONE);
    }

    /**
     * Mirrors showFirstSection, but it checks activity.documentPaths, shows firstRecyclerView,
     * also hides emptyText, and posts DispatchRunnable code 1.
     */
    public final void showSecondSection(){
        if ( activity.documentPaths.size()>0) {
            firstRecyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);

            new Handler().postDelayed(new DispatchRunnable(this, 1), 500L);
        }
        firstTextAdd.setVisibility(View.VISIBLE);
        secondEditPhoto.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // SolicitarAutorizacionActivity.
        activity = ((SolicitarAutorizacionActivity) getActivity());

        // attachToRoot is false because the fragment returns this view and the framework adds it
        // to container.
        view = inflater.inflate(2131493071, container, false);

        nameText = (TextView) view.findViewById(2131297820);
        detailText = (TextView) view.findViewById(2131297840
        );
        this.container = view.findViewById(2131296294

        );
        RelativeLayout authorizationCard = view.findViewById(2131296316

        );

        infoText = view.findViewById(2131296647

        );
        prestacionText = view.findViewById(2131296648

        );
        tipoText = view.findViewById(2131296650

        );
        estadoText = view.findViewById(2131296649

        );
        actionText = view.findViewById(2131296851);


        ImageView closeIcon = view.findViewById(2131296807

        );

        closeIcon.setOnClickListener(new ScreenClickListener(this, 0));

        LinearLayout cardView = (LinearLayout) view.findViewById(2131296262

        );

        // The name starts as a fixed fallback text. NOMBRE replaces it, and APELLIDO1 and
        // APELLIDO2 are each appended after a fixed separator, but only when they are non-empty.
        // For example, NOMBRE "Ana", an empty APELLIDO1 and APELLIDO2 "Ruiz" give "Ana", the
        // separator, then "Ruiz".
        String nombre = strings.StringDecryptor.decrypt(-2116455596862656155L);

        try {
            // With no policy or no poliza object, the fallback text from above is kept.
            if (activity.selectedPoliza != null && activity.selectedPoliza.poliza != null) {

                if (AppUtils.isNotEmpty(activity.selectedPoliza.poliza.NOMBRE)) {
                    nombre = activity.selectedPoliza.poliza.NOMBRE;
                }

                if (AppUtils.isNotEmpty(activity.selectedPoliza.poliza.APELLIDO1)) {
                    nombre = nombre + strings.StringDecryptor.decrypt(-2116455601157623451L)+activity.selectedPoliza.poliza.APELLIDO1;
                }

                if (AppUtils.isNotEmpty(activity.selectedPoliza.poliza.APELLIDO2)) {
                    nombre = nombre + strings.StringDecryptor.decrypt(-2116455609747558043L)+activity.selectedPoliza.poliza.APELLIDO2;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the name swaps in a different fixed text, so the header
            // always gets some value.
            nombre = strings.StringDecryptor.decrypt(-2116455618337492635L);
        }

        nameText.setText(nombre);

        strings.StringDecryptor.decrypt(-2116455622632459931L);

        // infoText shows activity.selectedValue as it is.
        String nif = activity.selectedValue;
        int logLevel = AppUtils.LOG_LEVEL;
        infoText.setText(nif);
        notesEdit = view.findViewById(2131297016);


        // The notes field is prefilled from activity.savedUserName, and FocusChangeHandler mode 0
        // is attached to it.
        notesEdit.setText(activity.savedUserName);
        notesEdit.setOnFocusChangeListener(new FocusChangeHandler(0, this));

        String idpresta = strings.StringDecryptor.decrypt(-2116455704236838555L)
                ;

        Gson gson = new Gson();

        idpresta = gson.toJson(activity.selectedPrestacion);

        if (activity.selectedPrestacion != null) {

            String desc = activity.selectedPrestacion.prestacion.DES_NOMBRE_W;

            // When COD_CONCEPTO equals a fixed code, the description is replaced and
            // prestacionText is hidden. The text is still set at the next step, but it stays
            // invisible.
            if (AppUtils.isNotEmpty(activity.selectedPrestacion.prestacion.COD_CONCEPTO) && activity.selectedPrestacion.prestacion.COD_CONCEPTO.contentEquals(strings.StringDecryptor.decrypt(-2116455815905988251L))) {
                desc = strings.StringDecryptor.decrypt(-2116455837380824731L);
                prestacionText.setVisibility(View.GONE);
            }

            prestacionText.setText(desc);

            // The type label is shown only when it is non-empty and differs from DES_NOMBRE_W. The
            // comparison uses the original DES_NOMBRE_W, not the replaced desc.
            if (AppUtils.isNotEmpty(activity.selectedPrestacion.tipoprestacion.DesPrestacion) && !activity.selectedPrestacion.tipoprestacion.DesPrestacion.contentEquals(activity.selectedPrestacion.prestacion.DES_NOMBRE_W)) {
                tipoText.setVisibility(View.VISIBLE);
                tipoText.setText(activity.selectedPrestacion.tipoprestacion.DesPrestacion);
            } else {
                tipoText.setVisibility(View.GONE);
            }

            // Only each view's own visibility flag is checked, as the view is not attached to a
            // window yet.
            if (prestacionText.getVisibility() == View.VISIBLE && tipoText.getVisibility() == View.VISIBLE) {
                estadoText.setVisibility(View.VISIBLE);
            } else {
                estadoText.setVisibility(View.GONE);
            }

            // This switch overrides the visibility set above. Value 0 hides estadoText. Value 1
            // always shows it, with one of two resource strings chosen by whether
            // respuestasedacion is 0. Any other value keeps the earlier result, so flagsedacion 1
            // shows estadoText even when prestacionText is hidden.
            switch (activity.selectedPrestacion.flagsedacion) {
                case 0: {
                    estadoText.setVisibility(View.GONE);
                    break;
                }
                case 1: {
                    if (activity.selectedPrestacion.respuestasedacion == 0) {
                        estadoText.setText(getString(2131821427));
                    } else {
                        estadoText.setText(getString(2131820774));
                    }
                    estadoText.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }else{
            // Without a selected prestación, a fixed text is shown and both secondary labels are
            // hidden.
            prestacionText.setText(strings.StringDecryptor.decrypt(-2116455841675792027L));
            tipoText.setVisibility(View.GONE);
            estadoText.setVisibility(View.GONE);
        }

        RoundedImageView userImage = (RoundedImageView) view.findViewById(2131297234

        );
        try {
            // The photo is shown only when AppUtils.matchesUser accepts the selected policy. Its
            // path is the external cache dir, then fixed parts around the user's IdUsuario.
            // getExternalCacheDir can return null, and the NullPointerException that follows lands
            // in the catch, which hides the image.
            if (AppUtils.matchesUser(activity.selectedPoliza)) {
                DatosUsuario ote = User.getInstance().usuario;

                final String path = activity.getExternalCacheDir().getAbsolutePath() + strings.StringDecryptor.decrypt(-2116455845970759323L) + ote.IdUsuario + strings.StringDecryptor.decrypt(-2116455906100301467L);

                if ((new File(path)).exists()) {
                    String filename = strings.StringDecryptor.decrypt(-2116455927575137947L);
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();

                    // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, which halves
                    // the bitmap's memory.
                    bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;

                    Bitmap bitmap = BitmapFactory.decodeFile(path, bmOptions);

                    userImage.setImageBitmap(bitmap);
                    // -1 is 0xFFFFFFFF, so the border is opaque white.
                    userImage.setBorderColor(-1);
                } else {
                    String local=strings.StringDecryptor.decrypt(-2116456022064418459L);
                    userImage.setVisibility(View.GONE);
                }
            } else {
                userImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            userImage.setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(2131296755)).setOnClickListener(new ScreenClickListener(this,1));

        // Click codes 2 and 3 of ScreenClickListener go to the second and first edit icons
        // respectively.
        secondEditPhoto = (ImageView) view.findViewById(2131296732
        );
        secondEditPhoto.setOnClickListener(new ScreenClickListener(this,2));

        firstEditPhoto = (ImageView) view.findViewById(2131296731
        );
        firstEditPhoto.setOnClickListener(new ScreenClickListener(this,3));

        LinearLayout firstExpandedCard = (LinearLayout) view.findViewById(2131296476

        );
        firstAdapter = new PhotoGridAdapter(this, 0);

        firstRecyclerView = (RecyclerView) view.findViewById(2131297476
        );

        // With nested scrolling off, this list does not pass its scroll to a nested-scrolling
        // parent.
        firstRecyclerView.setNestedScrollingEnabled(false);

        firstRecyclerView.setAdapter(firstAdapter);


        // Each RecyclerView gets its own LinearLayoutManager because one manager cannot be
        // attached to two lists at once.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        firstRecyclerView.setLayoutManager(mLayoutManager);
        // Both lists and their add texts start hidden until showFirstSection or showSecondSection
        // reveals them.
        firstRecyclerView.setVisibility(View.GONE);
        firstTextAdd = (TextView) view.findViewById(2131296744
        );
        firstTextAdd.setVisibility(View.GONE);
        firstTextAdd
                .setOnClickListener(new ScreenClickListener(this,4));

        LinearLayout secondExpandedCard = (LinearLayout) view.findViewById(2131296290

        );

        secondAdapter = new PhotoGridAdapter(this, 1);

        secondRecyclerView = (RecyclerView) view.findViewById(2131297483
        );
        secondRecyclerView.setNestedScrollingEnabled(false);
        secondRecyclerView.setAdapter(secondAdapter);

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        secondRecyclerView.setLayoutManager(mLayoutManager1);
        secondRecyclerView.setVisibility(View.GONE);
        secondTextAdd = (TextView) view.findViewById(2131296743
        );
        secondTextAdd.setVisibility(View.GONE);

        secondTextAdd
                .setOnClickListener(new ScreenClickListener(this,5));

        // emptyText stays visible until showSecondSection finds documents.
        emptyText = view.findViewById(2131297681
        );

        actionText.setOnClickListener(new ScreenClickListener(this,6));


        // Passes an editor of the app preferences to DialogHelper.putPreference, with a fixed key
        // code and a fixed text.
        helpers.DialogHelper.putPreference(-2116456219632914075L, AppUtils.getPrefs(activity).edit(), strings.StringDecryptor.decrypt(-2116456129438600859L));

        // Called last, once every view field above has been assigned.
        activity.refreshPolizaInfo();

        return view;
    }




}
