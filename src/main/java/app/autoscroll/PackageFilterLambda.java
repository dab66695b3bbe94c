/*
 * Provides shared single-argument callbacks, selected by kind. Kind 0 is a predicate on
 * PackageInfo that returns true for packages to exclude: system apps and com.google.android.ims.
 * It always returns false for Chrome, Gmail and YouTube, even though they may be system apps.
 * Kinds 1 to 4 only null-check the dialog they receive and return u4.j_2.a.
 */
package app.autoscroll;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;

public final class PackageFilterLambda extends F4.i implements E4.l_2 {
    /**
     * This predicate and the four dialog callbacks are stateless singletons built once in the
     * static block.
     */
    public static final PackageFilterLambda PACKAGE_FILTER;
    public static final PackageFilterLambda DIALOG_ACTION_1;
    public static final PackageFilterLambda DIALOG_ACTION_2;
    public static final PackageFilterLambda DIALOG_ACTION_3;
    public static final PackageFilterLambda DIALOG_ACTION_4;
    public final int kind;

    /**
     * Every instance is built with an arity of 1. kind chooses the branch in l.
     */
    public PackageFilterLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object l(Object value) {
        switch (this.kind) {
            case 0:
                PackageInfo packageInfo = (PackageInfo) value;
                F4.h.e(packageInfo, "it");
                String packageName = packageInfo.packageName;
                boolean isRestricted = false;

                // A null package name skips the allow-list and goes straight to the checks below.
                if (packageName != null) {
                    // The hash only narrows down the candidate name. equals then confirms the
                    // match, because different strings can share a hash code.
                    int hash = packageName.hashCode();
                    // Chrome, Gmail and YouTube are never filtered out
                    boolean isKnownApp = false;
                    if (hash != -2075712516) {
                        if (hash != -543674259) {
                            if (hash == 256457446 && packageName.equals("com.android.chrome")) {
                                isKnownApp = true;
                            }
                        } else if (packageName.equals("com.google.android.gm")) {
                            isKnownApp = true;
                        }
                    } else if (packageName.equals("com.google.android.youtube")) {
                        isKnownApp = true;
                    }

                    if (isKnownApp) {
                        // isRestricted is still false at this point, so these three packages are
                        // kept.
                        return Boolean.valueOf(isRestricted);
                    }
                }

                // This package is excluded whether or not it carries the system flag.
                if (F4.h.a(packageName, "com.google.android.ims")) {
                    isRestricted = true;
                } else if ((packageInfo.applicationInfo.flags & 1) != 0) {
                    isRestricted = true;
                }
                return Boolean.valueOf(isRestricted);
            case 1:
                F4.h.e((DialogInterface) value, "it");
                return u4.j_2.a;
            case 2:
                F4.h.e((DialogInterface) value, "it");
                return u4.j_2.a;
            case 3:
                F4.h.e((DialogInterface) value, "it");
                return u4.j_2.a;
            default:
                F4.h.e((DialogInterface) value, "it");
                return u4.j_2.a;
        }
    }

    static {
        // The second argument is the kind. Kinds 0 to 4 are each used once.
        PACKAGE_FILTER = new PackageFilterLambda(1, 0);
        DIALOG_ACTION_1 = new PackageFilterLambda(1, 1);
        DIALOG_ACTION_2 = new PackageFilterLambda(1, 2);
        DIALOG_ACTION_3 = new PackageFilterLambda(1, 3);
        DIALOG_ACTION_4 = new PackageFilterLambda(1, 4);
    }
}
