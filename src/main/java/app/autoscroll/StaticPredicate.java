/*
 * A predicate that delegates to `PackageFilterLambda.PACKAGE_FILTER` and unboxes its `Boolean`
 * result.
 */
package app.autoscroll;

import java.util.function.Predicate;

public final class StaticPredicate implements Predicate {
    @Override
    public boolean test(Object value) {
        return (Boolean) PackageFilterLambda.PACKAGE_FILTER.l(value);
    }
}
