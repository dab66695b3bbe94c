package app.autoscroll;

import android.content.DialogInterface;

/**
 * kind 0 runs the positive listener, and any other value runs the negative one.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final E4.l_2 listener;

    public DialogButtonListener(int i, E4.l_2 listener) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                E4.l_2 positiveListener = this.listener;
                F4.h.e(positiveListener, "$positiveListener");
                // The dialog is dismissed before the listener runs, so the listener always sees a
                // dismissed dialog.
                dialogInterface.dismiss();
                positiveListener.l(dialogInterface);
                return;
            default:
                E4.l_2 negativeListener = this.listener;
                F4.h.e(negativeListener, "$negativeListener");
                dialogInterface.dismiss();
                negativeListener.l(dialogInterface);
                return;
        }
    }
}
