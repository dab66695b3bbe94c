/*
 * Runs when the app-picker sheet closes. It clears the search box, counts the checked apps into
 * `activity.counter` and the selected-apps label, and rebuilds `activity.swipePoints` from the
 * checked package names. It then bundles the interval, ratio, count and points into a new
 * `SwipeData`, keeps it on the activity and starts `UserDataStore` with both the object and its
 * Gson JSON.
 */
package app.autoscroll;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import com.garratec.autoscroll.MainActivity;
import com.garratec.autoscroll.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class SearchDismissListener implements DialogInterface.OnDismissListener {
    public final EditText edtSearch;
    public final MainActivity activity;

    public SearchDismissListener(EditText edtSearch, MainActivity activity) {

        this.edtSearch = edtSearch;
        this.activity = activity;
    }

    void onDismiss() {

        // `setText` notifies the search watcher added during setup before anything is counted.
        edtSearch.setText("");
        int counter = 0;
        for (AppInfo app : (ArrayList<AppInfo>) activity.savedItems) {
            // The `&&` short-circuits, so `counter` only increments for checked items. It can only
            // go negative after `Integer.MAX_VALUE` of them, which triggers the overflow
            // exception.
            if (app.isChecked && ++counter < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }

        activity.counter = counter;
        String selectedText = activity.getResources().getString(R.string.placeholder_selected_apps, Integer.valueOf(counter));
        activity.binding.selectedAppsText.setText(selectedText);
        // This empties the old list before a new one is assigned below. Any other holder of that
        // old list object sees it empty.
        activity.swipePoints.clear();

        ArrayList checkedList = new ArrayList<>();
        for (Object element : activity.savedItems) {
            if (((AppInfo) element).isChecked) {
                checkedList.add(element);
            }
        }

        // The list is presized to the checked count, so adding the package names never resizes it.
        ArrayList packageNames = new ArrayList<>(checkedList.size());
        for (AppInfo app : (ArrayList<AppInfo>) checkedList) {
            packageNames.add(app.packageName);
        }

        // A fresh list is assigned, so the `SwipeData` below holds this new list rather than the
        // cleared one.
        activity.swipePoints = new ArrayList<>(packageNames);
        SwipeData swipeData = new SwipeData(activity.scrollIntervalMs, activity.swipeRatio, activity.swipeCount, activity.swipePoints);
        activity.swipeData = swipeData;
        // The JSON is built from the same `SwipeData` instance handed to `UserDataStore`, so both
        // describe identical values.
        String json = new Gson().toJson(swipeData);
        O4.w_2.k(LifecycleOwnerKt.getLifecycleScope(activity), null, 0, new UserDataStore(swipeData, activity, json, null), 3);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onDismiss();
    }
}
