package com.ixrinor.gaktauapa.adapter;

import android.content.Context;

import com.ixrinor.gaktauapa.R;
import com.ixrinor.gaktauapa.model.ModelListTop;

import java.util.List;

/** The top strip's posts: the grid's adapter on the strip's item layout. */
public class AdapterListTop extends AdapterList {
    /**
     * The base's wildcard list takes List<ModelListTop>; top_list must hold titleTv and
     * list_image.
     */
    public AdapterListTop(List<ModelListTop> list, Context context) {
        super(list, context, R.layout.top_list);
    }
}
