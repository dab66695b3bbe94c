package s;

/** Stands for AbstractResolvableFuture: i set, j setException. */
public interface h_2 {
    boolean cancel(boolean mayInterrupt);

    boolean i(Object value);

    boolean j(Throwable error);
}
