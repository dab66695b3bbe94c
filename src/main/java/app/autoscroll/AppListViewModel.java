package app.autoscroll;

import java.util.ArrayList;

public final class AppListViewModel extends androidx.lifecycle.Z_2 {
    public final ArrayList apps = new ArrayList();
}
