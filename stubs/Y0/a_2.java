package Y0;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stands for Glide's BaseRequestOptions: a apply, d diskCacheStrategy, o transform, g a scale-only
 * transform with its downsample strategy, f isSet; N marks a scale-only transform, p holds the
 * set flags (2048: a transformation is set, as the transform calls set it).
 */
public class a_2 {
    public RequestOptions opts = new RequestOptions();
    public boolean N;
    public int p;

    public static boolean f(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public a_2 a(a_2 other) {
        opts = opts.apply(other.opts);
        p |= other.p;
        return this;
    }

    public a_2 d(I0.n_2 strategy) {
        opts = opts.diskCacheStrategy(strategy.a);
        return this;
    }

    public a_2 o(Transformation transformation) {
        opts = opts.transform(transformation);
        p |= 2048;
        return this;
    }

    public a_2 g(P0.p_2 strategy, Transformation transformation) {
        opts = opts.downsample(strategy.a).optionalTransform(transformation);
        p |= 2048;
        return this;
    }

    @Override
    public a_2 clone() {
        a_2 copy = new a_2();
        copy.opts = opts.clone();
        copy.N = N;
        copy.p = p;
        return copy;
    }
}
