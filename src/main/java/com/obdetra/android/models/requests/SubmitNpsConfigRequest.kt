/*
 * Holds a survey rating, chosen options and feedback text. Every field is nullable and mutable,
 * and, unlike the other requests here, it has no BaseDataRequest parent.
 */
package com.obdetra.android.models.requests

data class SubmitNpsConfigRequest(
    var appId: Int?,
    var buttonClick: String?,
    var feedBack: String?,
    var npsActionName: String?,
    var npsJourneyType: String?,
    var npsModuleName: String?,
    var requestDate: String?,
    var source: String?,
    var surveyOptionsList: List<String>?,
    var surveyRating: Int?
)
