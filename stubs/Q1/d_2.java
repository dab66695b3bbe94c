package Q1;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Stands for com.google.android.gms.tasks.OnCompleteListener: b is onComplete. */
public interface d_2 extends OnCompleteListener {
    void b(o_2 task);

    @Override
    default void onComplete(Task task) {
        b(new o_2(task));
    }
}
