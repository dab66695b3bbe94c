package app.autoscroll;

public abstract class PrefsKt {
    public static final K4.d_2[] delegates;
    public static final Z.c_2 prefs;

    static {
        // UserPrefs reads delegates[0], so this descriptor must stay at index 0.
        F4.l_2 property = new F4.l_2(PrefsKt.class, "_dataStore", "get_dataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        F4.q_2.a.getClass();
        delegates = new K4.d_2[]{property};
        prefs = AppHelpers.preferencesDataStore("user_prefs", null, 14);
    }
}
