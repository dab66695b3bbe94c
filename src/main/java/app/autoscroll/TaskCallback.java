package app.autoscroll;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Ref;

/** Mode 1 writes the failure text into target, the shared resultMsg of a feedback submit. */
public final class TaskCallback implements OnFailureListener {
    public final int mode;
    public final Object target;

    public TaskCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onFailure(Exception e) {
        ((Ref.ObjectRef) target).element = "Failed to send feedback: " + e.getMessage();
    }
}
