package g0;

/** Stands for androidx.fragment.app.FragmentManager (the Glide fragment branch names it only). */
public abstract class K_2 {
}
