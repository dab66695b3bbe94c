package Q1;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Stands for com.google.android.gms.tasks.Task: j isSuccessful, g getException, b/c/d add a complete/failure/success listener. */
public final class o_2 {
    public final Task task;

    public o_2(Task task) {
        this.task = task;
    }

    public boolean j() {
        return task.isSuccessful();
    }

    public Exception g() {
        return task.getException();
    }

    /**
     * b, c and d each return a new wrapper, while a real Task's add-listener methods return that
     * same Task.
     */
    public o_2 b(d_2 listener) {
        return new o_2(task.addOnCompleteListener(listener));
    }

    public o_2 c(Executor executor, OnFailureListener listener) {
        return new o_2(task.addOnFailureListener(executor, listener));
    }

    public o_2 d(Executor executor, OnSuccessListener listener) {
        return new o_2(task.addOnSuccessListener(executor, listener));
    }
}
