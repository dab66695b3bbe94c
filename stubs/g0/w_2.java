package g0;

/** Stands for the fragment host and its fragment store (the Glide fragment branch names them only). */
public final class w_2 {
    public Object p;
    public Object q;
    public w_2 s;
    public w_2 c;

    public Object p() {
        return java.util.Collections.emptyList();
    }
}
