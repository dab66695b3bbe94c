/*
 * Checks the actions behind the main screen's settings popup menu and the feedback bottom sheet.
 * Before each test the stored version code is set to 6 so startup treats this as a repeat open;
 * the activity is then built, its settings button clicked, and the popup that opens is kept.
 * choose() fires that popup's item listener directly and drains the main looper, so started
 * activities and dialogs are recorded by the time it returns. The feedback test switches the
 * network state through the ConnectivityManager shadow and reads what was written from the
 * Firestore instance's documents map.
 */
package com.garratec.autoscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import app.autoscroll.FeedbackReport;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MenuAndFeedbackTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private PopupMenu menu;

    @Before
    public void openTheMenu() {
        // A matching version code keeps startup from running its first-open wipe here.
        context.getSharedPreferences("MyPrefs", 0).edit().putInt("version_code", 6).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.settingsButton.performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
    }

    /**
     * Looks the item up by id and passes it to the popup's registered listener, as a tap would,
     * then idles so the outcome is visible to the assertions.
     */
    private void choose(int itemId) {
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuSharesRatesAndShowsTheVersion() {
        Menu items = menu.getMenu();
        // The four items are expected in this order, at indexes 0 to 3.
        assertEquals("Share Rate Feedback About", items.getItem(0).getTitle() + " " + items.getItem(1).getTitle()
                + " " + items.getItem(2).getTitle() + " " + items.getItem(3).getTitle());

        // Share wraps an ACTION_SEND in a chooser; the inner intent carries text, a title and an
        // android.resource URI in its clip data, and its flags equal exactly the read-URI grant.
        choose(R.id.shreable_app_id);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Try Auto Scroll: https://play.google.com/store/apps/details?id=com.garratec.autoscroll",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Share Auto Scroll", share.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("android.resource", share.getClipData().getItemAt(0).getUri().getScheme());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags());

        // With nothing registered to handle the market intent, Rate falls back to a web URL; after
        // a resolver is registered for that exact intent, the same choice opens the market: URI
        // instead.
        choose(R.id.rate_app_id);
        assertEquals("https://play.google.com/store/apps/details?id=com.garratec.autoscroll",
                shadowOf(activity).getNextStartedActivity().getDataString());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        Intent market = new Intent(Intent.ACTION_VIEW).setPackage("com.android.vending")
                .setData(android.net.Uri.parse("market://details?id=com.garratec.autoscroll"));
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(market, store);
        choose(R.id.rate_app_id);
        assertEquals("market://details?id=com.garratec.autoscroll", shadowOf(activity).getNextStartedActivity().getDataString());

        // About shows a dialog whose text includes the version name.
        choose(R.id.about_id);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestSupport.isShown("Version 1.4"));
    }

    @Test
    public void feedbackIsSentOnlyWhenOnlineAndThanksTheUser() {
        choose(R.id.feedback_id);
        // The sheet's root view is reached through the input field so the button and progress bar
        // are found in the same hierarchy.
        View sheet = activity.bottomSheetDialogFeedback.findViewById(R.id.feedbackInput).getRootView();
        EditText input = sheet.findViewById(R.id.feedbackInput);
        Button submit = sheet.findViewById(R.id.feedbackSubmitBtn);
        // Submit starts disabled and stays so for whitespace-only input, drawn at alpha 0.2; any
        // non-blank text enables it at full alpha.
        assertFalse(submit.isEnabled());
        input.setText("  \n ");
        assertFalse(submit.isEnabled());
        assertEquals(0.2f, submit.getAlpha(), 0f);
        input.setText("Scrolls well");
        assertTrue(submit.isEnabled());
        assertEquals(1f, submit.getAlpha(), 0f);

        // With no active network, submitting must show the offline message and leave the sheet
        // open.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.isShown("No internet connection. Please try again later."));
        assertTrue(activity.bottomSheetDialogFeedback.isShowing());
        // Clearing the documents after the offline attempt means the size check below counts only
        // the online submission; the device id is set so the report's deviceId can be compared.
        Map<String, Object> documents = FirebaseFirestore.getInstance().documents;
        documents.clear();
        android.provider.Settings.Secure.putString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f1c0e2a");

        // A connected Wi-Fi network lets the second click go through.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                        android.net.NetworkInfo.State.CONNECTED));
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Expects exactly one document under feedback/ with a 20-character alphanumeric id,
        // holding the message, the device id and the version name with the version code in
        // parentheses; the form then clears, hides its loader, closes and thanks the user.
        assertEquals(1, documents.size());
        String path = documents.keySet().iterator().next();
        assertTrue(path, path.matches("feedback/[A-Za-z0-9]{20}"));
        FeedbackReport report = (FeedbackReport) documents.get(path);
        assertEquals("Scrolls well", report.message);
        assertEquals("5f1c0e2a", report.deviceId);
        assertEquals("1.4(6)", report.appVersion);
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, ((ProgressBar) sheet.findViewById(R.id.loaderFeddback)).getVisibility());
        assertFalse(activity.bottomSheetDialogFeedback.isShowing());
        assertTrue(TestSupport.isShown("Thank you for your feedback!"));
    }

    @Test
    public void eachItemButtonShowsItsDescription() {
        // Each of these buttons shows its own description text when tapped.
        activity.binding.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.isShown("Closes the floating controls."));
        activity.binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.isShown("Opens this app again."));
        activity.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.isShown("Starts or pauses scrolling."));
    }
}
