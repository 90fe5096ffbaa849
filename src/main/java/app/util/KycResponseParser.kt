/*
 * Reads the verification provider's JSON replies for captured identity documents and selfies, and
 * turns them into pass or fail decisions, labels and extracted values. A reply first goes through
 * getResultArray or maskAadhaarNumbers, and each of them checks for a "statusCode" of "200". The
 * first entry of the "result" array then feeds the side check, the type label and the
 * black-and-white check. Its "details" object feeds the per-document validators, the id and date
 * extraction and the address parsing. The document validators rest on isConfident, which compares
 * a field's "conf" score to 75, or to 60 for addresses. The object keeps no state of its own, and
 * maskAadhaarNumbers is the one method that changes the JSON it is given.
 */
package app.util

import app.context.AppContextHolder
import com.obdetra.android.models.responses.AddressDetail
import com.obdetra.android.ui.base.FibeApplication
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Helpers for extracting fields out of the verification-provider JSON payload.
 */
object KycResponseParser {
    /**
     * Passes when the "conf" of field key is at least minConf. With optional true the field's
     * "value" must also be non-empty, so {"value":"","conf":90} fails. With optional false only
     * the score counts. In both cases a missing key or a missing "conf" throws JSONException
     * instead of returning false.
     */
    private fun isConfident(result: JSONObject, key: String, minConf: Int, optional: Boolean = true): Boolean {
        return if (optional) {
            hasValue(result, key) && result.getJSONObject(key).getInt("conf") >= minConf
        } else {
            result.getJSONObject(key).getInt("conf") >= minConf
        }
    }
    /**
     * The selfie counts as live only when result.live is exactly "yes". An absent "live" defaults
     * to "no", but an absent "result" object throws.
     */
    private fun isLive(result: JSONObject): Boolean {
        return result
            .getJSONObject("result")
            .optString("live", "no") == "yes"
    }
    /**
     * The back of an Aadhaar card is judged by its address alone: only the conf score is checked,
     * so an empty value can still pass.
     */
    private fun isAadhaarBackValid(result: JSONObject): Boolean {
        return isConfident(result, "address", 60, false)
    }
    /**
     * Name and number each need conf 75, plus a full date of birth or a year of birth at 75. "yob"
     * is read only when the "dob" check fails, and a missing "dob" key throws before "yob" is
     * reached.
     */
    private fun isAadhaarFrontValid(result: JSONObject): Boolean {
        return isConfident(result, "name", 75)
                && isConfident(result, "aadhaar", 75)
                && (isConfident(result, "dob", 75) || isConfident(result, "yob", 75))
    }
    /**
     * Used for the DL_FACE capture. Name and licence number need conf 75, while the address needs
     * only 60.
     */
    private fun isDrivingLicenceValid(result: JSONObject): Boolean {
        return isConfident(result, "name", 75)
                && isConfident(result, "address", 60)
                && isConfident(result, "dl_num", 75)
    }
    /**
     * All three PAN fields must be non-empty and reach conf 75. The date is read from "date", not
     * from "dob".
     */
    private fun isPanValid(result: JSONObject): Boolean {
        return isConfident(result, "name", 75)
                && isConfident(result, "pan_no", 75)
                && isConfident(result, "date", 75)
    }
    /**
     * Like the Aadhaar back, only the address conf counts, at 60, whatever its value.
     */
    private fun isPassportBackValid(result: JSONObject): Boolean {
        return isConfident(result, "address", 60, false)
    }
    /**
     * A passport front needs both name parts, the date of birth and the number, each non-empty and
     * at conf 75.
     */
    private fun isPassportFrontValid(result: JSONObject): Boolean {
        return isConfident(result, "given_name", 75)
                && isConfident(result, "surname", 75)
                && isConfident(result, "dob", 75)
                && isConfident(result, "passport_num", 75)
    }
    /**
     * The back must carry the address (conf 60, and the value may be empty) and the voter id (conf
     * 75, non-empty).
     */
    private fun isVoterIdBackValid(result: JSONObject): Boolean {
        // Only the first of "dob" / "age" that is present is checked
        return isConfident(result, "address", 60, false)
                && isConfident(result, "voterid", 75)
                && when {
                    // The presence of "dob" decides the branch even when its value is empty, so an
                    // empty "dob" fails the check and there is no fall back to "age".
                    result.has("dob") -> isConfident(result, "dob", 75)
                    result.has("age") -> isConfident(result, "age", 75)
                    else -> true
                }
    }
    /**
     * The front needs the name and the voter id at conf 75. With neither "dob" nor "age" present,
     * the date part passes.
     */
    private fun isVoterIdFrontValid(result: JSONObject): Boolean {
        // Only the first of "dob" / "age" that is present is checked
        return isConfident(result, "name", 75)
                && isConfident(result, "voterid", 75)
                && when {
                    result.has("dob") -> isConfident(result, "dob", 75)
                    result.has("age") -> isConfident(result, "age", 75)
                    else -> true
                }
    }
    /**
     * The path read is result.qualityChecks.sunglasses.value. A missing "value" counts as "no",
     * but any missing object along the way throws JSONException.
     */
    fun isWearingSunglasses(faceCaptureResult: JSONObject): Boolean {
        return faceCaptureResult
            .getJSONObject("result")
            .getJSONObject("qualityChecks")
            .getJSONObject("sunglasses")
            .optString("value", "no") == "yes"
    }
    /**
     * Gives the OCR "type" string that each capture is expected to return, which
     * validateDocumentSide compares against. Types without an entry, DRIVING_LICENCE_BACK among
     * them, get "".
     */
    fun getKycFolderName(kycDocPhotoType: KycDocPhotoType): String {
        return when (kycDocPhotoType) {
            KycDocPhotoType.PAN -> "old_pan"
            KycDocPhotoType.AADHAAR_FRONT_BOTTOM -> "aadhaar_front_bottom"
            KycDocPhotoType.AADHAAR_BACK -> "aadhaar_back"
            KycDocPhotoType.DL_FACE -> "dl_face"
            KycDocPhotoType.VOTERID_FRONT -> "voterid_front_new"
            KycDocPhotoType.VOTERID_BACK -> "voterid_back"
            KycDocPhotoType.PASSPORT_FRONT -> "passport_front"
            KycDocPhotoType.PASSPORT_BACK -> "passport_back"
            else -> ""
        }
    }
    /**
     * Maps a type's name string to the image slot it fills. Both driving licence sides appear
     * here. Unknown names, SELFIE included, give "".
     */
    fun getDocumentSide(kycDocPhotoType: String): String {
        return when (kycDocPhotoType) {
            "PAN" -> {
                "kyc_pan"
            }
            "DL_FACE" -> {
                "kyc_front"
            }
            "AADHAAR_FRONT_BOTTOM" -> {
                "kyc_front"
            }
            "AADHAAR_BACK" -> {
                "kyc_back"
            }
            "VOTERID_FRONT" -> {
                "kyc_front"
            }
            "VOTERID_BACK" -> {
                "kyc_back"
            }
            "DRIVING_LICENCE_BACK" -> {
                "kyc_back"
            }
            "PASSPORT_BACK" -> {
                "kyc_back"
            }
            "PASSPORT_FRONT" -> {
                "kyc_front"
            }
            else -> ""
        }
    }
    /**
     * Example: VOTERID_FRONT expects "voterid_front_new". An OCR type of "voterid_back" fails the
     * case-insensitive compare and returns ("Please capture the front side", false), while
     * "Voterid_Front_New" passes. An empty array throws JSONException.
     */
    fun validateDocumentSide(
        kycDocPhotoType: KycDocPhotoType,
        jsonArray: JSONArray
    ): Pair<String, Boolean> {
        // The back of a driving licence has no expected OCR type, so it is accepted without the
        // array being read.
        if (kycDocPhotoType == KycDocPhotoType.DRIVING_LICENCE_BACK) {
            return Pair("", true)
        }
        val folder = getKycFolderName(kycDocPhotoType)
        val type = jsonArray.getJSONObject(0).getString("type")
        if (!folder.equals(type, true)) {
            // The prompt is picked by "FRONT" in the enum name; DL_FACE also gets the front-side
            // message.
            return if (kycDocPhotoType.name.contains("FRONT") || kycDocPhotoType == KycDocPhotoType.DL_FACE) {
                Pair("Please capture the front side", false)
            } else {
                Pair("Please capture the back side", false)
            }
        }
        return Pair("", true)
    }
    /**
     * Any failure to read the first entry's "type", such as an empty array or a missing key, is
     * logged through DataLakeLogger and becomes "Invalid_Image", the same label that getImageUrl
     * uses.
     */
    fun getDocumentType(jsonArray: JSONArray): String {
        return try {
            jsonArray.getJSONObject(0).getString("type")
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getContext(), e)
            e.printStackTrace()
            "Invalid_Image"
        }
    }
    /**
     * A details object with no "qualityCheck" returns true, the same as a black-and-white result.
     * When "qualityCheck" is present, only an isBlackWhite of exactly "yes" returns true, and a
     * missing isBlackWhite throws.
     */
    fun isBlackWhiteImage(jsonArray: JSONArray): Boolean {
        val detailObject = getDetails(jsonArray)
        return if (detailObject.has("qualityCheck"))
            detailObject.getJSONObject("qualityCheck").getString("isBlackWhite") == "yes"
        else
            true
    }
    /**
     * Only the first entry of the result array is read. An empty array or a missing "details"
     * throws JSONException.
     */
    fun getDetails(jsonArray: JSONArray): JSONObject {
        return jsonArray.getJSONObject(0).getJSONObject("details")
    }
    /**
     * The click, pick and pick-PDF variants of one document share a code, as do the two sides of a
     * card and the pair PAN and E_PAN, which both give 8. Any unlisted name gets 1234.
     */
    fun getDocumentCode(kycDocPhotoType: String): Int {
        return when (kycDocPhotoType) {
            "SELFIE" -> 9
            "PAN" -> 8
            "E_PAN" -> 8
            "AADHAAR_FRONT_BOTTOM" -> 4
            "AADHAAR_BACK" -> 4
            "DL_FACE" -> 3
            "DRIVING_LICENCE_BACK" -> 3
            "VOTERID_FRONT" -> 5
            "VOTERID_BACK" -> 5
            "PASSPORT_FRONT" -> 2
            "PASSPORT_BACK" -> 2
            "BANK_STATEMENT" -> 1
            "PASSBOOK" -> 85
            "CHEQUEBOOK" -> 10
            "CLICK_ELECTRICITY_BILL_DOC" -> 7
            "PICK_ELECTRICITY_BILL_DOC_PDF" -> 7
            "PICK_ELECTRICITY_BILL_DOC" -> 7
            "CLICK_BROADBAND_BILL_DOC" -> 121
            "PICK_BROADBAND_BILL_DOC_PDF" -> 121
            "PICK_BROADBAND_BILL_DOC" -> 121
            "CLICK_POSTPAID_MOBILE_DOC" -> 6
            "PICK_POSTPAID_MOBILE_DOC_PDF" -> 6
            "PICK_POSTPAID_MOBILE_DOC" -> 6
            "CLICK_GAS_BILL_DOC" -> 43
            "PICK_GAS_BILL_DOC_PDF" -> 43
            "PICK_GAS_BILL_DOC" -> 43
            "CLICK_WATER_BILL_DOC" -> 122
            "PICK_WATER_BILL_DOC_PDF" -> 122
            "PICK_WATER_BILL_DOC" -> 122
            "PICK_PROPERTY_TAX_DOC" -> 109
            "PICK_PROPERTY_TAX_DOC_PDF" -> 109
            "CLICK_PROPERTY_TAX_DOC" -> 109
            "PICK_SALE_DEED_DOC" -> 120
            "PICK_SALE_DEED_DOC_PDF" -> 120
            "CLICK_SALE_DEED_DOC" -> 120
            "CLICK_BANK_STATEMENT_ADDRESS_DOC" -> 1
            "PICK_BANK_STATEMENT_ADDRESS_DOC" -> 1
            "PICK_BANK_STATEMENT_ADDRESS_DOC_PDF" -> 1
            "CLICK_RENT_AGREEMENT_DOC" -> 13
            "PICK_RENT_AGREEMENT_DOC" -> 13
            "PICK_RENT_AGREEMENT_DOC_PDF" -> 13
            else -> 1234
        }
    }
    /**
     * Dispatches to the matching validator. Types without one, such as DRIVING_LICENCE_BACK, are
     * never valid. JSON errors thrown by the validators are not caught here and reach the caller.
     */
    fun isDocumentValid(kycDocPhotoType: KycDocPhotoType, jsonObject: JSONObject): Boolean {
        return when (kycDocPhotoType) {
            KycDocPhotoType.SELFIE -> isLive(jsonObject)
            KycDocPhotoType.PAN -> isPanValid(jsonObject)
            KycDocPhotoType.AADHAAR_FRONT_BOTTOM -> isAadhaarFrontValid(jsonObject)
            KycDocPhotoType.AADHAAR_BACK -> isAadhaarBackValid(jsonObject)
            KycDocPhotoType.DL_FACE -> isDrivingLicenceValid(jsonObject)
            KycDocPhotoType.VOTERID_FRONT -> isVoterIdFrontValid(jsonObject)
            KycDocPhotoType.VOTERID_BACK -> isVoterIdBackValid(jsonObject)
            KycDocPhotoType.PASSPORT_FRONT -> isPassportFrontValid(jsonObject)
            KycDocPhotoType.PASSPORT_BACK -> isPassportBackValid(jsonObject)
            else -> false
        }
    }
    /**
     * Returns the "result" array only when statusCode is the string "200". Any other code gives
     * null. A missing key or a non-array "result" is logged and also gives null, so callers cannot
     * tell these cases apart.
     */
    fun getResultArray(jsonObject: JSONObject): JSONArray? {
        return try {
            if (jsonObject.getString("statusCode") == "200")
                jsonObject.getJSONArray("result")
            else
                null
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getContext(), e)
            e.printStackTrace()
            null
        }
    }
    /**
     * True only for a non-empty "value". param must name an object that holds "value"; otherwise
     * getJSONObject or getString throws JSONException instead of returning false.
     */
    fun hasValue(detailObject: JSONObject, param: String): Boolean {
        val value = detailObject.getJSONObject(param).getString("value")
        return !value.isNullOrEmpty()
    }
    /**
     * Builds an AddressDetail from details.address and leaves addressLine1 and state empty.
     */
    fun parseAddressDetail(jsonObject: JSONObject): AddressDetail {
        val addressDetail = AddressDetail()
        addressDetail.addressLine1 = ""
        // The three parts are joined with ", " whatever their content, so an empty care_of with
        // lines "A" and "B" gives ", A, B".
        addressDetail.addressLine2 = "${jsonObject.getJSONObject("address").getString("care_of")}, " + "${jsonObject.getJSONObject("address").getString("line1")}, " + jsonObject.getJSONObject("address").getString("line2")
        addressDetail.city = jsonObject.getJSONObject("address").getString("city")
        addressDetail.landmark = jsonObject.getJSONObject("address").getString("landmark")
        addressDetail.state = ""
        val pin =
            jsonObject.getJSONObject("address").getString("pin")
        // "560001" becomes 560001, while "56 0001" or "" gives null. A digit string beyond Int
        // range, such as "99999999999", makes toInt throw NumberFormatException.
        val pincode: Int? = if (!pin.isNullOrEmpty()) {
            if (pin.isDigitsOnly())
                pin.toInt()
            else
                null
        } else
            null

        addressDetail.pincode = pincode
        addressDetail.value = jsonObject.getJSONObject("address").getString("value")
        return addressDetail
    }
    /**
     * Masks the Aadhaar number of a successful reply in place and returns the same object. Replies
     * without a statusCode of "200" come back unchanged, and JSON errors are printed and
     * swallowed.
     */
    fun maskAadhaarNumbers(result: JSONObject): JSONObject {
        try {
            if (result.has("statusCode")) {
                val statusCode = result.getString("statusCode")
                if (statusCode == "200") {
                    val resultArray = result.get("result") as JSONArray
                    val aadhaarObject = resultArray.getJSONObject(0).getJSONObject("details").getJSONObject("aadhaar")
                    // The QR block may be absent. With no "qr" object, its number is taken as ""
                    // and left alone.
                    val qrObject = resultArray.getJSONObject(0).getJSONObject("details").optJSONObject("qr")
                    var aadhaarNo = aadhaarObject.getString("value")
                    val qrAadhaarNo = qrObject?.getString("aadhaar") ?: ""
                    // Mask the first 8 digits of both numbers
                    if (qrAadhaarNo.trim { it <= ' ' } != "") {
                        // take(8) of "123456789012" is "12345678", and replace swaps every
                        // occurrence of it, giving "XXXXXXXX9012". A number shorter than eight
                        // characters is replaced whole, so "1234" becomes "XXXXXXXX".
                        val xString = qrAadhaarNo.take(8)
                        qrObject?.put("aadhaar",qrAadhaarNo.replace(xString,"XXXXXXXX"))
                    }
                    if (aadhaarNo.trim { it <= ' ' } != "") {
                        val xString = aadhaarNo.take(8)
                        aadhaarNo = aadhaarNo.replace(xString,"XXXXXXXX")
                    }
                    // The value is written back even when it was blank, so an all-space value
                    // stays as it was.
                    aadhaarObject.put("value",aadhaarNo)
                }
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        return result;
    }
    /**
     * Returns the pair (id number, date of birth). The checks run in a fixed order and each id
     * found overwrites the previous one, so voterid beats passport_num, which beats dl_num, which
     * beats aadhaar.
     */
    fun extractIdNumbers(jsonObject: JSONObject): Pair<String, String> {
        var validId = ""
        if (jsonObject.has("aadhaar") && hasValue(jsonObject, "aadhaar")) {
            validId = jsonObject.getJSONObject("aadhaar").getString("value")
            if (validId.trim { it <= ' ' } != "") {
                // Strips the mask left by maskAadhaarNumbers, so "XXXXXXXX9012" becomes "9012".
                validId = validId.replace("X","")
            }
        }
        if (jsonObject.has("dl_num") && hasValue(jsonObject, "dl_num")) {
            validId = jsonObject.getJSONObject("dl_num").getString("value")
        }
        if (jsonObject.has("passport_num") && hasValue(jsonObject, "passport_num")) {
            validId = jsonObject.getJSONObject("passport_num").getString("value")
        }
        if (jsonObject.has("voterid") && hasValue(jsonObject, "voterid")) {
            validId = jsonObject.getJSONObject("voterid").getString("value")
        }

        var dobStrDashFormat = ""
        // The date returned in the pair is read from "dob"; if it is absent or empty the second
        // value is "".
        if (jsonObject.has("dob") && hasValue(jsonObject, "dob")) {
            dobStrDashFormat = jsonObject.getJSONObject("dob").getString("value")
        }
        // "01-02-1990" matches and goes to reformatDate with the dash and slash patterns. Any
        // other form, such as "1990-02-01", is returned as read.
        val extractedDob = if (matchesDashDate(dobStrDashFormat))
            reformatDate(dobStrDashFormat, "dd-MM-yyyy", "dd/MM/yyyy")
        else
            dobStrDashFormat
        return Pair(validId, extractedDob)
    }
    /**
     * Checks the shape only, so "99-99-9999" matches even though no such date exists.
     */
    private fun matchesDashDate(date: String): Boolean = Regex("^\\d{2}-\\d{2}-\\d{4}$").matches(date)

    /** "kyc_front", "kyc_back" or "kyc_pan": the image slot a document side fills. */
    fun getDocSide(kycDocPhotoType: String): String = getDocumentSide(kycDocPhotoType)

    /** The document's proof id, as the upload and the document save take it. */
    fun getDocumentType(kycDocPhotoType: String): Int = getDocumentCode(kycDocPhotoType)

    /** The OCR type of the first result, or "Invalid_Image" when the image was not read. */
    fun getImageQualityLabel(jsonArray: JSONArray): String = getDocumentType(jsonArray)

    /** Whether the captured side is the one asked for; the text tells the user what to capture. */
    fun checkDocumentQuality(kycDocPhotoType: KycDocPhotoType, jsonArray: JSONArray): Pair<String, Boolean> =
        validateDocumentSide(kycDocPhotoType, jsonArray)

    /**
     * Same as getDetails: returns the "details" object of the first result entry.
     */
    fun getFirstResult(jsonArray: JSONArray): JSONObject = getDetails(jsonArray)

    /** A black and white copy, or a result without a readable id number (a PAN's is pan_no), cannot be used. */
    fun hasInvalidOcrFields(jsonArray: JSONArray): Boolean =
        isBlackWhiteImage(jsonArray) || (extractIdNumbers(getDetails(jsonArray)).first.isEmpty()
                && !getDetails(jsonArray).let { it.has("pan_no") && hasValue(it, "pan_no") })

    /** The id number and the date read from the document. */
    fun extractOcrDetails(detailObject: JSONObject): Pair<String, String> = extractIdNumbers(detailObject)

    /**
     * Maps the provider's numeric error code to a string from the application's resources, so the
     * FibeApplication instance must be available. Only code 3 passes errorMessage through. Several
     * codes share a string: 4 and 422, 23 and 438, and 436 and 437.
     */
    fun getErrorMessage(sysErrorCode: Int, errorMessage: String): String {
        return when (sysErrorCode) {
            1 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_error_msg_1)
            2 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_2)
            3 -> errorMessage
            4 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_3)
            5 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_4)
            22 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_5)
            23 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_6)
            422 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_3)
            423 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_8)
            442 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_14)
            433 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_7)
            434 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_9)
            435 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_10)
            436, 437 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_11)
            438 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_6)
            439 -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_13)
            else -> FibeApplication.getInstance().getString(com.obdetra.android.R.string.hv_err_msg_default)
        }
    }
    /**
     * Has three outcomes. It returns the URL from details, or "Invalid_Image" when a successful
     * reply has no "url". It returns null for a missing or non-"200" statusCode, or for any parse
     * failure, which is logged first.
     */
    fun getImageUrl(result: JSONObject): String? {
        return try {
            if (result.has("statusCode")) {
                if (result.getString("statusCode") == "200") {
                    // A "result" that is not a JSONArray throws ClassCastException here, which is
                    // caught below along with the JSON errors.
                    val jsonArray = result.get("result") as JSONArray

                    val details = jsonArray.getJSONObject(0).getJSONObject("details")
                    if (details.has("url")) {
                        details.getString("url")
                    } else {
                        "Invalid_Image"
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getContext(), e)

            e.printStackTrace()
            null
        }
    }
}
