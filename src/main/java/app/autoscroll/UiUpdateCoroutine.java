/*
 * A coroutine step that copies the activity's current settings into the main screen controls. It
 * first logs a breadcrumb to Crashlytics. It then sets the interval slider and text from
 * scrollIntervalMs in whole seconds, the speed slider from swipeCount, and the selected-apps text
 * from counter. c makes a new instance for each continuation, and i creates one and runs n with
 * the unit value.
 */
package app.autoscroll;

import X2.v0_2;

import com.garratec.autoscroll.MainActivity;
import com.garratec.autoscroll.R;

import databinding.ActivityMainBinding;

public final class UiUpdateCoroutine extends y4.g_2 implements E4.p_2 {
    public final MainActivity activity;

    public UiUpdateCoroutine(MainActivity mainActivity, w4.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final w4.d_2 c(Object body, w4.d_2 continuation) {
        return new UiUpdateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return ((UiUpdateCoroutine) c((O4.v_2) p1, (w4.d_2) p2)).n(u4.j_2.a);
    }

    @Override
    public final Object n(Object body) {
        v0_2.B(body);

        int autoScroll = MainActivity.defaultFlag;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();

        // Gets the Crashlytics component from the G2.h.c() instance. If the component is absent,
        // the step throws instead of continuing.
        R2.d_2 crashlytics = (R2.d_2) G2.h.c().b(R2.d_2.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        String message = ">>> UI updated";
        crashlytics.a.c(message);

        // Integer division truncates, so 2500 ms becomes "2" and 999 ms becomes "0".
        String formattedDelay = String.valueOf(mainActivity.scrollIntervalMs / 1000);
        ActivityMainBinding binding = mainActivity.binding;
        // A missing binding stops the update before any control is touched.
        if (binding == null) {
            F4.h.h("binding");
            throw null;
        }

        // The whole seconds, as a string, are parsed back into a float. For 2500 ms the slider
        // gets 2.0.
        binding.intervalSlider.setValue(Float.parseFloat(formattedDelay));
        // The seconds string is parsed to an int and turned back into text, so the label shows the
        // same whole number as the slider.
        binding.scrollIntervalText.setText(mainActivity.getResources().getString(R.string.seconds_placeholder_without_bracket, String.valueOf(Integer.parseInt(formattedDelay))));

        String swipeCountStr = String.valueOf(mainActivity.swipeCount);
        ActivityMainBinding binding2 = mainActivity.binding;
        if (binding2 == null) {
            F4.h.h("binding");
            throw null;
        }

        // swipeCount is passed to the slider as a float, for example 5 becomes 5.0.
        binding2.speedSlider.setValue(Float.parseFloat(swipeCountStr));
        binding2.selectedAppsText.setText(mainActivity.getResources().getString(R.string.placeholder_selected_apps, Integer.valueOf(mainActivity.counter)));

        return u4.j_2.a;
    }
}
