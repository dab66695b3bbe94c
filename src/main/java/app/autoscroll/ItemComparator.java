/*
 * Compares two objects in one of three ways, chosen by kind, using target as the object that mode
 * needs. Kind 0 orders PackageInfo entries by the application label that the activity's package
 * manager gives for each. Kind 1 orders MaterialButtons by checked state, then pressed state, then
 * position in the toggle group. Every other kind orders objects by the integer that provider.b
 * returns for each, and breaks ties by class name.
 */
package app.autoscroll;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garratec.autoscroll.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import i4.o0_2;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    /**
     * Picks the ordering: 0, 1, or any other value for the default branch. target must then be a
     * MainActivity, a MaterialButtonToggleGroup or an o0_2 to match the cast in that branch.
     */
    public final int kind;
    public final Object target;

    public ItemComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result;
        switch (this.kind) {
            case 0:
                PackageInfo firstPackage = (PackageInfo) first;
                MainActivity ctx = (MainActivity) this.target;
                F4.h.e(ctx, "context");
                F4.h.e(firstPackage, "packageInfo");
                PackageManager packageManager1 = ctx.getPackageManager();
                F4.h.d(packageManager1, "getPackageManager(...)");
                String label1 = packageManager1.getApplicationLabel(firstPackage.applicationInfo).toString();

                PackageInfo secondPackage = (PackageInfo) second;
                F4.h.e(secondPackage, "packageInfo");
                PackageManager packageManager2 = ctx.getPackageManager();
                F4.h.d(packageManager2, "getPackageManager(...)");
                String label2 = packageManager2.getApplicationLabel(secondPackage.applicationInfo).toString();

                // The identity check only short-circuits. Two distinct strings with the same text
                // fall through to compareTo, which also returns 0.
                if (label1 == label2) {
                    result = 0;
                } else if (label1 == null) {
                    result = -1;
                } else if (label2 == null) {
                    result = 1;
                } else {
                    // String.compareTo compares UTF-16 code units and is case-sensitive, so a
                    // label "Zoo" sorts before "apple".
                    result = ((Comparable) label1).compareTo(label2);
                }
                break;
            case 1:
                MaterialButton btn1 = (MaterialButton) first;
                MaterialButton btn2 = (MaterialButton) second;
                // Boolean.compareTo puts false before true, so unchecked buttons come first, then
                // checked ones.
                result = Boolean.valueOf(btn1.isChecked()).compareTo(Boolean.valueOf(btn2.isChecked()));
                if (result == 0) {
                    result = Boolean.valueOf(btn1.isPressed()).compareTo(Boolean.valueOf(btn2.isPressed()));
                    if (result == 0) {
                        MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) this.target;
                        // The last tie-break is the child index, so two different children of the
                        // group never compare equal here.
                        result = Integer.valueOf(group.indexOfChild(btn1)).compareTo(Integer.valueOf(group.indexOfChild(btn2)));
                    }
                }
                break;
            default:
                o0_2 provider = (o0_2) this.target;
                int order1 = provider.b(first);
                int order2 = provider.b(second);
                // The result is the plain difference: orders 3 and 5 give -2, so the first object
                // sorts earlier.
                result = order1 - order2;
                if (result == 0) {
                    String name1 = first.getClass().getName();
                    String name2 = second.getClass().getName();
                    // Objects with the same order but different classes are split by fully
                    // qualified class name. Two objects of the same class with the same order
                    // compare equal.
                    result = name1.compareTo(name2);
                }
                break;
        }
        return result;
    }
}
