package app.autoscroll;

import X2.v0_2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Coroutine step that writes userData under USER_DATA_KEY in the preferences passed in as data.
 */
public final class SaveUserDataAction extends y4.g_2 implements E4.p_2 {
    public Object data;
    public final String userData;

    public SaveUserDataAction(String userData, w4.d_2 continuation) {
        super(2, continuation);
        this.userData = userData;
    }

    @Override
    public final w4.d_2 c(Object obj, w4.d_2 continuation) {
        // The copy keeps userData, so every run writes the same string.
        SaveUserDataAction saveUserDataAction = new SaveUserDataAction(this.userData, continuation);
        saveUserDataAction.data = obj;
        return saveUserDataAction;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        SaveUserDataAction saveUserDataAction = (SaveUserDataAction) c((MutablePreferences) obj, (w4.d_2) obj2);
        u4.j_2 unit = u4.j_2.a;
        saveUserDataAction.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        v0_2.B(obj);
        MutablePreferences preferences = (MutablePreferences) this.data;
        preferences.getClass();
        Preferences.Key key = UserPrefs.USER_DATA_KEY;
        F4.h.e(key, "key");
        // Only USER_DATA is written; other keys keep their values.
        preferences.set(key, this.userData);
        return u4.j_2.a;
    }
}
