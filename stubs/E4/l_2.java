package E4;

/** Stands for kotlin.jvm.functions.Function1: l is invoke. */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object l(Object value);

    @Override
    default Object invoke(Object value) {
        return l(value);
    }
}
