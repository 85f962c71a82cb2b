/*
 * Shows a home screen with two lists built from the same remote post feed: a horizontal strip on
 * top and a two-column grid below, each filled by its own request. onCreate binds the views, asks
 * for an in-app review, loads a banner and starts both fetches. The refresh card reruns the
 * fetches, and the other two cards open the store page or a share sheet. Each fetch clears its
 * list, parses the JSONP reply into models, swaps in a new adapter and hides the shared shimmer;
 * any error, JSON parse failures included, hides that section and shows a toast. Back asks before
 * ending the process.
 */
package com.ixrinor.gaktauapa.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.ixrinor.gaktauapa.R;
import com.ixrinor.gaktauapa.adapter.AdapterList;
import com.ixrinor.gaktauapa.adapter.AdapterListTop;
import com.ixrinor.gaktauapa.ads.admob.Banner;
import com.ixrinor.gaktauapa.config.Settings;
import com.ixrinor.gaktauapa.listener.OnListener;
import com.ixrinor.gaktauapa.model.ModelList;
import com.ixrinor.gaktauapa.model.ModelListTop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

public class Home extends AppCompatActivity {
    /**
     * The adapters stay null until the first successful reply of their fetch, which is why the
     * clearing steps in get_list and get_list_top check for null before notifying.
     */
    private AdapterList adapter_list;
    private AdapterListTop adapter_list_top;
    private RelativeLayout bottom_list;
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewtop;
    private ReviewManager reviewManager;
    private ShimmerFrameLayout shimmerFrameLayout;
    private RelativeLayout top_list;
    /**
     * Both lists are final and reused across refreshes: each fetch clears its list before the
     * request and again before refilling, so a reply never appends to rows from an earlier load.
     */
    private final List<ModelList> listData = new ArrayList<>();
    private final List<ModelListTop> listDatatop = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The review request starts before any view lookup; its result arrives asynchronously in
        // onReviewFlowRequested, so it neither waits for the layout nor holds up the feeds.
        showRateApp();
        FrameLayout banner = findViewById(R.id.banner);
        this.recyclerView = findViewById(R.id.recyclerview);
        this.recyclerViewtop = findViewById(R.id.recyclerview_list);
        this.shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        this.top_list = findViewById(R.id.top_list);
        this.bottom_list = findViewById(R.id.bottom_list);
        CardView refresh = findViewById(R.id.satu);
        CardView rating = findViewById(R.id.dua);
        CardView share = findViewById(R.id.tiga);
        // Both callbacks are empty, so whether the banner loads or fails changes nothing on this
        // screen.
        Banner.GET(this, banner, new OnListener() {
            @Override
            public void succeed() {
            }

            @Override
            public void failed() {
            }
        });
        // The top strip scrolls sideways in a single row, while the main list below uses a
        // two-column grid.
        LinearLayoutManager recyclerViewLayoutManagertop = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.recyclerViewtop.setHasFixedSize(true);
        this.recyclerViewtop.setLayoutManager(recyclerViewLayoutManagertop);
        this.recyclerView.setHasFixedSize(true);
        // Declared final because the scroll listener below reads its first visible position.
        final GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(this, 2);
        this.recyclerView.setLayoutManager(recyclerViewLayoutManager);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Show the top list only when scrolling stops at the first item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: a fling that settles with row 3 at the top gives a position other
                    // than 0, so the strip is hidden; scrolling back to the start shows it again.
                    // Movement during dragging or settling leaves visibility unchanged, since only
                    // the idle state is checked.
                    if (recyclerViewLayoutManager.findFirstVisibleItemPosition() == 0) {
                        Home.this.top_list.setVisibility(View.VISIBLE);
                    } else {
                        Home.this.top_list.setVisibility(View.GONE);
                    }
                }
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Home.this.refreshLists(view);
            }
        });
        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Home.this.openStoreListing(view);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Home.this.shareApp(view);
            }
        });
        // Both fetches start at once and share one shimmer view; whichever reply arrives first
        // stops it and hides it.
        get_list_top();
        get_list();
    }

    private void refreshLists(View v) {
        // Both sections are made visible first, because a failed earlier fetch may have set either
        // of them to GONE.
        this.top_list.setVisibility(View.VISIBLE);
        this.bottom_list.setVisibility(View.VISIBLE);
        get_list_top();
        get_list();
    }

    private void openStoreListing(View v) {
        // The market scheme targets an installed store app; if no activity handles it,
        // startActivity throws ActivityNotFoundException and the catch opens the same listing as a
        // web page instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the listing as a separate document in its own task and keep it out of
        // history once the user leaves it.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void shareApp(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The text is the Share_Message string followed directly by the package name and a literal
        // "*", with no separator, so any spacing or link prefix has to come from the string
        // resource.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.Share_Message) + getPackageName() + "*");
        startActivity(Intent.createChooser(shareIntent, "Share App To"));
    }

    public void get_list_top() {
        // The old items go, and the adapter holding this list is told, while the fetch is pending.
        this.listDatatop.clear();
        if (this.adapter_list_top != null) this.adapter_list_top.notifyDataSetChanged();
        this.shimmerFrameLayout.startShimmer();
        // Response caching is turned off so each refresh gets the current feed, and the reply is
        // read as raw text because it is JSONP rather than plain JSON.
        AndroidNetworking.get(Settings.database + "/feeds/posts/default?max-results=1000&alt=json-in-script&callback=loadtoc").setPriority(Priority.HIGH).doNotCacheResponse().build().getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                try {
                    // Strip the JSONP callback wrapper around the feed
                    JSONObject new_json = new JSONObject(response.substring(24, response.length() - 2));
                    // Each entry keeps its values under "$t" inside one object per field, hence
                    // the getJSONObject(...).getString("$t") pairs; a missing feed, entry or field
                    // throws JSONException and ends in onError.
                    JSONArray jsonArray = new_json.getJSONObject("feed").getJSONArray("entry");
                    // Clearing again here means that if a reply from an earlier refresh has
                    // already filled the list, this reply replaces those rows instead of adding to
                    // them.
                    Home.this.listDatatop.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject data_json = jsonArray.getJSONObject(i);
                        ModelListTop model = new ModelListTop();
                        model.setId(data_json.getJSONObject("id").getString("$t"));
                        model.setJudul(data_json.getJSONObject("title").getString("$t"));
                        model.setContent(data_json.getJSONObject("content").getString("$t"));
                        // The content HTML is parsed with Jsoup and the src of its first img is
                        // kept; content like <img src="a.png"><img src="b.png"> gives "a.png", and
                        // a post with no img gets an empty string.
                        Elements images = Jsoup.parse(data_json.getJSONObject("content").getString("$t")).select("img");
                        if (images.size() == 0) {
                            model.setImages("");
                        } else {
                            model.setImages(images.get(0).attr("src"));
                        }
                        Home.this.listDatatop.add(model);
                    }
                    // A new adapter is built and attached on every successful load rather than
                    // notifying the old one.
                    Home.this.adapter_list_top = new AdapterListTop(Home.this.listDatatop, Home.this);
                    Home.this.recyclerViewtop.setAdapter(Home.this.adapter_list_top);
                    Home.this.shimmerFrameLayout.stopShimmer();
                    Home.this.shimmerFrameLayout.setVisibility(View.GONE);
                    Home.this.top_list.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures are wrapped in ANError and passed to onError, so bad JSON and
                    // network errors end in the same state: shimmer stopped and hidden, section
                    // hidden, toast shown.
                    onError(new ANError(e));
                }
            }

            @Override
            public void onError(ANError anError) {
                Home.this.shimmerFrameLayout.stopShimmer();
                Home.this.shimmerFrameLayout.setVisibility(View.GONE);
                // Only the top section is hidden here; the grid section depends solely on
                // get_list.
                Home.this.top_list.setVisibility(View.GONE);
                Toast.makeText(Home.this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void get_list() {
        this.listData.clear();
        if (this.adapter_list != null) this.adapter_list.notifyDataSetChanged();
        this.shimmerFrameLayout.startShimmer();
        AndroidNetworking.get(Settings.database + "/feeds/posts/default?max-results=1000&alt=json-in-script&callback=loadtoc").setPriority(Priority.HIGH).doNotCacheResponse().build().getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                try {
                    // Strip the JSONP callback wrapper around the feed
                    JSONObject new_json = new JSONObject(response.substring(24, response.length() - 2));
                    JSONArray jsonArray = new_json.getJSONObject("feed").getJSONArray("entry");
                    Home.this.listData.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject data_json = jsonArray.getJSONObject(i);
                        ModelList model = new ModelList();
                        model.setId(data_json.getJSONObject("id").getString("$t"));
                        model.setJudul(data_json.getJSONObject("title").getString("$t"));
                        model.setContent(data_json.getJSONObject("content").getString("$t"));
                        Elements images = Jsoup.parse(data_json.getJSONObject("content").getString("$t")).select("img");
                        if (images.size() == 0) {
                            model.setImages("");
                        } else {
                            model.setImages(images.get(0).attr("src"));
                        }
                        // Each entry is inserted at index 0, so the grid shows the feed reversed:
                        // entries A, B, C arriving in that order leave listData as C, B, A, while
                        // the top strip keeps A, B, C.
                        Home.this.listData.add(0, model);
                    }
                    Home.this.adapter_list = new AdapterList(Home.this.listData, Home.this);
                    Home.this.recyclerView.setAdapter(Home.this.adapter_list);
                    Home.this.shimmerFrameLayout.stopShimmer();
                    Home.this.shimmerFrameLayout.setVisibility(View.GONE);
                    Home.this.bottom_list.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(new ANError(e));
                }
            }

            @Override
            public void onError(ANError anError) {
                Home.this.shimmerFrameLayout.stopShimmer();
                Home.this.shimmerFrameLayout.setVisibility(View.GONE);
                Home.this.bottom_list.setVisibility(View.GONE);
                Toast.makeText(Home.this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showRateApp() {
        this.reviewManager = ReviewManagerFactory.create(this);
        // The review info request is asynchronous; its completion, successful or not, is handed to
        // onReviewFlowRequested.
        Task<ReviewInfo> managerInfoTask = this.reviewManager.requestReviewFlow();
        managerInfoTask.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public final void onComplete(Task<ReviewInfo> task) {
                Home.this.onReviewFlowRequested(task);
            }
        });
    }

    private void onReviewFlowRequested(Task<ReviewInfo> task) {
        // A failed request is dropped silently: no flow is launched and no message is shown.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            // launchReviewFlow needs this activity and the ReviewInfo just obtained; its
            // completion callback does nothing, so the outcome of the flow has no effect on this
            // screen.
            Task<Void> flow = this.reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public final void onComplete(Task<Void> task) {
                    Home.onReviewFlowFinished(task);
                }
            });
        }
    }

    /**
     * Empty; it serves only as the target of the review flow completion.
     */
    private static void onReviewFlowFinished(Task<Void> task) {
    }

    /**
     * onResume and onDestroy only call super, so nothing in this class is started or released with
     * these lifecycle steps.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Non-cancelable, so pressing back again or tapping outside cannot dismiss the dialog; the
        // user has to pick Yes or Cancel.
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to quit this application?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Home.this.onQuitConfirmed(dialogInterface, i);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.create().show();
    }

    private void onQuitConfirmed(DialogInterface dialog, int id) {
        // The task goes to the background first, then the process is killed; System.exit is
        // reached only if killProcess has not already ended the process.
        moveTaskToBack(true);
        Process.killProcess(Process.myPid());
        System.exit(1);
    }
}
