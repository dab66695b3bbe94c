/*
 * A single test walks the whole app in order: main screen and sliders, the picker with search and
 * a checked app, Start with and without the accessibility setting, the service driving swipes over
 * a foreground app, then the menu, feedback and the close tooltip. Every activity and the service
 * share one application, so preferences and DataStore data saved by an earlier step are what later
 * open() calls restore and print. Each step prints a header and what it observes to stdout instead
 * of asserting, so the output is the result.
 */
package com.garratec.autoscroll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: plays Android's part and no more. It launches MainActivity as the launcher would,
 * stands in for the user's taps, the installed apps, the Settings switch and the system that
 * connects the accessibility service, and prints what the app shows. The main screen is written to
 * target/screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppLauncher {
    /**
     * One application for every activity built here, so saved data carries across open() calls.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launch() throws Exception {
        MainActivity activity = open();
        System.out.println("== Main screen");
        print(activity.binding.root);
        // The decor view gets a fixed size from @Config's w360dp-h720dp, and NATIVE graphics mode
        // makes draw render real pixels into the bitmap.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");

        System.out.println("== Interval slider to 3, speed slider to 6");
        // setValue notifies the sliders' change listeners with fromUser false, so the app's
        // reaction shows in the next print.
        activity.binding.intervalSlider.setValue(3f);
        activity.binding.speedSlider.setValue(6f);
        System.out.println("  " + activity.binding.scrollIntervalText.getText() + ", swipe ratio " + activity.swipeRatio);
        System.out.println("== Installed apps: Notes, Maps, Chrome (system), Settings (system)");
        // Installed after launch but before the tap, so these packages are present when the picker
        // opens.
        TestSupport.install(context, "com.example.notes", "Notes", false);
        TestSupport.install(context, "com.example.maps", "Maps", false);
        TestSupport.install(context, "com.android.chrome", "Chrome", true);
        TestSupport.install(context, "com.android.settings", "Settings", true);
        System.out.println("== Tap 'Add apps'");
        activity.binding.addAppsButton.performClick();
        idle();
        printRows(activity);
        EditText search = activity.bottomSheetDialog.findViewById(R.id.et_search_box);
        System.out.println("== Search 'NO'");
        search.setText("NO");
        printRows(activity);
        System.out.println("== Clear the search");
        search.setText("");
        printRows(activity);
        System.out.println("== Check Notes, close the sheet");
        RecyclerView list = activity.bottomSheetDialog.findViewById(R.id.rv_app_list);
        // Rows are Chrome, Maps, Notes (Settings, a system app, is left out), so row 2 is Notes.
        list.getChildAt(2).findViewById(R.id.checkBox).performClick();
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        activity.bottomSheetDialog.dismiss();
        idle();
        System.out.println("  " + activity.binding.selectedAppsText.getText());

        System.out.println("== Tap 'Start' without the permission");
        // The service is not yet listed as enabled, so Start is expected to show the snackbar
        // checked below.
        activity.binding.startButton.performClick();
        idle();
        System.out.println("  snackbar shown: " + isShown("Please Enable Accessibility Permission."));
        System.out.println("== The user turns the service on in Accessibility Settings");
        // The secure setting holds enabled services as "package/class" components; here it holds
        // only this app's service.
        Settings.Secure.putString(context.getContentResolver(), "enabled_accessibility_services",
                "com.garratec.autoscroll/com.garratec.autoscroll.SwipeAccessibilityService");
        // A new activity reads both the setting and the data the closed sheet saved, which the
        // next lines print.
        activity = open();
        System.out.println("  permission switch: " + (activity.binding.toggleSwitch.isChecked() ? "on" : "off"));
        System.out.println("  restored: " + activity.binding.scrollIntervalText.getText() + ", speed "
                + activity.binding.speedSlider.getValue() + ", " + activity.binding.selectedAppsText.getText()
                + ", apps " + activity.swipePoints);
        System.out.println("  saved in the DataStore: " + TestSupport.readUserData(context));
        System.out.println("== Tap 'Start', then OK");
        activity.binding.startButton.performClick();
        // The most recently shown dialog is the confirmation Start just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("  dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // Robolectric removes and returns the intent of the next pending startService call; it
        // carries the Service_Command extra.
        Intent command = shadowOf(activity).getNextStartedService();
        System.out.println("  service started with " + command.getSerializableExtra("Service_Command")
                + "; main screen finishing: " + activity.isFinishing());

        System.out.println("== The system connects the service and hands it the command");
        // The service is built from that intent and connected before startCommand runs, the same
        // order the system uses; startCommand(0, 1) means no flags and start id 1.
        ServiceController<SwipeAccessibilityService> controller =
                Robolectric.buildService(SwipeAccessibilityService.class, command).create();
        SwipeAccessibilityService service = controller.get();
        service.onServiceConnected();
        controller.startCommand(0, 1);
        idle();
        System.out.println("  overlay attached: " + service.floatingView.isAttachedToWindow()
                + ", visible: " + (service.floatingView.getVisibility() == View.VISIBLE));
        System.out.println("== Notes comes to the front");
        // The active window's root node is set before the window-state event fires, so the service
        // sees Notes in front when it reacts.
        AccessibilityNodeInfo window = AccessibilityNodeInfo.obtain();
        window.setPackageName("com.example.notes");
        shadowOf(service).setRootInActiveWindow(window);
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        System.out.println("  overlay visible: " + (service.floatingView.getVisibility() == View.VISIBLE));
        System.out.println("== Tap play, wait 10 s");
        service.floatingView.findViewById(R.id.play).performClick();
        // idleFor moves the fake clock 10 s and runs every delayed post due in that span, so a
        // self-reposting swipe runs once per delay within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        System.out.println("  swipes dispatched: " + shadowOf(service).getGesturesDispatched().size());
        System.out.println("== Tap pause, wait 10 s");
        // The same view is tapped again to pause; the next count shows whether swipes kept coming.
        service.floatingView.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        System.out.println("  swipes dispatched: " + shadowOf(service).getGesturesDispatched().size());

        System.out.println("== Back on the main screen: tap the menu");
        activity = open();
        activity.binding.settingsButton.performClick();
        // The popup created by the settings button; items print in menu order.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            System.out.println("  item: " + menu.getMenu().getItem(i).getTitle());
        }
        System.out.println("== Feedback: type and submit");
        // A fixed ANDROID_ID so any device id the submit reads is the same on every run.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0e2a");
        // Calls the menu's listener directly with the feedback item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.feedback_id));
        // getRootView climbs from the input to the sheet's window root, so the submit button
        // beside it can be found.
        View sheet = activity.bottomSheetDialogFeedback.findViewById(R.id.feedbackInput).getRootView();
        ((EditText) sheet.findViewById(R.id.feedbackInput)).setText("Scrolls my feed nicely");
        sheet.findViewById(R.id.feedbackSubmitBtn).performClick();
        idle();
        // The keys under which the submitted feedback document was stored.
        System.out.println("  stored by the Firestore stand-in: " + FirebaseFirestore.getInstance().documents.keySet());
        System.out.println("  snackbar 'Thank you for your feedback!' shown: " + isShown("Thank you for your feedback!"));
        System.out.println("== Tap 'Close' (item description)");
        activity.binding.closeButton.performClick();
        idle();
        System.out.println("  tooltip '" + activity.getString(R.string.item_one_desc) + "' shown: "
                + isShown(activity.getString(R.string.item_one_desc)));
    }

    /**
     * setup() creates, starts, resumes and shows a new activity; idle then lets its startup work
     * finish.
     */
    private MainActivity open() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Twenty rounds of draining the main looper with 10 ms real sleeps, about 200 ms, so results
     * posted back from background threads such as DataStore I/O arrive and run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static boolean isShown(String text) {
        return TestSupport.isShown(text);
    }


    /**
     * Only rows currently laid out print, each marked [x] or [ ] by its checkbox.
     */
    private static void printRows(MainActivity activity) {
        RecyclerView list = TestSupport.laidOutAppList(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  row: " + ((TextView) row.findViewById(R.id.appName)).getText()
                    + (((CompoundButton) row.findViewById(R.id.checkBox)).isChecked() ? " [x]" : " [ ]"));
        }
    }

    /**
     * Depth-first dump; an invisible or gone view hides its whole subtree.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print with an empty name; otherwise the short entry name, such as
        // "startButton".
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // CompoundButton is tested before TextView because it extends TextView and would otherwise
        // print without its on/off state.
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            System.out.println("  " + id + ": \"" + button.getText() + "\" " + (button.isChecked() ? "on" : "off"));
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + id + ": \"" + text.getText() + "\"" + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof Slider) {
            System.out.println("  " + id + ": " + ((Slider) view).getValue());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
