/*
 * Handles a tap on the add-apps button. It logs a breadcrumb, blocks repeat taps for 400 ms, shows
 * the activity's bottom sheet and empties `activity.savedItems`. It then shows the spinner and a
 * wait message and posts a `BottomSheetSetupRunnable` to the main looper. Because of that post,
 * the list setup runs on a later main-thread pass, after the current click handling has returned.
 */
package app.autoscroll;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garratec.autoscroll.MainActivity;
import com.garratec.autoscroll.R;

public final class AddAppsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final AppListViewModel viewModel;
    public final RecyclerView recyclerView;
    public final EditText searchEdit;

    public AddAppsClickListener(AppListViewModel viewModel, EditText searchEdit, ProgressBar progressBar,TextView emptyText, RecyclerView recyclerView, MainActivity activity) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.viewModel = viewModel;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
    }

    @Override
    public void onClick(View view) {
        // The component lookup comes back null when nothing is registered for that class. The
        // click then fails with a `NullPointerException` before any view is touched.
        R2.d_2 crashlytics = (R2.d_2) G2.h.c().b(R2.d_2.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        String crashlyticsMessage = ">>> " + "Add apps btn clicked";
        crashlytics.a.c(crashlyticsMessage);

        if (view != null) {
            // Disable the button briefly against repeated taps
            view.setEnabled(false);
            // `ViewActionRunnable` mode 0 calls `setEnabled(true)` on the same view. A second tap
            // within 400 ms therefore hits a disabled button and is ignored.
            view.postDelayed(new ViewActionRunnable(view,0), 400L);
        }

        Dialog dialog = activity.bottomSheetDialog;
        dialog.show();
        // This clears the same list object that `BottomSheetSetupRunnable` later marks and hands
        // to the adapter.
        activity.savedItems.clear();
        if (progressBar != null) {
            // 0 is `View.VISIBLE`. The spinner stays up until the posted setup hides it with
            // `GONE`.
            progressBar.setVisibility(0);
        }

        if (emptyText != null) {
            emptyText.setText(activity.getResources().getString(R.string.please_wait_and_auto_scroll));
        }

        if (emptyText != null) {
            // The wait text stays visible until `runSetup` hides it, which happens after the
            // posted runnable runs.
            emptyText.setVisibility(0);
        }

        (new Handler(Looper.getMainLooper())).post(new BottomSheetSetupRunnable(viewModel, searchEdit, progressBar, emptyText, recyclerView,activity));
    }
}
