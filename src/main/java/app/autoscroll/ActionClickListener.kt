/*
 * Routes one click handler per integer mode, so a single listener class serves several buttons on
 * MainActivity. Mode 0 closes the feedback bottom sheet. Mode 1 starts the swipe service only
 * after accessibility, app-selection and first-run checks pass. Mode 2 opens the share popup menu,
 * and the remaining modes show tooltips. The mode is fixed when the listener is built, so each
 * view needs its own instance.
 */
package app.autoscroll

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
import com.garratec.autoscroll.MainActivity
import com.garratec.autoscroll.R
import com.google.android.material.snackbar.Snackbar

/**
 * mode picks the branch in onClick. Any value other than 0 to 4, including negatives, takes the
 * else branch and shows the third tooltip.
 */
class ActionClickListener(
    val activity: MainActivity,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.bottomSheetDialogFeedback.dismiss()
            1 -> {
                val resources = activity.resources
                // The navigation bar height is looked up by name. getIdentifier returns 0 when the
                // dimension is absent, so navHeight becomes 0 and the snackbars get no extra
                // bottom margin.
                val resourceId =
                    resources.getIdentifier("navigation_bar_height", "dimen", "android")
                val navHeight =
                    if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
                with(activity) {
                    // isEnabled is re-read from preferences on every click, so the checks below
                    // use the current global-scroll setting rather than a stale one.
                    isEnabled = PreferencesHelper.isGlobalScrollEnabled(this@with)
                    // The checks run in priority order: accessibility permission first, then app
                    // selection, then the one-time explanation dialog, and only then the service
                    // start. App selection is required only when global scroll is off and
                    // swipePoints is empty.
                    if (!isAccessibilityServiceEnabled()) {
                        blinkView(binding.cvAccessibility)
                        val snack = Snackbar.make(
                            binding.snackbarAnchor,
                            "Please Enable Accessibility Permission.",
                            Snackbar.LENGTH_SHORT
                        )
                        val view = snack.view
                        // The as cast throws ClassCastException unless the snackbar view has
                        // FrameLayout params. The margin equal to the navigation bar height keeps
                        // the snackbar above that bar.
                        val params = view.layoutParams as FrameLayout.LayoutParams
                        params.bottomMargin = navHeight
                        view.layoutParams = params
                        snack.show()
                    } else if (!isEnabled && swipePoints.isEmpty()) {
                        blinkView(binding.cvButtons)
                        val snack = Snackbar.make(
                            binding.snackbarAnchor,
                            "Please Select an application.",
                            Snackbar.LENGTH_SHORT
                        )
                        val view = snack.view
                        val params = view.layoutParams as FrameLayout.LayoutParams
                        params.bottomMargin = navHeight
                        view.layoutParams = params
                        snack.show()
                    } else if (PreferencesHelper.getPrefs(this@with)
                            .getBoolean("flag_key", true)
                    ) {
                        // flag_key defaults to true, so the first click that passes both checks
                        // shows the dialog. The flag is cleared before the dialog is shown, so
                        // later clicks go straight to startSwipeService. This first click never
                        // calls startSwipeService itself.
                        val editor =
                            PreferencesHelper.getPrefs(this@with).edit()
                        editor.putBoolean("flag_key", false)
                        editor.apply()
                        // The second text depends on isEnabled: the auto scroll mode message when
                        // global scroll is on, and the max scroll mode message otherwise.
                        AppHelpers.showDialog(
                            this@with, getString(R.string.auto_scroll_allow_message),
                            if (isEnabled) getString(R.string.auto_scroll_mode_message) else getString(
                                R.string.max_scroll_mode_message
                            ),
                            MainActivityLambda(this@with, 4),
                            PackageFilterLambda.DIALOG_ACTION_1
                        )
                    } else {
                        startSwipeService()
                    }
                }
            }
            2 -> {
                // The popup is anchored to the clicked view and aligned to its end edge.
                // MenuItemHandler handles the item clicks.
                val menu = PopupMenu(activity, v, Gravity.END, 0, R.style.PopupMenuStyle)
                menu.menuInflater.inflate(R.menu.share_menu, menu.menu)
                menu.setOnMenuItemClickListener(MenuItemHandler(activity))
                menu.show()
            }

            // Modes 3 and 4 and the fallback differ only in which string resource is shown as a
            // tooltip over the clicked view.
            3 -> AppHelpers.showTooltip(
                activity,
                v,
                activity.resources.getString(R.string.item_one_desc)
            )
            4 -> AppHelpers.showTooltip(
                activity,
                v,
                activity.resources.getString(R.string.item_two_desc)
            )
            else -> AppHelpers.showTooltip(
                activity,
                v,
                activity.resources.getString(R.string.item_three_desc)
            )
        }
    }
}
