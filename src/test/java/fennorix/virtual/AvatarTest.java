/*
 * Walks the profile's avatar round trip. From the private home it opens the profile through the
 * drawer header and taps the avatar, then hands a generated 40 x 30 PNG back as the gallery
 * picker's result. It waits until the backend's record for the user gains an "imagen" field. A
 * second launch then logs in again and waits for the home to write that picture into its external
 * cache. The upload must finish before the second launch, because the later file check depends on
 * it.
 */
package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;

import backend.StandInBackend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import strings.StringDecryptor;

/**
 * The profile's avatar: a picture picked from the gallery (the picker's result is the
 * host's part) is sent to the backend, and the next home's avatar request returns it, which the
 * home keeps in its cache.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest {
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        // A fresh backend is taken before each test, and the test reads the user's record from it
        // to see the upload.
        backend = AppStart.backend();
    }

    @Test
    public void aPickedAvatarIsSentAndReturnedOnTheNextHome() throws Exception {
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        // The profile button in the drawer header is tapped only after the home has set its tab
        // layout.
        start.await(() -> home.tabLayout != null);
        ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.buttonNavHeaderPerfil).performClick();
        start.settle();
        Activity profile = start.top();
        profile.findViewById(R.id.imagen_avatar).performClick();
        start.settle();
        Intent picker = start.left.get(start.left.size() - 1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());

        // The gallery hands back a 40 x 30 picture.
        File picked = new File(profile.getCacheDir(), "picked.png");
        // A real PNG file in the profile's cache lets the result carry a file Uri; its 40 px width
        // is what the final assertion looks for.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload runs asynchronously, so the test polls the backend record; the assertion
        // after it fails the test if the wait ended without the field.
        start.await(() -> backend.user(AppStart.EMAIL).has("imagen"));
        assertTrue(backend.user(AppStart.EMAIL).has("imagen"));

        // The next home's avatar request returns it: the home keeps it in its cache.
        String id = User.getInstance().usuario.IdUsuario;
        AppStart next = new AppStart().launch(); // the terms are accepted already
        // Tapping the header leads to the screen holding the login fields filled in below.
        next.top().findViewById(R.id.home_header_layout).performClick();
        next.settle();
        ((EditText) next.top().findViewById(R.id.user)).setText(AppStart.EMAIL);
        ((EditText) next.top().findViewById(R.id.password)).setText(AppStart.PASSWORD);
        next.top().findViewById(R.id.goLogin).performClick();
        next.settle().await(() -> next.screens.contains("HomeActivity"));
        // The expected path joins the external cache directory, two decrypted path pieces, and a
        // name built around the user id.
        File kept = new File(next.top().getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2115631508602670747L) + StringDecryptor.decrypt(-2116530453847658139L),
                StringDecryptor.decrypt(-2116530410897985179L) + id + StringDecryptor.decrypt(-2116530432372821659L));
        next.await(kept::exists);
        assertTrue(kept.exists());
        // Decoding the file and finding width 40 shows it holds the picked picture.
        assertEquals(40, BitmapFactory.decodeFile(kept.getPath()).getWidth());
    }
}
