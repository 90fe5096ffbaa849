/*
 * Each helper runs a suspending block on the given dispatcher via withContext, suspending the
 * caller until the block's result returns.
 */
package co.belrabex.encoder.utils.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> onDefault(
    context: CoroutineDispatcher = Dispatchers.Default,
    block: suspend CoroutineScope.() -> T
): T = withContext(context, block)

suspend fun <T> onIO(
    context: CoroutineDispatcher = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
): T = withContext(context, block)

/**
 * Dispatchers.Main fails if no main dispatcher is present, so pass another context there.
 */
suspend fun <T> onUI(
    context: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> T
): T = withContext(context, block)
