/*
 * Robolectric tests of the app-picker bottom sheet opened by the Add apps button, plus one
 * image-decoder helper. Setup writes preferences and installs a mix of user and system packages
 * before the activity exists, pre-chooses Notes, and opens the sheet. Each test then drives the
 * sheet's checkboxes, search box or dismissal and checks the rows, toasts, counts and the
 * SwipeData saved to the DataStore.
 */
package com.garratec.autoscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.autoscroll.AppInfo;
import app.autoscroll.SwipeData;
import app.text.ImageTextHelper;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppChoiceTest {
    /**
     * The same application context the activity uses, so preferences written here are the ones the
     * activity reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;


    /**
     * Stored data and version_code are written, and packages installed, before the activity is
     * built so its startup sees them.
     */
    @Before
    public void openTheSheet() throws InterruptedException {
        TestSupport.saveUserData(context, null);
        context.getSharedPreferences("MyPrefs", 0).edit().putInt("version_code", 6).commit();
        TestSupport.install(context, "com.example.notes", "Notes", false);
        TestSupport.install(context, "com.example.apple", "apple", false);
        TestSupport.install(context, "com.example.zoom", "Zoom", false);
        TestSupport.install(context, "com.android.chrome", "Chrome", true);
        TestSupport.install(context, "com.google.android.gm", "Gmail", true);
        TestSupport.install(context, "com.google.android.youtube", "YouTube", true);
        TestSupport.install(context, "com.android.settings", "Settings", true);
        TestSupport.install(context, "com.google.android.ims", "Carrier Services", false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // updateHelper becomes non-null only after startup work finishes, so the test waits before
        // touching activity state.
        TestSupport.waitUntil(() -> activity.updateHelper != null);
        // Adding Notes here, before the sheet opens, is what makes Notes the checked row 2
        // asserted below.
        activity.swipePoints.add("com.example.notes");
        activity.binding.addAppsButton.performClick();
        // Runs the queued main-thread work so the sheet shows and its list fills.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only children currently laid out count, in list order.
     */
    private List<String> shownNames() {
        RecyclerView list = TestSupport.laidOutAppList(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.appName)).getText().toString());
        }
        return names;
    }

    /**
     * Child positions equal adapter positions only while the list is unscrolled, which holds in
     * these tests.
     */
    private CheckBox checkBoxOf(int row) {
        RecyclerView list = activity.bottomSheetDialog.findViewById(R.id.rv_app_list);
        return list.getChildAt(row).findViewById(R.id.checkBox);
    }

    /**
     * Uppercase labels sort before lowercase "apple", so row 2 is Notes (chosen in setup) and row
     * 4 is Zoom.
     */
    @Test
    public void addAppsListsUserAppsAndTheThreeKeptOnesByLabelWithChosenOnesChecked() throws InterruptedException {
        assertTrue(activity.bottomSheetDialog.isShowing());
        // Own package, other system apps and com.google.android.ims are left out; labels sort
        // case-sensitively.
        assertEquals(Arrays.asList("Chrome", "Gmail", "Notes", "YouTube", "Zoom", "apple"), shownNames());
        assertTrue(checkBoxOf(2).isChecked());
        RecyclerView list = activity.bottomSheetDialog.findViewById(R.id.rv_app_list);
        android.widget.ImageView icon = list.getChildAt(2).findViewById(R.id.appIcon);
        // Icons arrive asynchronously, so the test polls until Notes' icon is set.
        TestSupport.waitUntil(() -> icon.getDrawable() != null);
        assertFalse(checkBoxOf(4).isChecked());

        checkBoxOf(4).performClick();
        assertEquals("Zoom selected", ShadowToast.getTextOfLatestToast());
        // Index 4 of savedItems matching row 4 shows the backing list keeps the displayed order
        // when the search is empty.
        assertTrue(activity.savedItems.get(4).isChecked);
    }

    @Test
    public void searchMatchesPartOfTheNameInAnyCaseAndSaysWhenNothingMatches() {
        EditText search = activity.bottomSheetDialog.findViewById(R.id.et_search_box);
        TextView empty = activity.bottomSheetDialog.findViewById(R.id.txt_empty_list);

        // "OU" matches "YouTube" as a case-insensitive substring and no other label.
        search.setText("OU");
        assertEquals(Arrays.asList("YouTube"), shownNames());
        assertEquals(View.GONE, empty.getVisibility());

        search.setText("xyz");
        assertEquals(Arrays.asList(), shownNames());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No apps found.", empty.getText().toString());

        // An empty query shows all six rows again.
        search.setText("");
        assertEquals(6, shownNames().size());
    }

    @Test
    public void closingTheSheetCountsAndSavesTheCheckedApps() throws InterruptedException {
        // Lays the list out first so row 0 exists to click.
        shownNames();
        // Row 0 is Chrome; with Notes already chosen this makes two apps.
        checkBoxOf(0).performClick();
        EditText search = activity.bottomSheetDialog.findViewById(R.id.et_search_box);
        // A filter typed before dismissing lets the test check that dismissal clears the box.
        search.setText("zz");

        activity.bottomSheetDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", search.getText().toString());
        assertEquals("Selected apps: 2", activity.binding.selectedAppsText.getText().toString());
        // Chrome comes before Notes although Notes was chosen first, so the order follows the
        // list, not the clicks.
        assertEquals(Arrays.asList("com.android.chrome", "com.example.notes"), activity.swipePoints);
        // Interval, ratio and level are left untouched by this test; only the app list changes.
        SwipeData expected = new SwipeData(6000, 0.7, 4, Arrays.asList("com.android.chrome", "com.example.notes"));
        assertEquals(expected, activity.swipeData);
        // The DataStore write finishes off the main thread, so the check polls until the stored
        // string equals Gson's JSON of expected; InterruptedException is wrapped so the lambda
        // throws no checked exception.
        TestSupport.waitUntil(() -> {
            try {
                return new Gson().toJson(expected).equals(TestSupport.readUserData(context));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void sharedMemoryAllocatorHelperPicksSharedMemory() throws Exception {
        // A one-slot array lets the lambda write back; -1 matches no ALLOCATOR_ constant, so the
        // assert fails if the listener never ran.
        int[] allocator = {-1};
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getResources(), R.drawable.ic_add),
                (decoder, info, source) -> {
                    // The header-decoded listener is the only point where a decoder's allocator
                    // can be set.
                    ImageTextHelper.setSharedMemoryAllocator(decoder);
                    allocator[0] = decoder.getAllocator();
                });
        assertEquals(ImageDecoder.ALLOCATOR_SHARED_MEMORY, allocator[0]);
    }
}
