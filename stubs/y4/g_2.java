package y4;

import kotlin.coroutines.Continuation;

/** Stands for kotlin.coroutines.jvm.internal.SuspendLambda: c is create, n is invokeSuspend. */
public abstract class g_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements w4.d_2 {
    public g_2(int arity, w4.d_2 completion) {
        super(arity, completion);
    }

    public abstract w4.d_2 c(Object value, w4.d_2 completion);

    public abstract Object n(Object result);

    /**
     * Kotlin's default create throws; here it is final and forwards to c.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return c(value, w4.d_2.of(completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return n(result);
    }
}
