package Q1;

import java.util.concurrent.Executor;

/** Stands for com.google.android.gms.tasks.TaskExecutors: a is MAIN_THREAD. */
public final class j_2 {
    public static final Executor a = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
}
