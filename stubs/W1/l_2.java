package W1;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Stands for BottomSheetDialog: u is its behavior (G sets the peek height), i makes it. */
public final class l_2 extends BottomSheetDialog {
    public Behavior u;

    public l_2(Context context) {
        super(context);
    }

    public void i() {
        u = new Behavior(getBehavior());
    }

    /** Stands for BottomSheetBehavior. */
    public static final class Behavior {
        public final BottomSheetBehavior behavior;

        Behavior(BottomSheetBehavior behavior) {
            this.behavior = behavior;
        }

        public void G(int peekHeight) {
            behavior.setPeekHeight(peekHeight);
        }
    }
}
