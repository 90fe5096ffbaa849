package app.util

import androidx.constraintlayout.widget.ConstraintLayout

// Call forms that take the container as an argument, for callers outside a ConstraintLayout scope.

fun enableTextInputLayouts(layout: ConstraintLayout) = layout.enableTextInputLayouts()

fun disableInputs(layout: ConstraintLayout) = layout.disableInputs()
