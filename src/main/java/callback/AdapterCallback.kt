package callback

import app.autoscroll.ResultUnwrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds q for its mode: in mode 3 q is the activity AppListAdapter works for; in mode 4 q is the
 * DataStore's data, and this is the USER_DATA string flow read from it through ResultUnwrapper
 * mode 0.
 */
class AdapterCallback(@JvmField val mode: Int, @JvmField val q: Any?) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        @Suppress("UNCHECKED_CAST")
        (q as Flow<Any?>).collect(ResultUnwrapper(object : R4.c_2 {
            override suspend fun b(value: Any?) = collector.emit(value as String)
        }, 0))
    }
}
