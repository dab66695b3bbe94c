package app.autoscroll;

import X2.v0_2;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Coroutine step that empties the preferences passed in as data.
 */
public final class ClearUserDataAction extends y4.g_2 implements E4.p_2 {
    public Object data;

    public ClearUserDataAction(int i, w4.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final w4.d_2 c(Object obj, w4.d_2 continuation) {
        // Each invocation gets a fresh instance carrying its receiver in data, so no state is
        // shared between runs.
        ClearUserDataAction clearUserDataAction = new ClearUserDataAction(2, continuation);
        clearUserDataAction.data = obj;
        return clearUserDataAction;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ClearUserDataAction clearUserDataAction = (ClearUserDataAction) c((MutablePreferences) obj, (w4.d_2) obj2);
        u4.j_2 unit = u4.j_2.a;
        clearUserDataAction.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        v0_2.B(obj);
        MutablePreferences preferences = (MutablePreferences) this.data;
        // clear() removes every key, not only USER_DATA.
        preferences.clear();
        return u4.j_2.a;
    }
}
