package com.ixrinor.gaktauapa.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrinor.gaktauapa.R;
import com.ixrinor.gaktauapa.activity.Detail;
import com.ixrinor.gaktauapa.ads.admob.Interstitial;
import com.ixrinor.gaktauapa.listener.OnListener;
import com.ixrinor.gaktauapa.model.ModelList;
import com.squareup.picasso.Picasso;

import java.util.List;

/** Shows each post of the grid as its first image and title; a tap opens the post. */
public class AdapterList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A wildcard list so AdapterListTop can pass its List<ModelListTop>; items are only read here,
     * never added.
     */
    private final List<? extends ModelList> list;
    private final Context context;
    private final int layout;

    public AdapterList(List<ModelList> list, Context context) {
        this(list, context, R.layout.list_item);
    }

    /**
     * Lets a subclass choose the item layout, which must contain titleTv and list_image for
     * onBindViewHolder.
     */
    AdapterList(List<? extends ModelList> list, Context context, int layout) {
        this.list = list;
        this.context = context;
        this.layout = layout;
    }

    /** Loads the image from its URL; a post without one ("") shows the placeholder. */
    public static void showImage(String images, ImageView view) {
        // A recycled view may still have a load running for its earlier post; cancelling keeps
        // that image from landing after this one.
        Picasso.get().cancelRequest(view);
        if (images.isEmpty()) {
            view.setImageResource(R.drawable.ic_baseline_image_24);
        } else {
            Picasso.get().load(images).placeholder(R.drawable.ic_baseline_image_24).into(view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; views are looked
        // up at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ModelList post = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.titleTv)).setText(post.getJudul());
        showImage(post.getImages(), holder.itemView.findViewById(R.id.list_image));
        // The position is read at tap time, so an item that has moved opens the post it shows now.
        holder.itemView.setOnClickListener(v -> open(holder.getAdapterPosition()));
    }

    /** A tap is the interstitial's call; each of its outcomes opens the tapped post. */
    private void open(int position) {
        // The context must be an Activity, or this cast throws.
        Interstitial.SHOW((Activity) context, position, new OnListener() {
            @Override
            public void load() {
                Detail.open(context, list.get(position));
            }

            @Override
            public void failed() {
                load();
            }

            // Comes once the ad is closed, to the listener of the tap that showed it.
            @Override
            public void succeed() {
                load();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
