/*
 * Builds the set of activity class names to opt out of. It takes the names of the given classes,
 * if any, then adds the fixed defaults, all in one mutable set so duplicates collapse.
 */
package sdk.config

class OptOutActivityConfig(private val optOutActivityClasses: Set<Class<*>>?) {
    val activityNames = mutableSetOf<String>()

    /**
     * A null class set is skipped and the defaults are still added, so getDefault, which passes an
     * empty set, yields just the four default names.
     */
    init {
        this.optOutActivityClasses?.forEach { clazz ->
            activityNames.add(clazz.name)
        }
        activityNames.addAll(DefaultOptOutActivities.activityNames)
    }

    override fun toString(): String {
        return "(optOutActivities=$optOutActivityClasses, activityNames=$activityNames)"
    }

    companion object {
        fun getDefault(): OptOutActivityConfig = OptOutActivityConfig(EmptySets.emptyClassSet)
    }
}
