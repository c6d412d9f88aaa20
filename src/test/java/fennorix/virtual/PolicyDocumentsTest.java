package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import strings.StringDecryptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The policy's documents from the private home's menu: the documents screen lists the
 * backend's documents of the insured's policy; a document downloads and leaves the app to be viewed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PolicyDocumentsTest {
    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    @Test
    public void aDocumentIsListedAndOpened() throws Exception {
        AppStart start = AppStart.home();
        start.await(() -> start.top().findViewById(R.id.mnu_documentos).hasOnClickListeners());
        start.top().findViewById(R.id.mnu_documentos).performClick();
        start.settle();
        assertEquals("ConsultarDocumentosActivity", start.screens.get(start.screens.size() - 1));
        start.await(() -> start.top().findViewById(R.id.listView_0163) != null
                && ((ListView) start.top().findViewById(R.id.listView_0163)).getAdapter() != null);
        ListView list = start.top().findViewById(R.id.listView_0163);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertTrue(AppStart.texts(row).toString(), AppStart.texts(row).contains("Policy conditions"));

        int before = start.left.size();
        list.performItemClick(row, 0, 0);
        start.await(() -> start.left.size() > before);
        Intent view = start.left.get(before);
        assertEquals("content", view.getData().getScheme());
        // Saved where the app keeps downloaded documents (its cache folder's path joined with a hidden name).
        File[] saved = new File(start.top().getExternalCacheDir().getAbsolutePath()
                + StringDecryptor.decrypt(-2116669095391973019L)).listFiles();
        assertEquals(1, saved.length);
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1).contains("Policy conditions"));
    }
}
