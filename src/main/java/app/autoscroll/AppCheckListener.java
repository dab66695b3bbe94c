package app.autoscroll;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.garratec.autoscroll.MainActivity;
import com.garratec.autoscroll.R;

import java.util.ArrayList;

/**
 * position is the adapter position at bind time. It indexes savedItems directly, so savedItems
 * must stay in the same order as the bound list.
 */
public final class AppCheckListener implements View.OnClickListener {
    public final AppViewHolder holder;
    public final AppInfo appInfo;
    public final AppListAdapter adapter;
    public final int position;

    public AppCheckListener(AppViewHolder appViewHolder, AppInfo appInfo, AppListAdapter appListAdapter, int position) {
        this.holder = appViewHolder;
        this.appInfo = appInfo;
        this.adapter = appListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppViewHolder appViewHolder = this.holder;
        F4.h.e(appViewHolder, "$holder");
        AppInfo appInfo = this.appInfo;
        F4.h.e(appInfo, "$appInfo");
        AppListAdapter appListAdapter = this.adapter;
        F4.h.e(appListAdapter, "this$0");
        CheckBox checkBox = appViewHolder.checkBox;
        // A CheckBox toggles itself before its OnClickListener runs, so isChecked is already the
        // new state. The toast appears only on checking.
        if (checkBox.isChecked()) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(checkBox.getContext(), checkBox.getResources().getString(R.string.TOAST_CHECKED_DYNAMIC, new Object[]{appInfo.appName}), 0).show();
        }
        boolean isChecked = checkBox.isChecked();
        MainActivity mainActivity = (MainActivity) appListAdapter.cache.q;
        ArrayList savedItems = mainActivity.savedItems;
        ((AppInfo) savedItems.get(this.position)).isChecked = isChecked;
        u0.y_2 customAdapter = mainActivity.updateHelper;
        if (customAdapter != null) {
            customAdapter.a.c(this.position);
        } else {
            // An unset updateHelper aborts the click after savedItems was already updated.
            F4.h.h("customAdapter");
            throw null;
        }
    }
}
