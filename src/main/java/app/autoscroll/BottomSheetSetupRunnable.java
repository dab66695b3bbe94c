/*
 * Builds the app-picker list inside the bottom sheet once `AddAppsClickListener` has posted it to
 * the main thread. It starts `InstalledAppsLoader` in the activity's lifecycle scope and checks
 * each saved item whose package is in `activity.swipePoints`. It then binds an `AppListAdapter`
 * over `activity.savedItems`, wires the search watcher and dismiss listener, and hides the loading
 * views. Selection state flows out again through `SearchDismissListener`, which rebuilds
 * `swipePoints` from the checked items.
 */
package app.autoscroll;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.AdapterCallback;

import com.garratec.autoscroll.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;

public final class BottomSheetSetupRunnable implements Runnable {
    public final MainActivity activity;
    public final AppListViewModel viewModel;
    public final RecyclerView recyclerView;
    public final EditText searchEdit;
    public final TextView emptyText;
    public final ProgressBar progressBar;

    public BottomSheetSetupRunnable(AppListViewModel viewModel, EditText searchEdit, ProgressBar progressBar, TextView emptyText, RecyclerView recyclerView ,MainActivity activity) {

        this.activity = activity;
        this.viewModel = viewModel;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
    }

    void runSetup() {
        R2.d_2 crashlytics = (R2.d_2) G2.h.c().b(R2.d_2.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        String crashlyticsMessage = ">>> " + "Handler for bottomSheet";
        crashlytics.a.c(crashlyticsMessage);

        // Starts `InstalledAppsLoader` under the activity's lifecycle scope, passing it the
        // activity and view model.
        O4.w_2.k(LifecycleOwnerKt.getLifecycleScope(activity), null, 0, new InstalledAppsLoader(activity, viewModel, null), 3);

        // Mark the apps that are already selected
        HashSet selectedPackages = new HashSet<>(activity.swipePoints);
        for (AppInfo app : (ArrayList<AppInfo>) activity.savedItems) {
            // Items whose package is not selected are explicitly set to unchecked, so stale check
            // marks from earlier state are reset.
            app.isChecked = selectedPackages.contains(app.packageName);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is also kept in `activity.updateHelper`, so other code holding the activity
        // can reach the adapter bound here.
        recyclerView.setAdapter(activity.updateHelper = new AppListAdapter(activity.savedItems, new AdapterCallback(3, activity)));
        searchEdit.addTextChangedListener(new AppSearchWatcher(activity, emptyText));
        Dialog dialog = activity.bottomSheetDialog;
        // A `Dialog` keeps one dismiss listener, so this replaces any listener set by an earlier
        // run.
        dialog.setOnDismissListener(new SearchDismissListener(searchEdit, activity));
        if (progressBar != null) {
            // 8 is `View.GONE`. It removes the spinner that the click handler made visible.
            progressBar.setVisibility(8);
        }

        // `emptyText` is dereferenced here without a null check, so this step needs it to be
        // non-null.
        emptyText.setVisibility(8);
    }

    @Override
    public void run() {
        runSetup();
    }
}
