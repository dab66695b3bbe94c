package P0;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Stands for Glide's DownsampleStrategy: b FIT_CENTER, c CENTER_INSIDE, d CENTER_OUTSIDE. */
public final class p_2 {
    public static final p_2 b = new p_2(DownsampleStrategy.FIT_CENTER);
    public static final p_2 c = new p_2(DownsampleStrategy.CENTER_INSIDE);
    public static final p_2 d = new p_2(DownsampleStrategy.CENTER_OUTSIDE);
    public final DownsampleStrategy a;

    private p_2(DownsampleStrategy strategy) {
        this.a = strategy;
    }
}
