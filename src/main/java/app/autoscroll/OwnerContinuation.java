package app.autoscroll;

public final class OwnerContinuation extends y4.c_2 {
    public Object result;
    public int labelState;
    public final ResultUnwrapper owner;

    public OwnerContinuation(ResultUnwrapper owner, w4.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Setting the sign bit tells owner.invoke it is resuming with result rather than starting
        // fresh.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
