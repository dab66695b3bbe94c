/*
 * Ignores start and defaults and always launches with CoroutineStart.DEFAULT.
 */
package O4;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stands for kotlinx.coroutines: k is launch with its defaults. */
public final class w_2 {
    public static Job k(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, int start, E4.p_2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
