package b;

/** Stands for the OnBackInvokedCallback that androidx.activity registers (BackCompat names it only). */
public interface o_2 extends android.window.OnBackInvokedCallback {
}
