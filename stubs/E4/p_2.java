package E4;

/** Stands for kotlin.jvm.functions.Function2: i is invoke. A plain continuation is handed on as a w4.d_2. */
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object i(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return i(first, w4.d_2.of((kotlin.coroutines.Continuation) second));
    }
}
