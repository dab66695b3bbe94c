package com.bumptech.glide;

import android.content.Context;

/** Stands for com.bumptech.glide.Glide: a is get, t its RequestManagerRetriever, c its context. */
public final class b_2 {
    private static b_2 instance;
    public final Context c;
    public final V0.l_2 t;

    private b_2(Context context) {
        this.c = context;
        this.t = new V0.l_2(this);
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(context.getApplicationContext());
        }
        return instance;
    }
}
