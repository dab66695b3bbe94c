/*
 * Runs a deferred action on one view. Mode 0 re-enables the view, which `AddAppsClickListener`
 * posts with a 400 ms delay. Any other mode asks the input method manager to show the soft
 * keyboard for the view.
 */
package app.autoscroll;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewActionRunnable implements Runnable {
    public final int mode;
    public final View view;

    public ViewActionRunnable(View view,int mode) {
        this.mode = mode;
        this.view= view;
    }

    void runAction() {
        // Only 0 re-enables the view; every other value takes the keyboard path.
        switch (mode) {
            case 0:
                view.setEnabled(true);
                return;
            default:
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
        }
    }

    @Override
    public void run() {
        runAction();
    }
}
