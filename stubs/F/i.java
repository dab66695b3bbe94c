package F;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Stands for androidx.core.content.res.ResourcesCompat: a is getDrawable. */
public final class i {
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(resources, id, theme);
    }
}
