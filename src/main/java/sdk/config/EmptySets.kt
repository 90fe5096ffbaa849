/*
 * Shared, typed empty sets that config classes pass as default arguments.
 */
package sdk.config

object EmptySets {
    val emptyClassSet: Set<Class<*>> = emptySet()
    val emptyClassSetAlt: Set<Class<*>> = emptySet()
    val emptyStringSet: Set<String> = emptySet()
}
