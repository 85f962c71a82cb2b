/*
 * Shows one post from intent extras. open() packs the post's title, image URL and HTML content
 * under the keys "judul", "images" and "content", and onCreate reads them back by the same keys,
 * so a key renamed in one method must be renamed in the other.
 */
package com.ixrinor.gaktauapa.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.ixrinor.gaktauapa.R;
import com.ixrinor.gaktauapa.adapter.AdapterList;
import com.ixrinor.gaktauapa.model.ModelList;

/** One post: its title, its first image and its HTML content. */
public class Detail extends AppCompatActivity {

    public static void open(Context context, ModelList post) {
        context.startActivity(new Intent(context, Detail.class)
                .putExtra("judul", post.getJudul())
                .putExtra("images", post.getImages())
                .putExtra("content", post.getContent()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.titleTv)).setText(intent.getStringExtra("judul"));
        // The image goes through the lists' own loader, so an empty URL shows the placeholder here
        // just as it does in the lists.
        AdapterList.showImage(intent.getStringExtra("images"), findViewById(R.id.k_image));
        ((TextView) findViewById(R.id.contentDesc)).setText(HtmlCompat.fromHtml(intent.getStringExtra("content"), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
