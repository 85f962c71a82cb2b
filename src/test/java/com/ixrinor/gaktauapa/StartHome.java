/*
 * Shared helpers for HomeTest and a runnable start of the app. serve() starts the feed server on
 * the port of Settings.database, and await() steps the main looper until a condition holds.
 * start() prints the titles of the rows laid out in each list and, when asked, opens one grid row.
 */
package com.ixrinor.gaktauapa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrinor.gaktauapa.activity.Detail;
import com.ixrinor.gaktauapa.activity.Home;
import com.ixrinor.gaktauapa.config.Settings;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import blog.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric, its host here (see README); not a test. */
@RunWith(RobolectricTestRunner.class)
public class StartHome {
    /** The feed stand-in with the sample posts, at BASEURL. */
    public static HttpServer serve() throws Exception {
        // Android creates the manifest's providers at start; Robolectric only when asked.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Settings.database needs an explicit port, since getPort gives -1 without one; the folder
        // path is relative to the working directory.
        return FeedServer.start(URI.create(Settings.database).getPort(), new File("stubs/posts"));
    }

    /** Runs the main thread until done holds, five seconds at the most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // The feed is fetched on a real background thread, so real time must pass; idleFor
            // then moves the main looper's clock forward and runs what was posted to it, such as
            // the reply.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void start() throws Exception {
        serve();
        Activity home = Robolectric.buildActivity(Home.class).setup().visible().get();
        RecyclerView top = home.findViewById(R.id.recyclerview_list);
        RecyclerView grid = home.findViewById(R.id.recyclerview);
        await(() -> top.getChildCount() > 0 && grid.getChildCount() > 0);
        for (RecyclerView list : new RecyclerView[] {top, grid}) {
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println((list == top ? "Top strip: " : "Grid: ") + ((TextView) list.getChildAt(i).findViewById(R.id.titleTv)).getText());
            }
        }
        // Integer.getInteger reads a system property, so -Dtap=2 opens grid row 2; it gives null
        // when the property is unset or not a number.
        Integer tap = Integer.getInteger("tap");
        if (tap != null) {
            grid.scrollToPosition(tap);
            // The scroll takes effect only on a later layout pass, so the holder is awaited before
            // it is clicked.
            await(() -> grid.findViewHolderForAdapterPosition(tap) != null);
            grid.findViewHolderForAdapterPosition(tap).itemView.performClick();
            await(() -> shadowOf(home).peekNextStartedActivity() != null);
            Activity post = Robolectric.buildActivity(Detail.class, shadowOf(home).getNextStartedActivity()).setup().get();
            System.out.println("Opened: " + ((TextView) post.findViewById(R.id.titleTv)).getText());
        }
    }
}
