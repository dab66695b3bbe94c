package com.bumptech.glide;

import android.content.Context;

/** Stands for com.bumptech.glide.RequestManager: p is its Glide, q its context; requests go to the real one. */
public final class l_2 {
    public final b_2 p;
    public final Context q;
    public final RequestManager manager;

    public l_2(b_2 glide, Context context) {
        this.p = glide;
        this.q = context;
        this.manager = Glide.with(context);
    }
}
