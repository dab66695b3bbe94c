package app.autoscroll

import androidx.lifecycle.lifecycleScope
import com.garratec.autoscroll.MainActivity
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object UserDataCollector {
    /**
     * Each saved SwipeData JSON is restored into the activity (interval, level, ratio, the chosen
     * packages and their count), then shown by UiUpdateCoroutine and CountLabelUpdater. Emits the
     * activity's full app list. Nothing saved yet ("") leaves the activity's defaults.
     */
    fun aggregatedFlow(activity: MainActivity): Flow<ArrayList<AppInfo>> {
        @Suppress("UNCHECKED_CAST")
        val userData = activity.userManager.cache as Flow<String>
        return userData.map { json ->
            if (json.isNotEmpty()) {
                val data = Gson().fromJson(json, SwipeData::class.java)
                activity.savedSwipeData = data
                activity.scrollIntervalMs = data.swipeDelay
                activity.swipeRatio = data.swipeRatio
                activity.swipeCount = data.swipeLevel
                activity.swipePoints = ArrayList(data.appList.map { it.toString() })
                activity.counter = data.appList.size
            }
            O4.w_2.k(activity.lifecycleScope, null, 0, UiUpdateCoroutine(activity, null), 3)
            O4.w_2.k(activity.lifecycleScope, null, 0, CountLabelUpdater(activity, null), 3)
            activity.savedItems
        }
    }
}
