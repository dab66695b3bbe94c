/*
 * Writes the activity's current counter into the selected-apps label, formatted through the
 * placeholder_selected_apps string resource. c builds a new instance carrying the given
 * continuation, and i calls c and then n on that instance, so each invocation runs on a fresh
 * object.
 */
package app.autoscroll;

import X2.v0_2;

import android.content.res.Resources;

import com.garratec.autoscroll.MainActivity;
import com.garratec.autoscroll.R;

import databinding.ActivityMainBinding;

public final class CountLabelUpdater extends y4.g_2 implements E4.p_2 {
    public final MainActivity activity;

    public CountLabelUpdater(MainActivity mainActivity, w4.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final w4.d_2 c(Object value, w4.d_2 continuation) {
        return new CountLabelUpdater(this.activity, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((CountLabelUpdater) c((O4.v_2) obj, (w4.d_2) obj2)).n(u4.j_2.a);
    }

    @Override
    public final Object n(Object obj) {
        v0_2.B(obj);
        MainActivity mainActivity = this.activity;
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        // binding must be set before this runs; otherwise F4.h.h is called and the method throws.
        if (activityMainBinding == null) {
            F4.h.h("binding");
            throw null;
        }
        Resources resources = mainActivity.getResources();
        Object[] objArr = new Object[1];
        MainActivity mainActivity2 = this.activity;
        // The counter is read when n runs, not when the instance was built; a counter of 3 fills
        // the placeholder's single argument with 3.
        objArr[0] = new Integer(mainActivity2.counter);
        activityMainBinding.selectedAppsText.setText(resources.getString(R.string.placeholder_selected_apps, objArr));
        return u4.j_2.a;
    }
}
