package com.bumptech.glide;

import android.content.Context;

/**
 * Stands for com.bumptech.glide.RequestBuilder: w is load, v is into; C, R and S are the
 * transformation switch, transcode class and Glide it reads (its flags p are the options').
 * The request goes to the real Glide.
 */
public final class j_2 extends Y0.a_2 {
    public final b_2 S;
    public final Class R;
    public final boolean C = true;
    private RequestBuilder builder;

    public j_2(b_2 glide, l_2 requestManager, Class transcodeClass, Context context) {
        this.S = glide;
        this.R = transcodeClass;
        this.builder = requestManager.manager.as(transcodeClass);
    }

    public j_2 w(Object model) {
        builder = builder.load(model);
        return this;
    }

    public void v(Z0.a_2 target, Y0.a_2 options) {
        builder.apply(options.opts).into(target.target);
    }
}
