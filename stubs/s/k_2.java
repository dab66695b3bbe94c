package s;

/** Stands for CallbackToFutureAdapter.SafeFuture: q is its delegate future. */
public final class k_2 {
    public h_2 q;
}
