/*
 * Builds the list of installed apps for the activity. n asks the PackageManager for the installed
 * packages and removes those matched by MainActivityLambda in mode 2 (wrapped in
 * FunctionPredicate) and by StaticPredicate. It sorts the rest with ItemComparator, then refills
 * both activity.savedItems and viewModel.apps with one AppInfo per usable package. c and i follow
 * the same pattern as CountLabelUpdater: a fresh instance for each invocation, then n.
 */
package app.autoscroll;

import X2.v0_2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.garratec.autoscroll.MainActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InstalledAppsLoader extends y4.g_2 implements E4.p_2 {
    public final MainActivity activity;
    public final AppListViewModel viewModel;

    public InstalledAppsLoader(MainActivity mainActivity, AppListViewModel appListViewModel, w4.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.viewModel = appListViewModel;
    }

    @Override
    public final w4.d_2 c(Object value, w4.d_2 continuation) {
        return new InstalledAppsLoader(this.activity, this.viewModel, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((InstalledAppsLoader) c((O4.v_2) obj, (w4.d_2) obj2)).n(u4.j_2.a);
    }

    @Override
    public final Object n(Object obj) {
        v0_2.B(obj);
        int flag = MainActivity.defaultFlag;
        PackageManager packageManager = this.activity.getPackageManager();
        F4.h.d(packageManager, "getPackageManager(...)");
        // Flags 0 requests only the basic PackageInfo; label and icon are loaded from
        // applicationInfo inside the loop.
        List installedPackages = packageManager.getInstalledPackages(0);
        F4.h.d(installedPackages, "getInstalledPackages(...)");
        MainActivity mainActivity = this.activity;
        MainActivityLambda packageFilter = new MainActivityLambda(mainActivity, 2);
        // Both removals change the returned list in place; sortedWith then builds a separate
        // sorted list, so the loop sees only the packages that were kept, in comparator order.
        installedPackages.removeIf(new FunctionPredicate(packageFilter));
        installedPackages.removeIf(new StaticPredicate());
        List<PackageInfo> sortedPackages = CollectionsKt.sortedWith(installedPackages, new ItemComparator(0, mainActivity));
        // Both targets are cleared before the loop, so running the loader again replaces their
        // contents instead of appending duplicates.
        this.activity.savedItems.clear();
        this.viewModel.apps.clear();
        for (PackageInfo packageInfo : sortedPackages) {
            F4.h.e(packageInfo, "packageInfo");
            MainActivity mainActivity2 = this.activity;
            Drawable loadIcon = packageInfo.applicationInfo.loadIcon(mainActivity2.getPackageManager());
            MainActivity mainActivity3 = this.activity;
            PackageManager labelManager = mainActivity3.getPackageManager();
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            F4.h.d(applicationInfo, "applicationInfo");
            // The label goes through getApplicationLabel and toString, so a package whose label
            // resolves to an empty string fails the length check below.
            String obj2 = labelManager.getApplicationLabel(applicationInfo).toString();
            String str = packageInfo.packageName;
            // A package is skipped when it has no icon, an empty label or no package name. Each
            // list gets its own AppInfo instance.
            if (loadIcon != null && obj2.length() > 0 && str != null) {
                this.viewModel.apps.add(new AppInfo(obj2, str, loadIcon));
                this.activity.savedItems.add(new AppInfo(obj2, str, loadIcon));
            }
        }
        return u4.j_2.a;
    }
}
