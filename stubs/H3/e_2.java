package H3;

/** Stand-in for Remote Config's cache client: c gives the cached configs, or null when none. */
public final class e_2 {
    public g_2 container;

    public g_2 c() {
        return container;
    }
}
