package P0;

/** Stands for Glide's CenterCrop. */
public final class i extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
}
