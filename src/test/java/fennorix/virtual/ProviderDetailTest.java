package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.androidmapsextensions.Marker;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The provider detail: a provider of the private home's favourites card opens
 * InfoMedico2Activity with the provider's data and its detail from the directory; its call button
 * leaves the app to dial the provider's phone, its marker's route leaves for the maps app; its PDF card (the provider and its detail) is shared
 * through the FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class ProviderDetailTest {
    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    /** The row of the home's favourites card (its fourth card) that shows this name, or null. */
    static View favourite(AppStart start, String name) {
        View card = start.item(R.id.recyclerView, 3);
        RecyclerView doctors = card == null ? null : card.findViewById(R.id.doctorList);
        for (int i = 0; doctors != null && doctors.getAdapter() != null && i < doctors.getAdapter().getItemCount(); i++) {
            doctors.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = doctors.findViewHolderForAdapterPosition(i);
            if (row != null && AppStart.texts(row.itemView).toString().contains(name)) return row.itemView;
        }
        return null;
    }

    /** Logs in and opens the favourite with this name from the home's favourites card. */
    static AppStart detail(String name) throws Exception {
        AppStart start = AppStart.home();
        start.await(() -> favourite(start, name) != null);
        favourite(start, name).findViewById(R.id.list_item_container).performClick();
        return start.settle();
    }

    @Test
    public void aFavouriteOpensItsDetailCallsAndSharesItsCard() throws Exception {
        AppStart start = detail("Clinica norte");
        assertEquals(InfoMedico2Activity.class, start.top().getClass());
        String texts = AppStart.texts(start.top().getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Clinica norte") && texts.contains("915550101") && texts.contains("Dermatology"));

        start.top().findViewById(R.id.valueView).performClick();
        start.settle();
        Intent call = start.left.get(start.left.size() - 1);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:915550101", call.getDataString());

        // The map (Google Play services, the host's part) hands the app the tap on the info window
        // of the provider's marker.
        Marker marker = (Marker) Proxy.newProxyInstance(Marker.class.getClassLoader(), new Class<?>[]{Marker.class},
                (proxy, method, args) -> method.getName().equals("getPosition") ? new LatLng(40.45, -3.69) : null);
        new InfoMedicoMapCallback((InfoMedico2Activity) start.top()).onInfoWindowClick(marker);
        ShadowDialog.getLatestDialog().findViewById(R.id.closeButton_0232).performClick();
        start.settle();
        String route = start.left.get(start.left.size() - 1).getDataString();
        assertTrue(route, route.contains("40.45") && route.contains("-3.69") && route.contains("Clinica Norte"));

        start.top().findViewById(R.id.map_layout).performClick();
        start.settle();
        Intent chooser = start.left.get(start.left.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri pdf = (Uri) share.getExtras().get(share.getExtras().keySet().iterator().next());
        assertEquals("content", pdf.getScheme());
        File card;
        try (Stream<Path> files = Files.walk(start.top().getExternalCacheDir().getParentFile().toPath())) {
            card = files.map(Path::toFile).filter(f -> f.getName().contains("Clinica Norte")).findFirst().get();
        }
        try (InputStream in = new FileInputStream(card)) {
            assertEquals("%PDF", new String(in.readNBytes(4), StandardCharsets.US_ASCII));
        }
    }
}
