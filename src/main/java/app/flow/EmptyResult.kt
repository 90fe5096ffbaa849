/*
 * Implements FlowResult for any T without overriding any of its members.
 */
package app.flow

import app.result.FlowResult

class EmptyResult<T>: FlowResult<T>
