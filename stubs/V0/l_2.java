package V0;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Collection;
import java.util.Map;

/**
 * Stands for Glide's RequestManagerRetriever: a finds the activity of a context, c and d give a
 * request manager; c (the field), d and e serve the fragment branch, which this app never takes.
 */
public final class l_2 {
    public final r.b_2 c = new r.b_2();
    public final l_2 d = this;
    public final l_2 e = this;
    private final com.bumptech.glide.b_2 glide;

    public l_2(com.bumptech.glide.b_2 glide) {
        this.glide = glide;
    }

    public static Activity a(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public static void b(Collection fragments, Map fragmentsByView) {
        for (Object item : fragments) {
            g0.u_2 fragment = (g0.u_2) item;
            if (fragment.U != null) {
                fragmentsByView.put(fragment.U, fragment);
            }
        }
    }

    public com.bumptech.glide.l_2 c(Context context) {
        return new com.bumptech.glide.l_2(glide, context);
    }

    public void c(g.h activity) {
    }

    public com.bumptech.glide.l_2 d(g.h activity) {
        return c((Context) activity);
    }

    public com.bumptech.glide.l_2 j(Context context, com.bumptech.glide.b_2 glide, androidx.lifecycle.B_2 lifecycle, g0.K_2 fragmentManager, boolean visible) {
        return c(context);
    }
}
