/*
 * ViewModel holding the installed-app list that InstalledAppsLoader fills.
 */
package app.autoscroll;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class AppListViewModel extends ViewModel {
    public final ArrayList apps = new ArrayList();
}
