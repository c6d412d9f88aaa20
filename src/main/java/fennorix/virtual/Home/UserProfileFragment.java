/*
 * Shows the signed-in user's profile header and a one-card RecyclerView. onCreateView binds at
 * once when User's usuario is loaded, otherwise it schedules HomeDelayedTask2 to retry one second
 * later. setupRecycler fills the header through bindUserData and installs a HomeCardsAdapter over
 * a list holding the single marker 10. selectDefaultItem then finds that marker, marks the adapter
 * initialized, refreshes that card and hides the progress layout.
 */
package fennorix.virtual.Home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.HomeCardsAdapter;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Utils.AppUtils;

import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import strings.StringDecryptor;
import text.DialogHelper;

public class UserProfileFragment extends Fragment {

    public View rootView;
    /**
     * Taken from the User singleton in onCreateView; setupRecycler and bindUserData need it to be
     * non-null.
     */
    public DatosUsuario user;
    public HomeCardsAdapter adapter;
    /**
     * Holds raw Integers used as card markers; setupRecycler puts in only the value 10.
     */
    public ArrayList items;
    public HomeActivity activity;
    public LinearLayout progressLayout;

    static {
        StringDecryptor.decrypt(-2116488191369465499L);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StringDecryptor.decrypt(-2116487190642085531L);
        StringDecryptor.decrypt(-2116487242181693083L);
        int logLevel = AppUtils.logLevel;
        rootView = inflater.inflate(R.layout.user_profile_fragment, container, false);
        activity = (HomeActivity) getActivity();
        user = User.getInstance().usuario;

        progressLayout = (LinearLayout) rootView.findViewById(R.id.progressLayout);

        // With no user data yet, a HomeDelayedTask2 with mode 0 and its own Handler is posted
        // after one second instead of binding now.
        if(user !=null){
            setupRecycler();
        }
        else
        {
            // Reintentar cuando los datos del usuario esten disponibles
            final Handler handler3 = new Handler();
            handler3.postDelayed(new HomeDelayedTask2(this,0,handler3), 1000);
        }

        return rootView;
    }

    /**
     * Must run after rootView and user are set. It binds the header first, then builds the card
     * list, because selectDefaultItem relies on the adapter and items set here.
     */
    public final void setupRecycler()
    {
        bindUserData();

        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);

        items = new ArrayList();
        
        // The marker 10 is the value selectDefaultItem searches for.
        items.add(10);

        adapter = new HomeCardsAdapter(activity, items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns a formatted age string from a birthday string. From API 26 on it splits the string
     * into year, month and day tokens and takes whole years with Period. Older versions parse with
     * SimpleDateFormat and compare calendar fields.
     */
    public static String calculateAge(String birthday) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Bellow is the modern way to do date calculations in Java
            String[] tokens = birthday.split(StringDecryptor.decrypt(-2116487864951951003L));

            LocalDate today = LocalDate.now(ZoneId.of(StringDecryptor.decrypt(-2116487873541885595L)));
            LocalDate dateOfBirthDate = LocalDate.of(Integer.parseInt(tokens[0]),
                    Integer.parseInt(tokens[1]), Integer.parseInt(tokens[2]));

            // Period counts completed years only. A birthday one day after today's month and day,
            // 24 years back, gives 23.
            int age = Period.between(dateOfBirthDate, today).getYears();

            return DialogHelper.format(-2116487933671427739L, new StringBuilder().append(age));
        } else {
            // This is the old way
            DateFormat birthday_df = new SimpleDateFormat(StringDecryptor.decrypt(-2116487959441231515L));
            Date d = null;

            try {
                d = birthday_df.parse(birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // On older versions an unparseable birthday returns a fixed string instead of an age.
            if (d == null)
                return StringDecryptor.decrypt(-2116488006685871771L);

            Calendar dateOfBirth = Calendar.getInstance();
            Calendar today_c = Calendar.getInstance();
            dateOfBirth.setTime(d);
            dateOfBirth.set(dateOfBirth.get(Calendar.YEAR),
                    dateOfBirth.get(Calendar.MONTH),
                    dateOfBirth.get(Calendar.DAY_OF_MONTH));

            // Year difference, less one when today's month and day are still before the birthday's
            // month and day.
            int age = today_c.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
            // Today in month 3 on day 10 with a birthday in month 3 on day 12 satisfies the second
            // condition, so the year difference is reduced by one.
            if (today_c.get(Calendar.MONTH) < dateOfBirth.get(Calendar.MONTH)
                    || (today_c.get(Calendar.MONTH) == dateOfBirth.get(Calendar.MONTH)
                    && today_c.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return DialogHelper.format(-2116488010980839067L, new StringBuilder().append(age));
        }
    }

    /**
     * Loads the cached avatar when it exists, then fills the name, initial, birth date and age.
     * Any exception is printed and leaves the remaining views unchanged.
     */
    public final void bindUserData() {
        try {
            RoundedImageView imgAvatar = (RoundedImageView ) rootView.findViewById(R.id.imgAvatar);

            // The avatar path is the external cache directory plus a fixed prefix, the user's
            // IdUsuario and a fixed suffix.
            String picturePathWB = activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116487298016267931L)+user.IdUsuario+ StringDecryptor.decrypt(-2116487358145810075L);

            File imagewb = new File(picturePathWB);

            if (imagewb.exists()) {
                StringDecryptor.decrypt(-2116487379620646555L);
                StringDecryptor.decrypt(-2116487431160254107L);
                int logLevel = AppUtils.logLevel;

                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores 2 bytes per pixel with no alpha, half the memory of the default
                // ARGB_8888 decode.
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                Bitmap bitmap = BitmapFactory.decodeFile(picturePathWB, options);
                imgAvatar.setImageBitmap(bitmap);

                // The green border marks that a stored photo was found; without one the view keeps
                // its layout default.
                imgAvatar.setBorderColor(getResources().getColor(R.color.colorGreen));
            } else {
                StringDecryptor.decrypt(-2116487525649534619L);
                StringDecryptor.decrypt(-2116487568599207579L);
                int logLevel = AppUtils.logLevel;
            }

            TextView objTextViewUserName = (TextView) rootView.findViewById(R.id.objTextViewUserName);
            // The name is Nombre, Apellido1 and Apellido2 joined with fixed separators, then
            // camel-cased for both the name and the initial.
            String varNombreCompleto = user.Nombre+ StringDecryptor.decrypt(-2116487675973389979L)+user.Apellido1+ StringDecryptor.decrypt(-2116487684563324571L)+user.Apellido2;

            objTextViewUserName.setText(AppUtils.toCamelCase(varNombreCompleto));

            TextView imgInitial = (TextView) rootView.findViewById(R.id.imgInitial);
            // Takes the first character of the camel-cased full name; an empty result throws and
            // is caught by the outer handler.
            imgInitial.setText(StringDecryptor.decrypt(-2116487693153259163L) + AppUtils.toCamelCase(varNombreCompleto).charAt(0));

            TextView objTextViewUserData = (TextView) rootView.findViewById(R.id.objTextViewUserData);

            //Format as you want the new date
            DateFormat originalFormat = new SimpleDateFormat(StringDecryptor.decrypt(-2116487697448226459L));
            DateFormat targetFormat = new SimpleDateFormat(StringDecryptor.decrypt(-2116487744692866715L));

            String originalString = user.FechaNacimiento;
            Date date = null;

            // Fallbacks: if both date formats fail, the raw FechaNacimiento and a fixed age string
            // are shown.
            String formattedDate = originalString;
            String originalString2 = StringDecryptor.decrypt(-2116487796232474267L);
            String varAge = originalString2;

            try {
                // Only the date part returned by AppUtils.datePart is parsed. A ParseException
                // here moves on to the second format, and the age is recomputed only after the
                // parse succeeds.
                date = originalFormat.parse(AppUtils.datePart(user.FechaNacimiento));

                varAge = calculateAge(AppUtils.datePart(user.FechaNacimiento));

                formattedDate = targetFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();

                try {
                    // Segundo formato de fecha posible
                    originalFormat = new SimpleDateFormat(StringDecryptor.decrypt(-2116487800527441563L));

                    date = originalFormat.parse(AppUtils.datePart(user.FechaNacimiento));

                    varAge = calculateAge(AppUtils.datePart(user.FechaNacimiento));

                    formattedDate = targetFormat.format(date);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
            }

            // The line shows the reformatted birth date, a fixed separator and the age string.
            objTextViewUserData.setText(formattedDate + StringDecryptor.decrypt(-2116487847772081819L)+varAge);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Requires setupRecycler to have run, since items, adapter and progressLayout are read here.
     * Position 0 is used when no 10 marker is found.
     */
    public final void selectDefaultItem()
    {
        StringDecryptor.decrypt(-2116488036750642843L);
        StringDecryptor.decrypt(-2116488088290250395L);
        int logLevel = AppUtils.logLevel;
        int posSelMenu = 0;

        // Check if our list of menu items contains the selected menu item
        for (int i = 0; i < items.size(); i++) {
            // The cast unboxes each element as an Integer; with the single item 10 the loop stops
            // at index 0.
            if((int)items.get(i) == 10)
            {
                posSelMenu = i;
                break;
            }
        }

        // Sets the flag before the refresh so the rebinding card sees the initialized state.
        adapter.isInitialized = true;

        adapter.notifyItemChanged(posSelMenu);

        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
