package m;

import android.os.Handler;
import android.widget.PopupWindow;

/** Stands for AppCompat's ListPopupWindow (TouchDispatcher default names it only). */
public abstract class G0_2 {
    public Handler K;
    public Runnable G;
    public PopupWindow O;
}
