package app.autoscroll;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import callback.AdapterCallback;

import com.garratec.autoscroll.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one AppInfo per row. The row count and bound data come from appInfoList, not from items.
 */
public final class AppListAdapter extends u0.y_2 {
    public final List appInfoList;
    public final AdapterCallback cache;
    public final ArrayList items;

    public AppListAdapter(List list, AdapterCallback cache) {
        F4.h.e(list, "appInfoList");
        this.appInfoList = list;
        this.cache = cache;
        ArrayList<Object> arrayList = new ArrayList<>();
        this.items = arrayList;
        // items holds its own copy of the list's references. Later adds or removals on either list
        // are not mirrored.
        arrayList.addAll(list);
    }

    @Override
    public final int a() {
        // Counting appInfoList keeps the count in step with what c() binds by index.
        return this.appInfoList.size();
    }

    @Override
    public final void c(u0.W_2 viewHolder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        AppInfo appInfo = (AppInfo) this.appInfoList.get(position);
        TextView title = appViewHolder.title;
        View view = title;
        title.setText(appInfo.appName);
        Context context = view.getContext();
        c1.g_2.c(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        V0.l_2 retriever = com.bumptech.glide.b_2.a(context).t;
        retriever.getClass();
        com.bumptech.glide.l_2 requestManager;
        // Off the main thread, the load is tied to the application context rather than to an
        // activity or fragment.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.c(view.getContext().getApplicationContext());
        } else {
            c1.g_2.c(view.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = V0.l_2.a(view.getContext());
            // With no activity, or an activity that is not a g.h, the load falls back to the
            // application context.
            if (activity == null) {
                requestManager = retriever.c(view.getContext().getApplicationContext());
            } else if (activity instanceof g.h) {
                g.h hostActivity = (g.h) activity;
                r.b_2 fragmentsByView = retriever.c;
                // The shared view-to-fragment map is cleared before it is filled and again after
                // the walk, so no stale views stay referenced between binds.
                fragmentsByView.clear();
                V0.l_2.b((List) ((g0.w_2) hostActivity.I.q).s.c.p(), fragmentsByView);
                View contentView = hostActivity.findViewById(android.R.id.content);
                g0.u_2 fragment = null;
                // Walk up from the view to find the fragment that owns it
                for (; !view.equals(contentView); view = (View) view.getParent()) {
                    fragment = (g0.u_2) fragmentsByView.getOrDefault(view, null);
                    if (fragment != null || !(view.getParent() instanceof View)) {
                        break;
                    }
                }
                fragmentsByView.clear();
                if (fragment != null) {
                    c1.g_2.c(fragment.i(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        requestManager = retriever.c(fragment.i().getApplicationContext());
                    } else {
                        g0.w_2 host = fragment.I;
                        if ((host == null ? null : (g.h) host.p) != null) {
                            g.h fragmentActivity = host != null ? (g.h) host.p : null;
                            retriever.d.c(fragmentActivity);
                        }
                        g0.K_2 fragmentManager = fragment.h();
                        Context fragmentContext = fragment.i();
                        com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(fragmentContext.getApplicationContext());
                        androidx.lifecycle.B_2 lifecycle = fragment.c0;
                        View fragmentView;
                        boolean visible;
                        // The fragment counts as visible only if n() holds, o() does not, its view
                        // is attached to a window, and that view is VISIBLE (0).
                        if (fragment.n() && !fragment.o() && (fragmentView = fragment.U) != null && fragmentView.getWindowToken() != null
                                && fragment.U.getVisibility() == 0) {
                            visible = true;
                        } else {
                            visible = false;
                        }
                        requestManager = retriever.e.j(fragmentContext, glide, lifecycle, fragmentManager, visible);
                    }
                } else {
                    requestManager = retriever.d(hostActivity);
                }
            } else {
                requestManager = retriever.c(view.getContext().getApplicationContext());
            }
        }
        requestManager.getClass();
        // appIcon is loaded as a Drawable straight from the AppInfo, with no package lookup.
        com.bumptech.glide.j_2 request = new com.bumptech.glide.j_2(requestManager.p, requestManager, Drawable.class, requestManager.q).w(appInfo.appIcon);
        I0.n_2 strategy = I0.n_2.b;
        Y0.a_2 withOptions = request.a((Y0.e_2) new Y0.e_2().d(strategy));
        withOptions.getClass();
        P0.p_2 centerCropStrategy = P0.p_2.d;
        com.bumptech.glide.j_2 transformed = (com.bumptech.glide.j_2) withOptions.o(new P0.i());
        transformed.getClass();
        c1.o_2.a();
        ImageView icon = appViewHolder.icon;
        c1.g_2.b(icon);
        Y0.a_2 options;
        // The ImageView's scale type picks an extra transform only when bit 2048 of transformed.p
        // is clear and transformed.C is set. Otherwise transformed is used as is.
        if (!Y0.a_2.f(transformed.p, 2048) && transformed.C && icon.getScaleType() != null) {
            switch (icon.getScaleType()) {
                case CENTER_CROP:
                    options = transformed.clone().g(centerCropStrategy, new P0.i());
                    break;
                case CENTER_INSIDE:
                    options = transformed.clone().g(P0.p_2.c, new P0.j_2());
                    options.N = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = transformed.clone().g(P0.p_2.b, new P0.w_2());
                    options.N = true;
                    break;
                case FIT_XY:
                    options = transformed.clone().g(P0.p_2.c, new P0.j_2());
                    options.N = true;
                    break;
                default:
                    options = transformed;
                    break;
            }
        } else {
            options = transformed;
        }
        transformed.S.c.getClass();
        Class<Bitmap> bitmapClass = Bitmap.class;
        Class transcodeClass = transformed.R;
        Z0.a_2 imageTarget;
        // A Bitmap transcode class gets target variant 0, and any Drawable subtype gets variant 1.
        // Any other class throws IllegalArgumentException.
        if (bitmapClass.equals(transcodeClass)) {
            imageTarget = new Z0.a_2(icon, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            imageTarget = new Z0.a_2(icon, 1);
        }
        transformed.v(imageTarget, options);
        CheckBox checkBox = appViewHolder.checkBox;
        // Recycled rows keep their last state, so the checkbox is reset from appInfo on every
        // bind. setChecked does not fire the OnClickListener.
        checkBox.setChecked(appInfo.isChecked);
        // A new listener replaces the recycled row's old one, binding this position and AppInfo.
        checkBox.setOnClickListener(new AppCheckListener(appViewHolder, appInfo, this, position));
    }

    @Override
    public final u0.W_2 d(ViewGroup viewGroup) {
        F4.h.e(viewGroup, "parent");
        // Inflating with the parent gives correct layout params. attachToRoot is false because
        // RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_list_item, viewGroup, false);
        F4.h.b(inflate);
        return new AppViewHolder(inflate);
    }
}
