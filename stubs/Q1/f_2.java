package Q1;

import com.google.android.gms.tasks.OnSuccessListener;

/** Stands for com.google.android.gms.tasks.OnSuccessListener: d is onSuccess. */
public interface f_2 extends OnSuccessListener {
    void d(Object result);

    @Override
    default void onSuccess(Object result) {
        d(result);
    }
}
