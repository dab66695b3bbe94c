package g;

/** Stands for androidx.fragment.app.FragmentActivity (the Glide fragment branch reads I, its fragment host). */
public abstract class h extends androidx.fragment.app.FragmentActivity {
    public g0.w_2 I;
}
