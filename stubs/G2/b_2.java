package G2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stands for com.google.android.gms.tasks.Tasks: f is call. */
public final class b_2 {
    public static Task f(Executor executor, Callable callable) {
        return Tasks.call(executor, callable);
    }
}
