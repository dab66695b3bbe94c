package R4

import kotlinx.coroutines.flow.FlowCollector

/** Stands for kotlinx.coroutines.flow.FlowCollector: b is emit. */
interface c_2 : FlowCollector<Any?> {
    suspend fun b(value: Any?)

    override suspend fun emit(value: Any?) = b(value)
}
