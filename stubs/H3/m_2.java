package H3;

import android.util.Log;

import java.util.regex.Pattern;

/**
 * Stand-in for Remote Config's parameter handler: c holds the active configs, d the defaults; e and f
 * are the patterns a boolean value must match for true and false.
 */
public final class m_2 {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    public final e_2 c = new e_2();
    public final e_2 d = new e_2();

    public void a(String key, g_2 configs) {
        Log.d("RemoteConfig", "Active value used for " + key);
    }

    public static void b(String key, String type) {
        Log.w("RemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
