package fennorix.virtual;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fennorix.virtual.Respuestas.OficinasActualizacion;

/**
 * The offices job, from the app's start: the public home's office-map card opens the offices
 * screen, which shows the bundled offices and merges in those the backend serves
 * (CONSULTA_ACTUALIZACION_OFICINAS); the text search narrows the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfficesTest {

    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    @Test
    public void officeMapCardShowsTheOfficesAndTheSearchNarrowsThem() throws Exception {
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle();
        start.item(R.id.main_recyclerview, 5).findViewById(R.id.mapContainer).performClick();
        start.settle();
        CentrosActivity offices = (CentrosActivity) start.top();
        start.await(() -> offices.adapter != null && offices.adapter.items.size() == 2);
        assertEquals(2, offices.adapter.getCount());
        // the bundled office is replaced by the served one, sorted by province
        assertEquals("910 000 001", ((OficinasActualizacion) offices.adapter.getItem(1)).NUM_TELEFONO1);

        ((EditText) offices.findViewById(R.id.tinpt_buscar_centro)).setText("puerto");
        start.settle();
        assertEquals(1, offices.adapter.getCount());
        assertEquals("OFICINA PUERTO", ((OficinasActualizacion) offices.adapter.getItem(0)).NOM_CENTRO);
    }
}
