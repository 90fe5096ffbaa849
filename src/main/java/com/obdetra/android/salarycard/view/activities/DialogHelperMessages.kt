package com.obdetra.android.salarycard.view.activities

import com.obdetra.android.dialog.DialogHelper

/** DialogHelper's message dialog as the salary-card screen calls it, on the helper it got for itself. */
internal fun DialogHelper.showMessage(message: String?, title: String?, cancelable: Boolean) =
    DialogHelper.showMessage(message, title, cancelable)
