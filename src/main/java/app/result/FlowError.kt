package app.result

/** An error raised inside a flow step. */
open class FlowError(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
