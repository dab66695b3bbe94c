/*
 * Enables a button only while the watched text has at least one non-blank character, and dims it
 * to 20% opacity while it is disabled.
 */
package app.autoscroll;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

public final class NonBlankTextWatcher implements TextWatcher {
    public final Button button;

    public NonBlankTextWatcher(Button button) {
        this.button = button;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String obj = String.valueOf(s);
        int length = obj.length();
        int start = 0;
        int end = length - 1;
        int phase = 0;
        // Trims leading, then trailing whitespace
        while (start <= end) {
            boolean isContent = false;
            char charAt = obj.charAt(phase == 0 ? start : end);
            // A character counts as blank if either Character.isWhitespace or
            // Character.isSpaceChar is true, so a no-break space is blank too.
            if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                isContent = true;
            }
            if (phase == 0) {
                if (!isContent) {
                    start++;
                } else {
                    phase = 1;
                }
            } else if (isContent) {
                break;
            } else {
                end--;
            }
        }
        // Trace for "  ab ": start moves to 2, phase switches to 1, and end drops from 4 to 3,
        // leaving "ab" and an enabled button. Empty or all-blank text leaves an empty range.
        boolean hasText = obj.subSequence(start, end + 1).toString().length() > 0;
        View view = this.button;
        view.setEnabled(hasText);
        if (view.isEnabled()) {
            view.setAlpha(1.0f);
        } else {
            view.setAlpha(0.2f);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
