package app.autoscroll;

import android.graphics.drawable.Drawable;

/**
 * isChecked is mutable and takes part in equals and hashCode. Toggling it changes the hash, so an
 * AppInfo held in a hash set or as a map key is no longer found.
 */
public final class AppInfo {
    public final String appName;
    public final String packageName;
    public final Drawable appIcon;
    public boolean isChecked;

    public AppInfo(String appName, String packageName, Drawable appIcon) {
        this.appName = appName;
        this.packageName = packageName;
        this.appIcon = appIcon;
        this.isChecked = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo appInfo = (AppInfo) obj;
        if (!F4.h.a(this.appName, appInfo.appName)) {
            return false;
        }
        if (!F4.h.a(this.packageName, appInfo.packageName)) {
            return false;
        }
        if (!F4.h.a(this.appIcon, appInfo.appIcon)) {
            return false;
        }
        if (this.isChecked != appInfo.isChecked) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All three fields are dereferenced here, so a null name, package or icon throws
        // NullPointerException.
        int nameHash = this.appName.hashCode() * 31;
        int packageHash = (this.packageName.hashCode() + nameHash) * 31;
        int iconHash = (this.appIcon.hashCode() + packageHash) * 31;
        return iconHash + (this.isChecked ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AppInfo(appName=" + this.appName + ", packageName=" + this.packageName + ", appIcon=" + this.appIcon + ", isChecked=" + this.isChecked + ")";
    }
}
