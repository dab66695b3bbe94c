/*
 * Handles the feedback submit button. It reads the typed text and, on a connected network, saves a
 * FeedbackReport with that text and the device ANDROID_ID to a Firestore document with a random
 * id. Three callbacks sharing one Ref.ObjectRef<String> result message are attached to the write
 * task, and FeedbackResultListener presents the final outcome. Without a connection only a
 * snackbar is shown, and empty input does nothing.
 */
package app.autoscroll

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import com.garratec.autoscroll.MainActivity
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.util.Collections
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * anchor is used only for the offline snackbar. margin is only passed on to FeedbackResultListener
 * for the result snackbar.
 */
class FeedbackSubmitListener(
    val input: EditText,
    val activity: MainActivity,
    val progress: ProgressBar,
    val anchor: View,
    val margin: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Sending IME_ACTION_DONE runs the field's done handling before its text is read.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val message: String = input.getText().toString()
        if (message.length > 0) {
            val resultMsg = Ref.ObjectRef<String>()
            // The holder starts empty so that FeedbackResultListener shows no snackbar unless a
            // callback stores text.
            resultMsg.element = ""
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // getActiveNetworkInfo returns null when no network is active, and the check treats
            // that the same as a disconnected network.
            val activeNetwork: NetworkInfo? = connectivityManager.getActiveNetworkInfo()
            if (activeNetwork != null && activeNetwork.isConnected()) {
                val userId: String = Settings.Secure.getString(
                    activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID
                )
                val feedback = FeedbackReport(message, userId)
                val json = Gson().toJson(feedback)
                val logMessage = "Feedback Payload: $json"
                val crashlytics = G2.h.c().b(R2.d_2::class.java) as R2.d_2?
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                crashlytics.a.c(">>> " + logMessage)
                // The progress bar is shown only on the online path, and FeedbackResultListener is
                // what hides it again.
                progress.setVisibility(View.VISIBLE)
                val firestore = activity.firestore
                // Random 20-character document id
                val captchaBuilder = StringBuilder()
                // Each of the 20 characters is drawn independently from the 62-character alphabet
                // of letters and digits. The id is not checked against existing documents before
                // the write.
                for (i in 0..19) {
                    captchaBuilder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"[w3.q_2.a.nextInt(
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".length
                    )])
                }
                val captcha = captchaBuilder.toString()
                Objects.requireNonNull(
                    captcha,
                    "Provided document path must not be null."
                )
                // The report is written to feedback/<id>.
                val task = Q1.o_2(firestore.collection("feedback").document(captcha).set(feedback))
                // MultiModeCallback in mode 0 gets the shared holder and the input field, and
                // TaskCallback in mode 1 gets the same holder. Both can set the message that
                // FeedbackResultListener shows. These two run on the main-thread executor.
                val successListener = FunctionConsumer(MultiModeCallback(resultMsg, 0, input), 2)
                val mainExecutor = TaskExecutors.MAIN_THREAD
                task.d(mainExecutor, successListener)
                task.c(mainExecutor, TaskCallback(1, resultMsg))
                task.b(FeedbackResultListener(resultMsg, progress, activity, margin))
            } else {
                resultMsg.element = "No internet connection. Please try again later."
                Snackbar.make(
                    anchor,
                    "No internet connection. Please try again later.",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }
}
