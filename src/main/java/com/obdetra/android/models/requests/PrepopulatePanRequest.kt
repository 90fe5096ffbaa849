/*
 * Wraps a required, non-null list of QueAnsList entries in a BaseDataRequest subclass.
 */
package com.obdetra.android.models.requests

import com.obdetra.android.models.responses.QueAnsList

import java.util.ArrayList

data class PrepopulatePanRequest(
    val custJourneyAns: ArrayList<QueAnsList>
): BaseDataRequest()
