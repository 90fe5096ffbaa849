/*
 * Implements FlowResult by throwing each raised FlowError instead of returning a value.
 */
package app.flow

import app.result.FlowError
import app.result.FlowResult

class FlowThrower<T> : FlowResult<T> {

    override suspend fun raise(error: FlowError): T {
        throw error
    }
}
