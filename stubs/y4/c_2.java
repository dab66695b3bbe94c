package y4;

/** Stands for kotlin.coroutines.jvm.internal.ContinuationImpl: n is invokeSuspend. */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements w4.d_2 {
    public c_2(w4.d_2 completion) {
        super(completion);
    }

    public abstract Object n(Object result);

    /**
     * Final here, unlike Kotlin's abstract invokeSuspend; it always calls n.
     */
    @Override
    protected final Object invokeSuspend(Object result) {
        return n(result);
    }
}
