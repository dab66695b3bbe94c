package c4;

import android.view.View;

/** Stands for com.skydoves.balloon.Balloon (the merged branches name it only): q its options, r its views, e dismiss. */
public final class l_2 {
    public Options q;
    public Views r;

    public void e() {
    }

    /** Stands for Balloon.Builder's dismiss flags. */
    public static final class Options {
        public boolean A;
        public boolean B;
        public boolean z;
    }

    /** Stands for Balloon's binding: g is the wrapper layout. */
    public static final class Views {
        public View g;
    }
}
