/*
 * Wraps a nullable SubmitNpsConfigRequest in a BaseDataRequest subclass; with no default, callers
 * must pass it.
 */
package com.obdetra.android.models.requests

data class NpsSubmitSurveyRequest(
    val npsSubmitRequest: SubmitNpsConfigRequest?
) : BaseDataRequest()
