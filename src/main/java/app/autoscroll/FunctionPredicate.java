/*
 * Adapts a `MainActivityLambda` to a Java `Predicate`. `test` passes the value to `function.l` and
 * unboxes the result as a `Boolean`.
 */
package app.autoscroll;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final E4.l_2 function;

    public FunctionPredicate(MainActivityLambda function) {
        this.function=function ;
    }

    @Override
    public boolean test(Object value) {
        // A null result from `function.l` makes this unboxing throw `NullPointerException`.
        return (Boolean) function.l(value);
    }
}
