/*
 * Holds a mutable permanent address in which most fields carry a companion Edit flag defaulting to
 * false, plus selection, autocomplete and place-lookup flags.
 */
package com.obdetra.android.models.requests

/**
 * residentialType defaults to PERMANENT, state is the only address field without an Edit flag, and
 * pincode is a nullable Int.
 */
data class PermanentAddress(
        var addressLine1: String? = null,
        var addressLine1Edit:Boolean =  false,
        var addressLine2: String? = null,
        var addressLine2Edit:Boolean =  false,
        var landmark: String? = null,
        var landmarkEdit:Boolean =  false,
        var residentialType: String? = "PERMANENT",
        var residentialTypeEdit:Boolean =  false,
        var city: String? = null,
        var cityEdit:Boolean =  false,
        var state: String? = null,
        var pincode: Int ? = null,
        var pincodeEdit:Boolean =  false,
        var isSelected: Boolean =  false,
        var isAutocompleteUsed: Boolean = false,
        var isGooglePlaceUsed: Boolean = false

)
