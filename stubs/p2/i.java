package p2;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Stands for com.google.android.material.snackbar.Snackbar: f is make, i its view, g show. */
public final class i {
    public final Snackbar snackbar;
    public final View i;

    private i(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.i = snackbar.getView();
    }

    public static i f(View view, CharSequence text, int duration) {
        return new i(Snackbar.make(view, text, duration));
    }

    public void g() {
        snackbar.show();
    }
}
