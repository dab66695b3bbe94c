/*
 * Filters the activity's app list as the user types into a search field. After each edit it
 * rebuilds the adapter's appInfoList from the adapter's full items list, keeping entries whose
 * name contains the typed text without regard to case. It then shows or hides the given no-data
 * view and calls a.b() on the adapter. The adapter is read from activity.updateHelper on every
 * call, so if that field is still null the edit throws.
 */
package app.autoscroll;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.garratec.autoscroll.MainActivity;
import com.garratec.autoscroll.R;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AppSearchWatcher implements TextWatcher {
    public final MainActivity activity;
    public final TextView noDataView;

    public AppSearchWatcher(MainActivity mainActivity, TextView textView) {
        this.activity = mainActivity;
        this.noDataView = textView;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        AppListAdapter appListAdapter = this.activity.updateHelper;
        if (appListAdapter == null) {
            F4.h.h("customAdapter");
            throw null;
        }
        String text = String.valueOf(s);
        TextView noDataFound = this.noDataView;
        F4.h.e(noDataFound, "noDataFound");
        List appInfoList = appListAdapter.appInfoList;
        // The list is cleared and refilled in place, so the adapter keeps the same list object;
        // empty text restores every item.
        appInfoList.clear();
        if (text.length() == 0) {
            appInfoList.addAll(appListAdapter.items);
        } else {
            // Both sides are lowercased with Locale.ROOT, so typing "MAP" matches an app named
            // "Street Maps".
            String lowerCase = text.toLowerCase(Locale.ROOT);
            F4.h.d(lowerCase, "toLowerCase(...)");
            Iterator it = appListAdapter.items.iterator();
            while (it.hasNext()) {
                AppInfo item = (AppInfo) it.next();
                String lowerCase2 = item.appName.toLowerCase(Locale.ROOT);
                F4.h.d(lowerCase2, "toLowerCase(...)");
                if (lowerCase2.contains(lowerCase)) {
                    appInfoList.add(item);
                }
            }
        }
        if (appInfoList.isEmpty()) {
            noDataFound.setText(noDataFound.getResources().getString(R.string.no_data_found));
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the no-data view takes no space
            // while there are matches.
            noDataFound.setVisibility(0);
        } else {
            noDataFound.setVisibility(8);
        }
        appListAdapter.a.b();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
