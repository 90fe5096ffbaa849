package app.result

/** How a flow step ends on an error: raise either gives a value in its place or throws. */
interface FlowResult<T> {
    suspend fun raise(error: FlowError): T = throw error
}
