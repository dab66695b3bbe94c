package s;

/** Stands for CallbackToFutureAdapter.Completer (MultiModeCallback default names it only). */
public final class i {
    public Object a;
    public k_2 b;
    public Object c;
    public boolean d;
}
