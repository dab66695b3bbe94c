package O4;

/** Stands for kotlinx.coroutines.Deferred: f is getCompleted. */
public interface z_2 {
    Object f();
}
