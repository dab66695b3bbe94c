package q2;

import android.widget.EditText;

/** Stands for Material's clear-text end icon delegate (ClickDispatcher 3 names it only). */
public abstract class d_2 {
    public EditText i;

    public abstract void q();
}
