package H3;

import org.json.JSONObject;

/** Stand-in for Remote Config's config container: b holds the parameter values. */
public final class g_2 {
    public final JSONObject b;

    public g_2(JSONObject configs) {
        this.b = configs;
    }
}
