/*
 * The tests run BodyActivity's feeds end to end under Robolectric against a MockWebServer. Each
 * test queues JSON replies, opens a feed by tapping its entry on MainActivity's home tab, waits
 * for the rows, and then checks the request path, the paging, the refresh, the detail screen a row
 * tap starts, and the error toasts. The app finds the server's base URL in the tiyus.host system
 * property, which is set before each test and cleared after it. Replies are served in the order
 * they are queued, so each one must be queued before the action that sends its request.
 */
package com.dralerio.tiyus.UI.Main.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.sports.R;
import com.dralerio.tiyus.UI.Main.MainActivity;
import com.dralerio.tiyus.UI.Main.RegProgramme.SaiShiActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class BodyActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server and queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The property is set before openFeed builds any activity.
        System.setProperty("tiyus.host", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared, so later tests do not point at a server that has been shut down.
        System.clearProperty("tiyus.host");
        server.shutdown();
    }

    /**
     * Taps the home tab's entry with the given word and opens the feed it starts.
     */
    private static BodyActivity openFeed(String word) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks the entry whose text equals word. If no entry matches, nothing is started and the
        // next line fails on a null intent.
        for (int id : new int[]{R.id.tv_xiehui, R.id.tv_yundong, R.id.tv_xinwen, R.id.tv_saishi}) {
            TextView entry = main.findViewById(id);
            if (entry.getText().toString().equals(word)) {
                entry.performClick();
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BodyActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the feed screen is built here from that
        // same intent.
        BodyActivity body = Robolectric.buildActivity(BodyActivity.class, intent).setup().get();
        assertEquals(word, ((TextView) body.findViewById(R.id.tv_title)).getText().toString());
        return body;
    }

    private void respond(String... titles) {
        StringBuilder json = new StringBuilder("{\"res\":[");
        for (int i = 0; i < titles.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(titles[i])
                    .append("\",\"name\":\"").append(titles[i]).append("\",\"title\":\"").append(titles[i])
                    .append("\",\"content\":\"http://news/").append(titles[i]).append("\"}");
        }
        server.enqueue(new MockResponse().setBody(json.append("]}").toString()));
    }

    /**
     * Runs the main looper until done holds, for two seconds at most.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The sleep gives the network thread time to deliver, and idle then runs what it posted to
        // the main thread. On timeout the loop just returns, so the caller's next assertion
        // reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lets the list's request go out and waits until the list shows these rows. Returns the path
     * that was asked for.
     */
    private String awaitRows(BodyActivity body, String... rows) throws Exception {
        // Runs main-thread work posted with a delay, so the list's request is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Waits five seconds at most; on timeout takeRequest returns null and getPath throws.
        String path = server.takeRequest(5, TimeUnit.SECONDS).getPath();
        final RecyclerView list = body.findViewById(R.id.rv_content);
        final int count = rows.length;
        // Idling again after the count matches lets the RecyclerView lay out the new rows before
        // its child views are read.
        await(() -> list.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // This counts the laid-out children, so it compares only the rows that are laid out.
        assertEquals(rows.length, list.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
        return path;
    }

    private static Intent tap(BodyActivity body, int row) {
        ((RecyclerView) body.findViewById(R.id.rv_content)).getChildAt(row).performClick();
        // Returns the intent that the row's listener started, or null if it started none.
        return shadowOf(body).getNextStartedActivity();
    }

    @Test
    public void associationsPageAndRefresh() throws Exception {
        // Queued before the feed opens, since opening the feed sends the first request.
        respond("a1", "a2");
        BodyActivity body = openFeed("协会");
        // 协会 asks for ten items a page, starting at page 1.
        assertTrue(awaitRows(body, "a1", "a2").endsWith("pageCount=10&pageNumber=1"));

        respond("a3");
        ((SmartRefreshLayout) body.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more asks for page 2 and appends it after the two rows already shown.
        assertTrue(awaitRows(body, "a1", "a2", "a3").endsWith("pageNumber=2"));

        respond("b1");
        ((SmartRefreshLayout) body.findViewById(R.id.refreshLayout)).autoRefresh();
        // Refreshing asks for page 1 again and replaces the list, so only b1 remains.
        assertTrue(awaitRows(body, "b1").endsWith("pageNumber=1"));

        Intent detail = tap(body, 0);
        // Row 0 is now b1: the association's detail gets a fixed title and the item's id.
        assertEquals(XieHuiInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("协会详情", detail.getStringExtra("title"));
        assertEquals("b1", detail.getStringExtra("id"));
    }

    @Test
    public void otherFeedsShowItemsAndOpenDetails() throws Exception {
        Object[][] feeds = {{"运动", "pageCount=20&pageNumber=1", YunDongActivity.class, "title", "运动详情"},
                {"新闻", "pageNumber=1&pageCount=10", DetailsActivity.class, "url", "http://news/x2"},
                {"赛事", "pageNumber=1&pageCount=10", SaiShiActivity.class, "title", "赛事详情"}};
        for (Object[] feed : feeds) {
            // A fresh pair of replies for each feed, since each opening sends one request.
            respond("x1", "x2");
            BodyActivity body = openFeed((String) feed[0]);
            assertTrue(awaitRows(body, "x1", "x2").contains((String) feed[1]));
            Intent detail = tap(body, 1);
            assertEquals(((Class<?>) feed[2]).getName(), detail.getComponent().getClassName());
            assertEquals(feed[4], detail.getStringExtra((String) feed[3]));
        }
    }

    @Test
    public void failedRequestShowsErrorAndBackCloses() throws Exception {
        // An error status, and a reply without "res", are shown as errors.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("<html>Server Error</html>"));
        server.enqueue(new MockResponse().setBody("{\"msg\":\"busy\"}"));
        // Each opening of 协会 takes the next queued reply: first the 500 status, then the reply
        // whose msg is busy.
        for (String error : new String[]{"code=500", "busy"}) {
            openFeed("协会");
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            // The toast's text is the failure message, so a mismatch shows what appeared.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(error));
            // Cleared, so the next round's await does not see the old toast.
            ShadowToast.reset();
        }

        // With the server gone the connection is refused, and the toast starts with the
        // exception's class name.
        server.shutdown();
        BodyActivity body = openFeed("赛事");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.net.ConnectException"));

        // The back arrow goes through BasicActivity's click hookup and finishes the screen.
        body.findViewById(R.id.iv_back).performClick();
        assertTrue(body.isFinishing());
    }
}
