package I0;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Stands for Glide's DiskCacheStrategy: b is NONE. */
public final class n_2 {
    public static final n_2 b = new n_2(DiskCacheStrategy.NONE);
    public final DiskCacheStrategy a;

    private n_2(DiskCacheStrategy strategy) {
        this.a = strategy;
    }
}
