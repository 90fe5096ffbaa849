package app.util

/**
 * The two steps of the work email flow, entering the address and then verifying it.
 */
enum class WorkEmailStep{
    ENTER_WORK_EMAIL,
    VERIFY_WORK_EMAIL
}

/** The adapter's name for the step list. */
typealias WorkEmailScreenType = WorkEmailStep
