package R4

import kotlinx.coroutines.flow.Flow

/** Stands for kotlinx.coroutines.flow.Flow. */
class b_2(flow: Flow<Any?>) : Flow<Any?> by flow
