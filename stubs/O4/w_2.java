package O4;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stands for kotlinx.coroutines: a is CoroutineScope(context), k is launch with its defaults. */
public final class w_2 {
    public static T4.e_2 a(kotlin.coroutines.CoroutineContext context) {
        return new T4.e_2(CoroutineScopeKt.CoroutineScope(context));
    }

    public static Job k(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, int start, E4.p_2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
