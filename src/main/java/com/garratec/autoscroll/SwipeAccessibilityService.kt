/*
 * Runs an accessibility service that puts a floating control overlay on screen and shows or hides
 * it according to the foreground app, the screen lock state and a global preference.
 * onServiceConnected builds the window manager, the inflated view and the layout params.
 * onStartCommand then stores the swipe data from the intent and attaches the overlay through
 * initializeFloatingView, so that order is required. Accessibility events and screen state changes
 * toggle or detach the overlay, and hiding it for an unlisted app or a locked screen also stops
 * the scroll runnable queued on mainHandler. A screen-state receiver built with this service is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.garratec.autoscroll

import app.autoscroll.BackCompat
import app.autoscroll.ClickDispatcher
import app.autoscroll.ScreenStateReceiver
import app.autoscroll.PreferencesHelper
import app.autoscroll.SwipeData
import app.autoscroll.TaskRunnable
import app.autoscroll.TouchDispatcher
import app.autoscroll.TouchListener

import android.accessibilityservice.AccessibilityService
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.autoscroll.AppHelpers
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SwipeAccessibilityService : AccessibilityService()  {

    companion object {
        const val NO_FLAGS = 0
    }

    @JvmField
    var touchOffsetX: Float = 0f
    @JvmField
    var touchOffsetY: Float = 0f
    @JvmField
    var touchRawX: Float = 0f
    @JvmField
    var touchRawY: Float = 0f

    lateinit var windowManager: WindowManager
    /**
     * stopAutoScroll only removes this runnable from mainHandler, so it has to be posted on
     * mainHandler to be stoppable.
     */
    lateinit var scrollRunnable: TaskRunnable
    private val screenStateReceiver by lazy { ScreenStateReceiver(this@SwipeAccessibilityService) }
    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(this@SwipeAccessibilityService) }

    private val commandKey = "Service_Command"
    lateinit var mySwipeData: SwipeData
    lateinit var floatingView: View
    private lateinit var params: WindowManager.LayoutParams

    // Create a Handler instance on the main looper
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One drag listener and one click listener instance are shared by all three overlay buttons.
     */
    private val dragListener = TouchListener( 1, this )
    private val clickListener = ClickDispatcher(0, this)
    private val keyguardManager by lazy {
        getSystemService(KEYGUARD_SERVICE) as KeyguardManager
    }

    fun getOverlayParams(): WindowManager.LayoutParams { return params }
    /**
     * Needs onServiceConnected to have run first, because params is read by getOverlayParams.
     * Otherwise the check or that read throws, and the catch only logs the exception and leaves
     * the overlay unattached.
     */
    private fun initializeFloatingView() {
        try {
            FirebaseCrashlytics.getInstance().log(">>> initializeFloatingView")

            // Add click and drag listeners to buttons
            val buttonIds = listOf(R.id.close, R.id.play, R.id.openApp)
            check(this::floatingView.isInitialized && this::windowManager.isInitialized) {
                "floatingView or windowManager is not initialized."
            }
            for (id in buttonIds) {
                val button = floatingView.findViewById<ImageView>(id)
                button.setOnTouchListener(dragListener)
                button.setOnClickListener(clickListener)
                val color = ContextCompat.getColor(this, R.color.colorAccent)
                button.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }

            floatingView.setOnTouchListener(TouchDispatcher(0, this))

            // Detaching before addView keeps the same view from being added twice, which
            // WindowManager rejects with an exception. The icon is reset and scrolling stopped
            // before it is re-added.
            if (floatingView.isAttachedToWindow) {
                updateFloatingIcon(true)
                if (floatingView.windowToken != null) {
                    windowManager.removeView(floatingView)
                }
            }

            windowManager.addView(floatingView, getOverlayParams())

            // The global preference only decides visibility here, so the view stays attached even
            // when it is disabled.
            val enabled = PreferencesHelper.isGlobalScrollEnabled(this)
            floatingView.visibility = if (enabled) View.VISIBLE else View.GONE

        } catch (e: Exception) { FirebaseCrashlytics.getInstance().log(">>> Exception: ${e.message}") }
    }

    /**
     * The state is rebroadcast locally under the extraScreenState extra before any overlay
     * handling. Nothing changes until swipe data has arrived, and strings other than the two
     * handled here only produce the broadcast and the log.
     */
    fun handleScreenState(screenState: String) {
        val intent = Intent("com.garratec.autoscroll.SCREEN_STATE_CHANGED").apply {
            putExtra("extraScreenState", screenState)
        }
        localBroadcastManager.sendBroadcast(intent)
        AppHelpers.log("Screen state changed: $screenState")
        if (this::mySwipeData.isInitialized) {
            when (screenState) {
                "screenLocked" -> {
                    AppHelpers.log("SCREEN_LOCKED")
                    // Hide the floating view while the screen is locked.
                    if (this::windowManager.isInitialized && floatingView.isAttachedToWindow) {
                        windowManager.removeView(floatingView)
                    }
                    stopAutoScroll()
                }
                "userPresent" -> {
                    // USER_PRESENT can arrive while the keyguard is still locked; the overlay is
                    // restored only once it is actually unlocked.
                    if (!keyguardManager.isKeyguardLocked) {
                        AppHelpers.log("USER_PRESENT")
                        initializeFloatingView()
                        if (this::floatingView.isInitialized && floatingView.isAttachedToWindow) {
                            updateFloatingIcon(false)
                        }
                    }
                }
            }
        }
    }

    fun stopAutoScroll() {
        if (this::scrollRunnable.isInitialized) {
            // On API 29 and up, removal and its log happen only when the runnable is actually
            // queued. On older versions hasCallbacks is not called, and removeCallbacks runs
            // unconditionally.
            if ( Build.VERSION.SDK_INT >= 29 ) {
                if (mainHandler.hasCallbacks(scrollRunnable)) {
                    mainHandler.removeCallbacks(scrollRunnable)
                    FirebaseCrashlytics.getInstance().log(">>> stopAutoScroll")
                }
            } else {
                mainHandler.removeCallbacks(scrollRunnable)
                FirebaseCrashlytics.getInstance().log(">>> stopAutoScroll")
            }
        }
    }

    /**
     * Makes the control group visible and resets the play button to the ic_add drawable. Passing
     * true also cancels scrolling.
     */
    fun updateFloatingIcon(stopScroll: Boolean) {
        val layout = floatingView.findViewById<Group>(R.id.controlGroup)
        val scrollButton = floatingView.findViewById<ImageView>(R.id.play)

        layout.visibility = View.VISIBLE
        scrollButton.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_add, theme))

        if (stopScroll) stopAutoScroll()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        event?.let {
            val mEnabled = PreferencesHelper.isGlobalScrollEnabled(this)
            // With global scroll enabled, an attached overlay is shown for every app, and the
            // per-app filtering below is skipped.
            if (this::floatingView.isInitialized && floatingView.isAttachedToWindow && mEnabled) {
                if (floatingView.visibility == View.GONE) {
                    floatingView.visibility = View.VISIBLE
                }
                return
            }
            if (this::mySwipeData.isInitialized) {
                if (this::floatingView.isInitialized && floatingView.isAttachedToWindow) {
                    // A null root window or package name becomes an empty string, which takes the
                    // hide branch.
                    val currentPackageName = rootInActiveWindow?.packageName?.toString().orEmpty()
                    FirebaseCrashlytics.getInstance().log(">>> currentPackageName >> $currentPackageName")
                    when {
                        // For example, if appList holds only "a.b" and the foreground package is
                        // "c.d", a visible overlay is hidden and scrolling stops; returning to
                        // "a.b" shows it again.
                        TextUtils.isEmpty(currentPackageName) ||
                                !mySwipeData.appList.contains(currentPackageName) -> {
                            if (floatingView.visibility != View.GONE) {
                                floatingView.visibility = View.GONE
                                updateFloatingIcon(true)
                            }
                        }
                        else -> {
                            if (floatingView.visibility == View.GONE) {
                                floatingView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInterrupt() {}

    override fun onServiceConnected() {
        super.onServiceConnected()
        FirebaseCrashlytics.getInstance().log(">>> onServiceConnected")
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_button, null)

        // TYPE_ACCESSIBILITY_OVERLAY lets the service draw over other apps. FLAG_NOT_FOCUSABLE
        // leaves key input with the app underneath. The overlay sits vertically centered on the
        // start edge with zero offsets.
        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            x = 0
            y = 0
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter()
        filter.run {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // This registration is paired with the unregisterReceiver call in onDestroy.
        registerReceiver(screenStateReceiver, filter)
    }

    override fun onDestroy() {
        FirebaseCrashlytics.getInstance().log(">>> onDestroy")
        stopAutoScroll()
        // The view is removed only when it was inflated, holds a window token and is still
        // attached, so a service that never showed it shuts down without a remove call.
        if (this::floatingView.isInitialized && floatingView.windowToken != null && this::windowManager.isInitialized) {
            if (floatingView.isAttachedToWindow) windowManager.removeView(floatingView)
        }
        super.onDestroy()
        unregisterReceiver(screenStateReceiver)
    }

    // Takes the swipe data from the start intent and shows the floating button
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            AppHelpers.log("onStartCommand")
            // From API 33 the extra is read through BackCompat; older versions use the untyped
            // getSerializableExtra with a safe cast, so a wrong type yields null.
            val swipeData = if (Build.VERSION.SDK_INT >= 33 ) {
                BackCompat.getSerializableExtraCompat(it, commandKey) as SwipeData?
            } else it.getSerializableExtra(commandKey) as? SwipeData
            // If the intent carries no swipe data, any data stored earlier is kept and nothing is
            // attached.
            swipeData?.let { swipeDataValue ->
                mySwipeData = swipeDataValue
                when ("START") {
                    "START" -> {
                        AppHelpers.log("commandKey_START")
                        initializeFloatingView()
                    }
                    else -> {}
                }
            } ?: run {
                AppHelpers.log("swipeData is NULL")
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

}
