package G3;

import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for FirebaseRemoteConfig (no server here). published is the parameter set the console
 * would publish; it starts empty. a (fetchAndActivate) copies it into the active configs of the
 * handler f. b is the executor its tasks run on.
 */
public final class d_2 {
    public static final Map<String, String> published = new HashMap<>();
    public final Executor b = Runnable::run;
    public final H3.m_2 f = new H3.m_2();
    public long minimumFetchIntervalSeconds;

    public Q1.o_2 a() {
        return new Q1.o_2(Tasks.call(b, () -> {
            f.c.container = new H3.g_2(new JSONObject(published));
            return Boolean.TRUE;
        }));
    }
}
