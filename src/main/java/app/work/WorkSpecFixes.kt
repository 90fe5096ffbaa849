/*
 * Rewrites a WorkSpec on certain API levels so its constraints are checked by
 * ConstraintTrackingWorker.
 */
package app.work

import android.os.Build
import androidx.work.Data
import androidx.work.impl.Scheduler
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker

// Runs constrained work through ConstraintTrackingWorker, passing the original worker class in the input.
fun addConstraintTracking(workSpec: WorkSpec): WorkSpec {
  // Specs already using ConstraintTrackingWorker pass through, so wrapping twice has no effect;
  // only battery-not-low or storage-not-low constraints trigger it.
  return if (workSpec.workerClassName != ConstraintTrackingWorker::class.java.name &&
      (workSpec.constraints.requiresBatteryNotLow() || workSpec.constraints.requiresStorageNotLow())) {
    // Keeps the original input and adds the real worker class name under the tracking worker's
    // argument key.
    workSpec.copy(
        input = Data.Builder()
          .putAll(workSpec.input)
          .putString(
              "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME",
              workSpec.workerClassName
          )
          .build(),
        workerClassName = ConstraintTrackingWorker::class.java.name
    )
  } else {
    workSpec
  }
}

fun applySchedulerWorkarounds(schedulers: List<Scheduler>, workSpec: WorkSpec): WorkSpec {
  return when {
    // E.g. SDK 24 always wraps, SDK 21 wraps only with the GCM scheduler registered, SDK 26 is
    // returned as is.
    Build.VERSION.SDK_INT in 23..25 ->
      addConstraintTracking(workSpec)
    Build.VERSION.SDK_INT <= 22 ->
      if (schedulers.containsScheduler("androidx.work.impl.background.gcm.GcmScheduler")) {
        addConstraintTracking(workSpec)
      } else {
        workSpec
      }
    else -> workSpec
  }
}

private fun List<Scheduler>.containsScheduler(className: String): Boolean {
  return try {
    // A class absent at runtime means no such scheduler; subclasses also count as a match.
    val schedulerClass = Class.forName(className)
    any { schedulerClass.isAssignableFrom(it::class.java) }
  } catch (_: ClassNotFoundException) {
    false
  }
}
