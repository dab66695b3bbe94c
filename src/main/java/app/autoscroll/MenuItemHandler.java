/*
 * Handles the popup menu's four items by id: share, rate, feedback and about. Each branch builds
 * its own intent or dialog from the activity, and a handled id returns true. The feedback branch
 * stores its new sheet in `activity.bottomSheetDialogFeedback`. It then passes the activity and
 * the sheet's views to `ActionClickListener`, `NonBlankTextWatcher` and `FeedbackSubmitListener`.
 */
package app.autoscroll;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garratec.autoscroll.MainActivity;
import com.garratec.autoscroll.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class MenuItemHandler implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public MenuItemHandler(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int id = item.getItemId();
        if(id == R.id.shreable_app_id){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");

            // The shared text comes from a string resource formatted with the app's package name.
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.send_redirect_url,"com.garratec.autoscroll"));
            intent.putExtra(Intent.EXTRA_TITLE, activity.getString(R.string.playstore_share_note));

            // If the thumbnail lookup throws, `clipData` stays null and the share goes ahead
            // without a preview image.
            ClipData clipData = null;
            try {
                // Lets the checked exceptions below be caught
                if (false) {
                    throw new FileNotFoundException();
                }
                Uri thumbnailUri = AppHelpers.shareThumbnailUri(activity);
                // `ClipData.newUri` takes its MIME type from the content resolver for this URI.
                clipData = ClipData.newUri(activity.getContentResolver(), null, thumbnailUri);
            } catch (FileNotFoundException e) {
                String message = e.getLocalizedMessage();
                AppHelpers.log(message == null ? "getClipDataThumbnail FileNotFoundException" : message);
            } catch (IOException e) {
                String message = e.getLocalizedMessage();
                AppHelpers.log(message == null ? "getClipDataThumbnail IOException" : message);
            }

            intent.setClipData(clipData);
            // This flag grants the receiving app read access to the URIs in the intent's
            // `ClipData`, which is how the thumbnail reaches the target.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share via"));

        }else if(id==R.id.rate_app_id){
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=com.garratec.autoscroll"));
            // `setPackage` limits the intent to the Play Store app. `resolveActivity` returns null
            // when that app cannot handle it, and the web URL is opened instead.
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.garratec.autoscroll")));
            }
        }else if(id==R.id.feedback_id){
            Resources resources = activity.getResources();
            int navigationBarHeight = 0;
            // `getIdentifier` returns 0 when the system dimension is absent. `navigationBarHeight`
            // then stays 0 for the submit listener.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(resourceId);
            }

            // Show feedback dialog
            activity.bottomSheetDialogFeedback = new BottomSheetDialog(activity);
            View feedbackView = activity.getLayoutInflater().inflate(R.layout.feedback_alert, null);
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            // The peek height is 88% of the screen. For example, a 2000 px tall display gives
            // `(int)(2000 * 0.88)` = 1760 px, so the sheet opens almost full height.
            int height = (int) (displayMetrics.heightPixels * 0.88);
            activity.bottomSheetDialogFeedback.getBehavior().setPeekHeight(height);

            ImageView closeButton = (ImageView)feedbackView.findViewById(R.id.cancelBottomSheetDialog);
            EditText feedbackInput = (EditText)feedbackView.findViewById(R.id.feedbackInput);
            Button submitButton = (Button)feedbackView.findViewById(R.id.feedbackSubmitBtn);
            ProgressBar loaderFeddback = (ProgressBar)feedbackView.findViewById(R.id.loaderFeddback);

            // The sheet's views are found before `setContentView`, because `findViewById` runs on
            // the inflated view itself rather than on the dialog.
            activity.bottomSheetDialogFeedback.setContentView(feedbackView);

            Dialog dialog = activity.bottomSheetDialogFeedback;
            dialog.show();

            // `ActionClickListener` mode 0 is attached to the close icon.
            closeButton.setOnClickListener(new ActionClickListener(activity, 0));
            // The watcher is given the submit button, tying that button to the input's text
            // changes.
            feedbackInput.addTextChangedListener(new NonBlankTextWatcher(submitButton));
            submitButton.setOnClickListener(
                    new FeedbackSubmitListener(feedbackInput, activity, loaderFeddback, feedbackView,  navigationBarHeight)
            );

        }else if(id==R.id.about_id) {
            Dialog customDialog = new Dialog(activity);
            // `requestWindowFeature` must come before `setContentView`, or the framework throws.
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = customDialog.getWindow();
            if (dialogWindow != null) {
                // The transparent window background leaves only the inflated layout's own drawing
                // visible.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            Window layoutWindow = customDialog.getWindow();
            if (layoutWindow != null) {
                // `WRAP_CONTENT` in both directions sizes the window to the about layout instead
                // of the default dialog width.
                layoutWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            View customView = LayoutInflater.from(activity).inflate(R.layout.about_alert, null);
            customDialog.setContentView(customView);
            TextView titleText = (TextView) customView.findViewById(R.id.alertTitle);
            // This is a literal version string, separate from the "1.4(6)" in `FeedbackReport`.
            String appVersion = "1.4";
            String titleString = activity.getResources().getString(R.string.appVersionCode, appVersion);
            titleText.setText(titleString);
            customDialog.show();
        } else {
            // Returning false tells `PopupMenu` the item was not consumed.
            return false;
        }
        return true;
    }
}
