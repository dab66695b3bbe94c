/*
 * Runs as a completion callback on the feedback write task. It logs the stored result message,
 * hides the progress bar, dismisses the feedback sheet and shows any non-empty message in a long
 * snackbar raised by margin. The same Ref.ObjectRef is given to the other callbacks registered in
 * FeedbackSubmitListener, so any text they store is what this one logs and shows.
 */
package app.autoscroll

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.garratec.autoscroll.MainActivity
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref

class FeedbackResultListener(
    val resultMsg: Ref.ObjectRef<String>,
    val progress: ProgressBar,
    val activity: MainActivity,
    val margin: Int,
) : Q1.d_2 {
    override fun b(completedTask: Q1.o_2) {
        val message = "addOnCompleteListener:" + resultMsg.element + "."
        // When the component lookup yields null, a NullPointerException is thrown here. The
        // progress bar and sheet are then left as they were.
        val crashlytics = G2.h.c().b(R2.d_2::class.java) as R2.d_2?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.a.c(">>> " + message)
        progress.setVisibility(View.GONE)
        activity.bottomSheetDialogFeedback.dismiss()
        // The holder starts as an empty string, so unless another callback stored text no snackbar
        // appears. The sheet is dismissed either way.
        if (resultMsg.element.length > 0) {
            val snack =
                Snackbar.make(
                    activity.findViewById(android.R.id.content),
                    resultMsg.element,
                    Snackbar.LENGTH_LONG
                )
            val view = snack.view
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = margin
            view.layoutParams = params
            snack.show()
        }
    }
}
