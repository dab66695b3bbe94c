/*
 * Configures and launches an accessibility-driven auto-swipe service from a single portrait
 * screen. onCreate resets stored preferences when the saved version code is missing or below 6,
 * counts app opens, registers the update-flow launcher and wires every control to small handler
 * classes that receive this activity and an index. onResume re-syncs the main toggle with the
 * system's enabled accessibility services and queries update info again, while onStart rebuilds
 * the app-list adapter from a data flow. startSwipeService packs the swipe fields into a
 * SwipeData, persists it, hands it to the service and closes the activity, so the fields must hold
 * their final values before it runs.
 */
package com.garratec.autoscroll

import app.autoscroll.ActionClickListener
import app.autoscroll.ActivityResultHandler
import app.autoscroll.AddAppsClickListener
import app.autoscroll.AppHelpers
import app.autoscroll.AppInfo
import app.autoscroll.AppListAdapter
import app.autoscroll.AppListViewModel
import app.autoscroll.BackPressedHandler
import app.autoscroll.CheckedChangeHandler
import app.autoscroll.FunctionConsumer
import app.autoscroll.MainActivityLambda
import app.autoscroll.PreferencesHelper
import app.autoscroll.RemoteConfigFetchListener
import app.autoscroll.SwipeData
import app.autoscroll.TouchListener
import app.autoscroll.UserDataCollector
import app.autoscroll.UserPrefs
import app.autoscroll.VibratingSliderListener
import callback.AdapterCallback
import databinding.ActivityMainBinding
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Controls are bound in onCreate, so the lateinit binding, userManager and reviewManager exist
 * only after onCreate has run; onStart and onResume rely on that order.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var swipeData: SwipeData
    /**
     * Nullable, unlike swipeData, so it can be read before any SwipeData has been built.
     */
    var savedSwipeData: SwipeData? = null
    lateinit var bottomSheetDialogFeedback: BottomSheetDialog

    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Nullable, unlike bottomSheetDialog, so it may stay unset for the activity's whole life.
     */
    var secondBottomSheetDialog: BottomSheetDialog? = null
    @JvmField
    var updateHelper: AppListAdapter? = null
    @JvmField
    var counter: Int = defaultFlag
    lateinit var userManager: UserPrefs

    @JvmField
    var isAwaitingResult: Boolean = false
    lateinit var reviewManager: ReviewManager
    @JvmField
    var appUpdateManager: AppUpdateManager? = null

    var isAwaitingSettings: Boolean = false
    var isEnabled: Boolean = false
    @JvmField
    var retryCount: Int = defaultFlag
    @JvmField
    var activityLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    val serviceCommandKey = "Service_Command"
    /**
     * Default settings packed into SwipeData by startSwipeService: an interval of 6000 ms (6 s), a
     * ratio of 0.7 and a count of 4, with swipePoints starting empty.
     */
    @JvmField
    var scrollIntervalMs: Long = 6000
    @JvmField
    var swipeRatio: Double = 0.7
    @JvmField
    var swipeCount: Int = 4
    @JvmField
    var swipePoints = arrayListOf<String>()
    @JvmField
    val savedItems = arrayListOf<AppInfo>()
    private var observeJob: Job? = null

    val fullAlpha = 1f
    val dimAlpha = 0.2f

    @JvmField
    val consentStore = UserPrefs()

    @JvmField
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Fades the view from alpha 1 to 0.2 over 140 ms and back; repeatCount 3 with REVERSE gives
     * four passes (down, up, down, up), so the view ends fully opaque after 560 ms.
     */
    fun blinkView(view: View) {
        ObjectAnimator.ofFloat(view, "alpha", fullAlpha, dimAlpha).apply {
            duration = 140
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 3
            start()
        }
    }

    /**
     * A null appUpdateManager, as before onCreate assigns it, skips the query silently.
     */
    fun checkForAppUpdate() {
        appUpdateManager?.let { manager ->
            val appUpdateInfoTask = manager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener(FunctionConsumer(MainActivityLambda(this, 1), 1))
        }
    }

    /**
     * Substring match on the colon-separated list of enabled services; a null setting, as when
     * none was ever enabled, yields false.
     */
    fun isAccessibilityServiceEnabled(): Boolean {
        val accessibilityEnabled = Settings.Secure.getString(contentResolver, "enabled_accessibility_services")
        return accessibilityEnabled?.contains("com.garratec.autoscroll.SwipeAccessibilityService") == true
    }

    fun startSwipeService() {
        scrollIntervalMs.let { scrollInterval ->
            swipeRatio.let { ratio ->
                swipeCount.let { count ->
                    val points = swipePoints
                    // The nested let calls only rename the fields; the SwipeData is built from
                    // their values at this moment.
                    val data = SwipeData(
                        scrollInterval,
                        ratio,
                        count,
                        points
                    )
                    // Stored in the field before the Intent is built below, because putExtra reads
                    // swipeData and a lateinit field that was never set would throw.
                    this@MainActivity.swipeData = data
                    val json = Gson().toJson(data)
                    // Saving runs in a coroutine, so it is not awaited before the service starts
                    // or finish() is called.
                    lifecycleScope.launch {
                        PreferencesHelper.saveSwipeData(this@MainActivity, data, json)
                    }
                }
            }
        }
        val serviceIntent = Intent(this, SwipeAccessibilityService::class.java)
        serviceIntent.putExtra(serviceCommandKey, swipeData)
        startService(serviceIntent)

        // Closes this screen right after handing the settings to the service.
        finish()
    }

    fun openAccessibilitySettings(showToast: Boolean) {
        // The flattened component name "package/fully.qualified.ClassName" is sent under the
        // fragment-args key both as a plain extra and inside a Bundle.
        val flatComponentName = "$packageName/${SwipeAccessibilityService::class.java.name}"

        val fragmentArgs = Bundle()
        fragmentArgs.putString(":settings:fragment_args_key", flatComponentName)

        val intent = Intent("android.settings.ACCESSIBILITY_SETTINGS")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(":settings:fragment_args_key", flatComponentName)
        intent.putExtra(":settings:show_fragment_args", fragmentArgs)

        // If startActivity throws, as when no activity handles the action, the toast is skipped
        // and the message only goes to the Crashlytics log.
        try {
            startActivity(intent)
            if (showToast) {
                Toast
                    .makeText(
                        this@MainActivity,
                        resources.getString(
                            R.string.txt_tip_accessibility_permission,
                            resources.getString(R.string.txt_app_name)
                        ),
                        Toast.LENGTH_LONG
                    )
                    .show()
            }
        } catch (e: Exception) {
            "Exception => ${e.message}".also {
                FirebaseCrashlytics.getInstance().log(">>> $it")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        binding = ActivityMainBinding.bind(view)
        val contentView = binding.root
        setContentView(contentView)
        AppHelpers.log("onCreate")
        // Locks the screen to portrait on every create.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen's decor bounds.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java) as Vibrator

        val viewModel = ViewModelProvider(this)[AppListViewModel::class.java]
        userManager = UserPrefs(this)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        reviewManager = ReviewManagerFactory.create(this)

        val manager = userManager
        val sharedPrefs = PreferencesHelper.getPrefs(this@MainActivity)
        // -1 marks a missing key; the when below treats it like an older version.
        val storedVersionCode = sharedPrefs.getInt("version_code", -1)
        val crashlytics = FirebaseCrashlytics.getInstance()

        when {
            // First time install or no version code stored
            storedVersionCode == -1 -> {
                "No version code stored or app was updated, clearing old data".also {
                    // Both reset branches do the same work: wipe the stored preferences, clear
                    // user data in a background scope, then store version code 6, so later
                    // launches take the else branch.
                    crashlytics.log(">>> $it")
                }
                // Clear old data
                PreferencesHelper.getPrefs(this).edit { clear() }
                PreferencesHelper.scope.launch { manager.clearUserData() }
                // The version write comes after the clear in code order, so the clear does not
                // erase the newly saved version.
                sharedPrefs.edit { putInt("version_code", 6) }
            }
            // App was updated (version code changed)
            6 > storedVersionCode -> {
                "No version code stored or app was updated, clearing old data".also {
                    crashlytics.log(">>> $it")
                }
                // Clear old data
                PreferencesHelper.getPrefs(this).edit { clear() }
                PreferencesHelper.scope.launch { manager.clearUserData() }
                sharedPrefs.edit { putInt("version_code", 6) }
            }
            else -> {
                "version code must be same".also {
                    crashlytics.log(">>> $it")
                }
            }
        }

        // Read-increment-write of the launch counter: a stored 9 becomes 10, and the value read
        // back here is what the every-tenth-open check below uses.
        val useAppCount = PreferencesHelper.getPrefs(this).getInt("app_count", defaultFlag) + 1
        PreferencesHelper.getPrefs(this).edit {
            putInt("app_count", useAppCount)
        }
        val appOpenCount = PreferencesHelper.getPrefs(this).getInt("app_count", 0)

        isEnabled = PreferencesHelper.isGlobalScrollEnabled(this@MainActivity)

        // Registered in onCreate because activity result launchers must be registered before the
        // activity reaches STARTED.
        activityLauncher = registerForActivityResult(
            StartIntentSenderForResult(),
            ActivityResultHandler(0, this)
        )
        checkForAppUpdate()

        bottomSheetDialog = BottomSheetDialog(this@MainActivity)
        val sheetView = layoutInflater.inflate(R.layout.dialog_bottom_sheet, null)
        val size = resources.displayMetrics
        val screenHeight = size.heightPixels
        // The sheet peeks at 88% of the screen height; on a 2000 px display that is (2000 *
        // 0.88).toInt() = 1760 px.
        val maxHeight = (screenHeight * 0.88).toInt()
        bottomSheetDialog.behavior.peekHeight = maxHeight
        val appListRecyclerView = sheetView.findViewById<RecyclerView>(R.id.rv_app_list)
        val searchBox = sheetView.findViewById<EditText>(R.id.et_search_box)
        val emptyList = sheetView.findViewById<TextView>(R.id.txt_empty_list)
        val progress = sheetView.findViewById<ProgressBar>(R.id.button_progress)
        bottomSheetDialog.setContentView(sheetView)

        // Only on every tenth open: counts 10, 20, 30 pass, while 11 gives a remainder of 1 and is
        // skipped.
        if (appOpenCount.rem(10) == 0) {
            val consentCallback = MainActivityLambda(this, 0)
            // Use the cached flag when present, otherwise fetch it first
            val cachedFlag = consentStore.cache
            // With a cached value the callback runs at once; otherwise it runs from the fetch's
            // completion listener, later and off this call.
            if (cachedFlag != null) {
                consentCallback(cachedFlag)
            } else {
                (consentStore.store as G3.d_2).a().task
                    .addOnCompleteListener(RemoteConfigFetchListener(consentStore, consentCallback, 1))
            }
            AppHelpers.log("app opened $appOpenCount times")
        }

        // Each ActionClickListener gets this activity and an index, which chooses the action it
        // takes.
        binding.settingsButton.setOnClickListener(ActionClickListener(this, 2))
        binding.closeButton.setOnClickListener(ActionClickListener(this, 3))
        binding.backButton.setOnClickListener(ActionClickListener(this, 4))
        binding.addButton.setOnClickListener(ActionClickListener(this, 5))

        // Toggle switch
        binding.toggleSwitch.setOnTouchListener(TouchListener(0, this))
        // The touch listener and the checked-change handler are both attached to the same toggle.
        binding.toggleSwitch.setOnCheckedChangeListener(CheckedChangeHandler(vibrator, this, 1))

        // Speed slider
        binding.speedSlider.addOnChangeListener(VibratingSliderListener(vibrator, this, 1))

        // Interval slider
        binding.intervalSlider.addOnChangeListener(VibratingSliderListener(vibrator, this, 0))

        binding.secondToggle.setOnCheckedChangeListener(CheckedChangeHandler(vibrator, this, 0))

        binding.startButton.setOnClickListener(ActionClickListener(this, 1))
        binding.addAppsButton.setOnClickListener(
            AddAppsClickListener(
                viewModel,
                searchBox,
                progress,
                emptyList,
                appListRecyclerView,
                this@MainActivity
            )
        )
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least STARTED.
        onBackPressedDispatcher.addCallback(this, BackPressedHandler(this))

        // Set after the listener is attached, so the change handler may run when this value
        // differs from the switch's current state.
        binding.secondToggle.isChecked = isEnabled
    }

    override fun onResume() {
        super.onResume()
        "onResume".also {
            FirebaseCrashlytics.getInstance().log(">>> $it")
        }

        // Both wait flags are cleared on every return to the foreground, whatever screen was
        // opened before.
        isAwaitingResult = false
        isAwaitingSettings = false
        // Reflects the real system setting, so a service enabled or disabled in Settings shows
        // correctly when the user returns.
        binding.toggleSwitch.isChecked = isAccessibilityServiceEnabled()
        appUpdateManager?.let { manager ->
            val appUpdateInfoTask = manager.appUpdateInfo
            // Update info is requested on every resume, with a different lambda index than the one
            // used in checkForAppUpdate.
            appUpdateInfoTask.addOnSuccessListener(FunctionConsumer(MainActivityLambda(this, 7), 0))
        }
    }

    override fun onStart() {
        super.onStart()
        "onStart".also {
            FirebaseCrashlytics.getInstance().log(">>> $it")
        }
        "observeData".also {
            FirebaseCrashlytics.getInstance().log(">>> $it")
        }
        // collectLatest drops an unfinished build when a newer list arrives, so only the latest
        // list becomes the adapter. The previous start's collector is cancelled, so only one runs.
        observeJob?.cancel()
        // launchWhenStarted suspends the collector while the activity is below STARTED and resumes
        // it on return.
        observeJob = lifecycleScope.launchWhenStarted {
            UserDataCollector.aggregatedFlow(this@MainActivity).collectLatest { fullList ->
                updateHelper = AppListAdapter(fullList, AdapterCallback(3, this@MainActivity))
            }
        }
    }

    companion object {
        /**
         * Zero start value for counter, retryCount and the app_count fallback when no count is
         * stored.
         */
        const val defaultFlag = 0
    }

}
