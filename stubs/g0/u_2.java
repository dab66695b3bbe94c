package g0;

import android.content.Context;
import android.view.View;

/** Stands for androidx.fragment.app.Fragment (the Glide fragment branch names it only). */
public abstract class u_2 {
    public w_2 I;
    public androidx.lifecycle.B_2 c0;
    public View U;

    public abstract Context i();

    public abstract K_2 h();

    public abstract boolean n();

    public abstract boolean o();
}
