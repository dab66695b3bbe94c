package O4;

/** Stands for kotlinx.coroutines.CoroutineScope. */
public interface v_2 extends kotlinx.coroutines.CoroutineScope {
}
