/*
 * A single-method callback that takes an IllegalStateException; being a fun interface, it can be
 * implemented by a lambda.
 */
package co.belrabex.encoder

fun interface HyperVideoIllegalStateExceptionListener {

    operator fun invoke(exception: IllegalStateException)
}
