package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Web chat: from the app's start (terms accepted, public home) the header opens the login
 * screen, whose chat icon shows when the cached labels turn the live chat on; its tap opens the
 * chat screen, which loads its page into the WebView. The help's live-chat category has the icon too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebChatTest {

    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    @Test
    public void theLoginsChatIconOpensTheChat() {
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle().top().findViewById(R.id.home_header_layout).performClick();
        start.settle();
        assertEquals(View.VISIBLE, start.top().findViewById(R.id.layout_empresariales).getVisibility());
        start.top().findViewById(R.id.img_chat).performClick();
        start.settle();
        WebChatActivity chat = (WebChatActivity) start.top();
        WebView page = chat.findViewById(R.id.webView);
        assertEquals(chat.htmlContent, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void theHelpCategorysChatIconOpensTheChat() throws Exception {
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle();
        DatabaseHelper.getInstance(start.top());
        start.await(() -> !DatabaseHelper.getFullList().isEmpty()); // the FAQs the start caches
        start.item(R.id.main_recyclerview, 1).findViewById(R.id.seccionComun).performClick();
        ListView categories = start.settle().top().findViewById(R.id.listContainer);
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        start.settle().top().findViewById(R.id.img_chat).performClick();
        start.settle();
        assertEquals(WebChatActivity.class, start.top().getClass());
    }
}
