package O4;

/** Stands for kotlinx.coroutines.Dispatchers: b is IO. */
public final class E_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();
}
