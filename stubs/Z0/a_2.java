package Z0;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

/** Stands for Glide's ImageViewTarget: kind 0 for a Bitmap, 1 for a Drawable. */
public final class a_2 {
    public final ImageViewTarget target;

    public a_2(ImageView view, int kind) {
        this.target = kind == 0 ? new BitmapImageViewTarget(view) : new DrawableImageViewTarget(view);
    }
}
