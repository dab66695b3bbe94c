/*
 * Adapts a Tasks `OnSuccessListener` to a function object. Each success result is passed unchanged
 * to `function.l`, and its return value is dropped.
 */
package app.autoscroll;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FunctionConsumer implements OnSuccessListener {
    public final int mode;
    public final E4.l_2 function;

    public FunctionConsumer(F4.i function, int mode) {
        this.mode = mode;
        // The cast throws `ClassCastException` at construction if the argument is not an `E4.l_2`.
        this.function=(E4.l_2)function ;
    }

    @Override
    public void onSuccess(Object result) {
        function.l(result);
    }
}
