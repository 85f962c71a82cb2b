/*
 * Robolectric tests of the home screen against a local feed server that is started before each
 * test and stopped after it. start() builds Home and runs the main thread until rows or a toast
 * appear; the tests then read Home's lists by reflection, press its buttons and tap rows. The
 * interstitial's static state is reset before each test, because the tap tests depend on which tap
 * is the ad's turn and on whether an ad has loaded.
 */
package com.ixrinor.gaktauapa;

import static com.ixrinor.gaktauapa.StartHome.await;
import static com.ixrinor.gaktauapa.StartHome.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ixrinor.gaktauapa.activity.Detail;
import com.ixrinor.gaktauapa.activity.Home;
import com.ixrinor.gaktauapa.ads.admob.Interstitial;
import com.ixrinor.gaktauapa.config.Settings;
import com.ixrinor.gaktauapa.model.ModelList;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HttpServer server;
    private Home home;

    @Before
    public void startFeed() throws Exception {
        server = serve();
        // Interstitial's count and ad are static: each test starts them afresh.
        for (Object[] field : new Object[][] {{"hitung", 0}, {"loadingIklan", true}, {"mInterstitialAd", null}}) {
            // setAccessible lets a non-public field be written, and the null target works only
            // because these fields are static; Field.set unboxes 0 and true into primitive fields,
            // and a name that is not declared throws NoSuchFieldException and fails the setup.
            Field f = Interstitial.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(null, field[1]);
        }
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private View start(int id) throws Exception {
        home = Robolectric.buildActivity(Home.class).setup().visible().get();
        RecyclerView top = home.findViewById(R.id.recyclerview_list);
        // && binds tighter than ||, so this waits for a toast, or for rows in both the top strip
        // and the grid; the server-down test returns through the toast branch.
        await(() -> ShadowToast.getLatestToast() != null || top.getChildCount() > 0 && grid().getChildCount() > 0);
        return home.findViewById(id);
    }

    private RecyclerView grid() {
        return home.findViewById(R.id.recyclerview);
    }

    /** The first image of each post in a list of Home's, in order. */
    private String images(String field) throws Exception {
        // Each URL has the server base stripped and is followed by a comma, so an image of
        // Settings.database + "/red.png" gives "/red.png," and a post with no image gives just
        // ",".
        Field f = Home.class.getDeclaredField(field);
        f.setAccessible(true);
        StringBuilder posts = new StringBuilder();
        for (ModelList post : (List<ModelList>) f.get(home)) {
            posts.append(post.getImages().replace(Settings.database, "")).append(',');
        }
        return posts.toString();
    }

    @Test
    public void feedFillsTopStripInOrderAndGridReversed() throws Exception {
        assertEquals(View.GONE, start(R.id.shimmer_view_container).getVisibility());
        // The third post has no image, so its entry is empty; the grid's list holds the same posts
        // in reverse order.
        assertEquals("/red.png,/green.png,,/orange.png,/purple.png,", images("listDatatop"));
        assertEquals("/purple.png,/orange.png,,/green.png,/red.png,", images("listData"));
    }

    @Test
    public void serverDownHidesListsAndSaysSo() throws Exception {
        // The server stops before Home starts, so the feed request cannot connect.
        server.stop(0);
        assertEquals(View.GONE, start(R.id.top_list).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.bottom_list).getVisibility());
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshShowsListsAndFetchesAgain() throws Exception {
        start(R.id.top_list).setVisibility(View.GONE);
        RecyclerView.Adapter<?> before = grid().getAdapter();
        home.findViewById(R.id.satu).performClick();
        grid().scrollBy(0, 1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.top_list).getVisibility());
        // A fresh fetch is expected to set a new adapter on the grid, so the test waits for an
        // adapter object other than the one it saved.
        await(() -> grid().getAdapter() != before);
    }

    @Test
    public void gridOffFirstItemHidesTopStrip() throws Exception {
        View top = start(R.id.top_list);
        grid().smoothScrollToPosition(4);
        await(() -> top.getVisibility() == View.GONE);
        grid().smoothScrollToPosition(0);
        await(() -> top.getVisibility() == View.VISIBLE);
    }

    @Test
    public void rateOpensStoreAppElseWebListing() throws Exception {
        start(R.id.dua).performClick();
        assertEquals("market://details?id=com.ixrinor.gaktauapa", shadowOf(home).getNextStartedActivity().getDataString());
        String web = "http://play.google.com/store/apps/details?id=com.ixrinor.gaktauapa";
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves; only the web listing is registered, so the market intent cannot
        // start and the second click must fall back to the web address.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.dua).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersTheStoreAddress() throws Exception {
        start(R.id.tiga).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals("Share App To", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(home.getString(R.string.Share_Message) + "com.ixrinor.gaktauapa*",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reviewFlowAndBannerRunAtStart() throws Exception {
        assertTrue(((ViewGroup) start(R.id.banner)).getChildAt(0) instanceof AdView);
        // The review stub logs once under this tag for each launch, so one entry means the flow
        // was launched once during start.
        assertEquals(1, ShadowLog.getLogsForTag("ReviewManager").size());
    }

    @Test
    public void backAsksBeforeQuittingAndCancelStays() throws Exception {
        start(R.id.banner);
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && !shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> !dialog.isShowing());
        assertTrue(!home.isFinishing());
    }

    private Intent tap(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only
        // on-screen rows can be tapped; the result is null when the tap started nothing.
        grid().findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void turnWithLoadedAdOpensPostOnlyOnceAdIsClosed() throws Exception {
        ((RecyclerView) start(R.id.recyclerview_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The top strip's intent is discarded; idling the main looper then lets any posted ad load
        // finish before the grid taps.
        shadowOf(home).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
        tap(0);
        // The third tap is expected to be the ad's turn: it starts nothing at once, and the post
        // opens only after the stub closes the ad on a later main-thread turn.
        assertNull(tap(1));
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // "Mod Map Jalur Sumatra" is grid row 1, the row that met the ad.
        assertEquals("Mod Map Jalur Sumatra", shadowOf(home).getNextStartedActivity().getStringExtra("judul"));
    }

    @Test
    public void tapOpensPostAtOnceOffTurnAndWithNoAdLoaded() throws Exception {
        start(R.id.banner);
        Intent opened = tap(1);
        // With no ad loaded, each tap, the third included, is expected to open its post at once.
        tap(1);
        assertEquals("Mod Bus Double Decker", tap(0).getStringExtra("judul"));
        // Detail is built from the first tap's intent, which checks that the extras round-trip:
        // the title as given, and the content rendered from HTML into text.
        Detail post = Robolectric.buildActivity(Detail.class, opened).setup().get();
        assertEquals("Mod Map Jalur Sumatra", ((TextView) post.findViewById(R.id.titleTv)).getText().toString());
        assertTrue(((TextView) post.findViewById(R.id.contentDesc)).getText().toString().startsWith("The trans-Sumatra road with toll gates and rest areas.\n"));
    }
}
