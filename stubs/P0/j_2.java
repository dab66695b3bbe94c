package P0;

/** Stands for Glide's CenterInside. */
public final class j_2 extends com.bumptech.glide.load.resource.bitmap.CenterInside {
}
