package P0;

/** Stands for Glide's FitCenter. */
public final class w_2 extends com.bumptech.glide.load.resource.bitmap.FitCenter {
}
