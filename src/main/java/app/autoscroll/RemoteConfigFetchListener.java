/*
 * Handles the completed remote config fetch task for one of two keys, picked by mode: mode 0 reads
 * the long update_type, and any other mode reads the in_app_review_enable flag. Each branch looks
 * the key up first in the active cache of the store held by prefs, then in its defaults. It passes
 * the resolved value to onComplete and writes a ">>> "-prefixed message through the crashlytics
 * component. When task.j() is false, the branch instead logs a failure line built from task.g()
 * and hands onComplete a fallback of 0 or false.
 */
package app.autoscroll;

import org.json.JSONException;

public final class RemoteConfigFetchListener implements Q1.d_2 {
    public final int mode;
    /**
     * The constructor casts the F4.i argument to this type, so that argument must also implement
     * E4.l_2 or construction throws ClassCastException.
     */
    public final E4.l_2 onComplete;
    public final UserPrefs prefs;

    public RemoteConfigFetchListener(UserPrefs userPrefs, F4.i callback, int mode) {
        this.mode = mode;
        this.prefs = userPrefs;
        this.onComplete = (E4.l_2) callback;
    }

    @Override
    public final void b(Q1.o_2 task) {
        int currentMode = this.mode;
        String str = null;
        E4.l_2 onComplete = this.onComplete;
        Object obj = this.prefs;
        switch (currentMode) {
            case 0:
                F4.h.e((UserPrefs) obj, "this$0");
                F4.h.e(onComplete, "$onComplete");
                F4.h.e(task, "task");
                if (task.j()) {
                    H3.m_2 handler = ((G3.d_2) ((UserPrefs) obj).store).f;
                    H3.e_2 activeCache = handler.c;
                    H3.g_2 activeConfigs = activeCache.c();
                    Long l = null;
                    if (activeConfigs != null) {
                        try {
                            // If getLong throws JSONException, l stays null and the default lookup
                            // runs instead.
                            l = activeConfigs.b.getLong("update_type");
                        } catch (JSONException unused) {
                            l = null;
                        }
                    }
                    long value;
                    if (l != null) {
                        // handler.a is called only when the value came from the active cache, not
                        // when it came from the defaults.
                        handler.a("update_type", activeCache.c());
                        value = l.longValue();
                    } else {
                        H3.g_2 defaultConfigs = handler.d.c();
                        if (defaultConfigs != null) {
                            try {
                                l = defaultConfigs.b.getLong("update_type");
                            } catch (JSONException unused2) {
                            }
                        }
                        if (l != null) {
                            value = l.longValue();
                        } else {
                            // When neither source has the key, H3.m_2.b is called with the key and
                            // the type name, and the result becomes 0.
                            H3.m_2.b("update_type", "Long");
                            value = 0L;
                        }
                    }
                    // The value is narrowed to int for onComplete; a stored 2 reaches onComplete
                    // as Integer 2 and is logged as "Fetch is Successful update type: 2".
                    int updateType = (int) value;
                    onComplete.l(Integer.valueOf(updateType));
                    String str2 = "Fetch is Successful update type: " + updateType;
                    F4.h.e(str2, "message");
                    R2.d_2 crashlytics = (R2.d_2) G2.h.c().b(R2.d_2.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    String concat = ">>> ".concat(str2);
                    crashlytics.a.c(concat);
                    return;
                }
                // The failure text embeds the message of task.g(); a null throwable or a null
                // message appends the text "null".
                StringBuilder sb = new StringBuilder("Fetch failed for update type: ");
                Throwable cause = task.g();
                if (cause != null) {
                    str = cause.getMessage();
                }
                sb.append(str);
                String sb2 = sb.toString();
                F4.h.e(sb2, "message");
                R2.d_2 updateFailureCrashlytics = (R2.d_2) G2.h.c().b(R2.d_2.class);
                if (updateFailureCrashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                String concat2 = ">>> ".concat(sb2);
                updateFailureCrashlytics.a.c(concat2);
                // onComplete runs only after the log line, so a missing crashlytics component
                // throws before the caller receives the 0.
                onComplete.l(0);
                return;
            default:
                F4.h.e((UserPrefs) obj, "this$0");
                F4.h.e(onComplete, "$onComplete");
                F4.h.e(task, "task");
                if (task.j()) {
                    H3.m_2 handler = ((G3.d_2) ((UserPrefs) obj).store).f;
                    H3.e_2 activeCache = handler.c;
                    H3.g_2 activeConfigs = activeCache.c();
                    String string = null;
                    if (activeConfigs != null) {
                        try {
                            string = activeConfigs.b.getString("in_app_review_enable");
                        } catch (JSONException unused3) {
                        }
                    }
                    // The flag starts as true. It stays true only if the active value matches
                    // H3.m_2.e, or if the active value matches neither pattern and the default
                    // matches e. Example: an active "x" that matches neither pattern, with a
                    // default matching e, gives true.
                    boolean enabled = true;
                    // Active value first, then the defaults
                    resolve:
                    {
                        if (string != null) {
                            if (H3.m_2.e.matcher(string).matches()) {
                                // As in mode 0, handler.a is called only when the active value
                                // decides the result.
                                handler.a("in_app_review_enable", activeCache.c());
                                break resolve;
                            }
                            if (H3.m_2.f.matcher(string).matches()) {
                                handler.a("in_app_review_enable", activeCache.c());
                                enabled = false;
                                break resolve;
                            }
                        }
                        H3.g_2 defaultConfigs = handler.d.c();
                        String string2 = null;
                        if (defaultConfigs != null) {
                            try {
                                string2 = defaultConfigs.b.getString("in_app_review_enable");
                            } catch (JSONException unused4) {
                            }
                        }
                        if (string2 != null) {
                            if (!H3.m_2.e.matcher(string2).matches()) {
                                if (!H3.m_2.f.matcher(string2).matches()) {
                                    // A default that matches neither pattern, or a missing
                                    // default, calls H3.m_2.b with the key and "Boolean"; both
                                    // cases end as false.
                                    H3.m_2.b("in_app_review_enable", "Boolean");
                                }
                                enabled = false;
                            }
                        } else {
                            H3.m_2.b("in_app_review_enable", "Boolean");
                            enabled = false;
                        }
                    }
                    ((UserPrefs) obj).cache = Boolean.valueOf(enabled);
                    onComplete.l(Boolean.valueOf(enabled));
                    String str3 = "Fetch is Successful app review flag: " + ((Boolean) ((UserPrefs) obj).cache).booleanValue();
                    F4.h.e(str3, "message");
                    R2.d_2 crashlytics = (R2.d_2) G2.h.c().b(R2.d_2.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    String concat3 = ">>> ".concat(str3);
                    crashlytics.a.c(concat3);
                    return;
                }
                StringBuilder sb3 = new StringBuilder("Fetch failed for app review flag: ");
                Throwable cause2 = task.g();
                if (cause2 != null) {
                    str = cause2.getMessage();
                }
                sb3.append(str);
                String sb4 = sb3.toString();
                F4.h.e(sb4, "message");
                R2.d_2 reviewFailureCrashlytics = (R2.d_2) G2.h.c().b(R2.d_2.class);
                if (reviewFailureCrashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                String concat4 = ">>> ".concat(sb4);
                reviewFailureCrashlytics.a.c(concat4);
                // On failure prefs.cache is left unchanged, and onComplete receives false only
                // after the log line.
                onComplete.l(Boolean.FALSE);
                return;
        }
    }
}
