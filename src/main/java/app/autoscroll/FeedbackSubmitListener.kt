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
import com.bumptech.glide.d_2
import java.util.Collections
import kotlin.jvm.internal.Ref

class FeedbackSubmitListener(
    val input: EditText,
    val activity: MainActivity,
    val progress: ProgressBar,
    val anchor: View,
    val margin: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val message: String = input.getText().toString()
        // Empty input returns silently: no network check, request or message.
        if (message.length > 0) {
            // resultMsg is shared by reference with the success, failure and completion callbacks.
            // It starts empty, so a snackbar appears at completion only if a callback wrote text.
            val resultMsg = Ref.ObjectRef<String>()
            resultMsg.element = ""
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.getActiveNetworkInfo()
            if (activeNetwork != null && activeNetwork.isConnected()) {
                // ANDROID_ID identifies the device rather than the user, so reports from one
                // device share this id.
                val userId: String = Settings.Secure.getString(
                    activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID
                )
                val feedback = FeedbackReport(message, userId)
                val json = R3.l_2().g(feedback)
                val logMessage = "Feedback Payload: $json"
                // Throws instead of skipping the log line when the Crashlytics component is
                // missing.
                val crashlytics = G2.h.c().b(R2.d_2::class.java) as R2.d_2?
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                crashlytics.a.c(">>> " + logMessage)
                progress.setVisibility(View.VISIBLE)
                val firestore = activity.firestore
                // Creates the Firestore client on first use
                if (firestore.i == null) {
                    synchronized(firestore.b) {
                        if (firestore.i == null) {
                            val clientInfo = p3.d_2(firestore.b, firestore.c)
                            firestore.i = a3.c_2(
                                firestore.a,
                                clientInfo,
                                firestore.h,
                                firestore.d as o3.b_2,
                                firestore.e as o3.a_2,
                                firestore.f,
                                firestore.j as v3.h
                            )
                        }
                    }
                }
                val collectionPath = s3.l_2.j("feedback")
                val collectionReference = p3.k_2.a(collectionPath)
                // A collection path needs an odd segment count; "feedback" has 1.
                if (collectionPath.p.size % 2 != 1) {
                    throw IllegalArgumentException(
                        "Invalid collection reference. Collection references must have an odd number of segments, but "
                                + collectionPath.b() + " has " + collectionPath.p.size
                    )
                }
                // Random 20-character document id
                val captchaBuilder = StringBuilder()
                // 62 characters over 20 positions give 62^20, about 7×10^35 possible ids.
                for (i in 0..19) {
                    captchaBuilder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"[w3.q_2.a.nextInt(
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".length
                    )])
                }
                val captcha = captchaBuilder.toString()
                d_2.c(
                    captcha,
                    "Provided document path must not be null."
                )
                val basePath = collectionReference.e
                val documentSegments = s3.l_2.j(captcha)
                // The document path is the collection segments plus the id, e.g. feedback/<id>
                // with 2 segments, so the even-count check below passes.
                val segments = ArrayList(basePath.p)
                segments.addAll(documentSegments.p)
                val documentPath = basePath.d(segments) as s3.l_2
                if (documentPath.p.size % 2 != 0) {
                    throw IllegalArgumentException(
                        "Invalid document reference. Document references must have an even number of segments, but "
                                + documentPath.b() + " has " + documentPath.p.size
                    )
                }
                val documentKey = s3.h(documentPath)
                val documentReference = n3.b_2(documentKey, firestore)
                val setOptions = n3.n_2.b
                d_2.c(setOptions, "Provided options must not be null.")
                val result: w3.f_2
                // Only this branch builds a field mask. With no mask the mask below is null, and
                // t3.o_2 is built instead of t3.l_2.
                if (setOptions.a) {
                    val accumulator = B3.b_2(2, 8)
                    val parsedData = firestore.g.C(
                        feedback,
                        V0.p_2(accumulator, s3.i.r, false)
                    )
                    val fieldMask = t3.f_2(accumulator.c as HashSet<*>)
                    result = w3.f_2(
                        parsedData,
                        fieldMask,
                        Collections.unmodifiableList(accumulator.d as ArrayList<*>),
                        29
                    )
                } else {
                    val accumulator = B3.b_2(1, 8)
                    val parsedData = firestore.g.C(
                        feedback,
                        V0.p_2(accumulator, s3.i.r, false)
                    )
                    result = w3.f_2(
                        parsedData,
                        null,
                        Collections.unmodifiableList(accumulator.d as ArrayList<*>),
                        29
                    )
                }
                val client = firestore.i
                val precondition = t3.m_2.c
                val mask = result.r as t3.f_2?
                val mutation: t3.h = if (mask != null) {
                    t3.l_2(documentKey, result.q as s3.k_2, mask, precondition, result.s as List<*>)
                } else {
                    t3.o_2(documentKey, result.q as s3.k_2, precondition, result.s as List<*>)
                }
                // The write is sent as a single-element mutation batch.
                val mutations = Collections.singletonList(mutation)
                synchronized((client.d as w3.f_2).q as w3.d_2) {}
                val taskSource = Q1.i()
                (client.d as w3.f_2).z(H3.l_2(client, mutations, taskSource, 6))
                val directExecutor = w3.l_2.a
                val task = taskSource.a
                    .e(directExecutor, w3.q_2.b)
                    .e(directExecutor, TaskCallback(15, documentReference))
                // Success and failure callbacks both receive resultMsg, and FeedbackResultListener
                // shows whatever they wrote there.
                val successListener = SuccessListenerAdapter(SuccessAction(resultMsg, 0, input), 2)
                val mainExecutor = Q1.j_2.a
                task.d(mainExecutor, successListener)
                task.c(mainExecutor, TaskCallback(1, resultMsg))
                task.b(FeedbackResultListener(resultMsg, progress, activity, margin))
            } else {
                // Offline, the message shows at once; the progress bar was never shown and the
                // sheet stays open.
                resultMsg.element = "No internet connection. Please try again later."
                // 0: long snackbar duration
                p2.i.f(
                    anchor,
                    "No internet connection. Please try again later.",
                    0
                ).g()
            }
        }
    }
}
