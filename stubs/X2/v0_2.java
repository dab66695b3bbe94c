package X2;

import android.graphics.Point;
import android.view.View;

/** Stands for kotlin.ResultKt (B is throwOnFailure) and Balloon's view extension (n: the view's place on screen). */
public final class v0_2 {
    public static void B(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Point n(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }
}
