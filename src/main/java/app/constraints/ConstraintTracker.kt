/*
 * Combines a fixed set of constraint controllers into one answer about whether each WorkSpec may
 * run, and passes met and unmet events on to an optional listener. Controllers report through this
 * class as their callback: a "met" report is checked again against every controller through
 * canSchedule, so only specs that no controller still constrains reach the listener, while "unmet"
 * reports are passed on unchanged. replaceWorkSpecs swaps the tracked specs in three passes so
 * that the controllers are detached while their lists change. Every public method runs under one
 * lock, which guards the controllers and the callback.
 */
package app.constraints

import app.controllers.BatteryChargingController
import app.controllers.BatteryNotLowController
import app.controllers.ConstraintController
import app.controllers.ConstraintController.ConstraintControllerListener
import app.controllers.NetworkConnectedController
import app.controllers.NetworkMeteredController
import app.controllers.NetworkNotRoamingController
import app.controllers.NetworkUnmeteredController
import app.controllers.StorageNotLowController
import androidx.work.impl.model.WorkSpec
import app.trackers.Trackers
import androidx.work.Logger

/**
 * Listens to changes in all constraints and reports the current state of constraints.
 */
class ConstraintTracker(private val callback: ConstraintsListener?, private val constraintControllers: Array<ConstraintController<*>?>)
    : ConstraintsCallback, ConstraintControllerListener {
    // Guards the constraint controllers and the callback
    private val lock = Any()

    /**
     * Builds seven controllers from the given trackers. Four of them read the same
     * networkStateTracker, each checking a different network condition.
     */
    constructor(trackers: Trackers,
                listener: ConstraintsListener?) : this(listener, arrayOf<ConstraintController<*>?>(BatteryChargingController(trackers.batteryChargingTracker),
        BatteryNotLowController(trackers.batteryNotLowTracker), StorageNotLowController(trackers.storageNotLowTracker), NetworkConnectedController(trackers.networkStateTracker), NetworkUnmeteredController(trackers.networkStateTracker), NetworkNotRoamingController(trackers.networkStateTracker), NetworkMeteredController(trackers.networkStateTracker))) {

    }


    override fun replaceWorkSpecs(workSpecs: Iterable<WorkSpec>) {
        // The three passes must stay in this order: all callbacks are cleared, then all spec lists
        // are replaced, then the callbacks are set again. This stops any controller from reporting
        // to this tracker while the set is only partly swapped.
        synchronized(lock) {

            for (controller in constraintControllers) {
                // Every entry must be non-null, because `!!` throws on a null controller.
                controller!!.setCallback(null)
            }
            for (controller in constraintControllers) {
                controller!!.replace(workSpecs)
            }
            for (controller in constraintControllers) {
                controller!!.setCallback(this)
            }
        }
    }

    override fun onConstraintsMet(workSpecs: List<WorkSpec?>) {
        synchronized(lock) {
            val constraintsMet = ArrayList<WorkSpec>()
            for (spec in workSpecs) {
                // canSchedule takes the same lock again, which is allowed because JVM monitors are
                // reentrant. For example, a spec reported as met by the battery controller is
                // dropped here if the network controller still constrains it.
                if (canSchedule(spec!!.id)) {
                    constraintsMet.add(spec)
                }
            }
            for (spec in constraintsMet) {
                Logger.get().debug(TrackerTag.tag,
                        "Constraints met for $spec")
            }
            // With no callback, the filtered list is only logged.
            if (callback != null) {
                callback.onAllConstraintsMet(constraintsMet)
            }
        }
    }

    override fun onConstraintsUnmet(workSpecs: List<WorkSpec?>) {
        // Unmet specs are forwarded as they come, with no check against the other controllers.
        synchronized(lock) { if (callback != null) callback.onAllConstraintsNotMet(workSpecs) }
    }

    /**
     * @param workSpecId The id of the [WorkSpec] to check.
     * @return `true` If all constraints are met for the given [WorkSpec.id]
     */
    fun canSchedule(workSpecId: String): Boolean {
        synchronized(lock) {
            // Returns false at the first controller that constrains the id, so only that
            // controller is logged. With an empty controller array, the result is true.
            for (controller in constraintControllers) {
                if (controller!!.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(
                            TrackerTag.tag,
                            String.format("Work %s constrained by %s", workSpecId, controller.javaClass.simpleName)
                    )
                    return false
                }
            }
            return true
        }
    }

    /**
     * Reset all the constraint controllers back to their default state.
     */
    override fun reset() {
        // Resets every controller under the lock, so this cannot interleave with a replace or a
        // check.
        synchronized(lock) {

            for (controller in constraintControllers) {
                controller!!.reset()
            }
        }
    }


}
