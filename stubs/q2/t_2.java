package q2;

import android.widget.EditText;

/** Stands for Material's password-toggle end icon delegate (ClickDispatcher default names it only). */
public abstract class t_2 {
    public EditText f;

    public abstract void q();
}
