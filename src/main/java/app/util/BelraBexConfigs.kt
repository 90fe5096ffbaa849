/*
 * Builds the settings handed to the HyperSnap SDK for KYC captures. docConfig reduces a
 * KycDocPhotoType to a numeric document id and a front/back flag. The id then picks the SDK
 * document type and, through docTypeName, the capture title. docParameters and livenessParameters
 * give the JSON option maps for document and face API calls. livenessHeaders tags those calls with
 * the stored cid, and the get-prefixed functions only delegate to these builders.
 */
package app.util

import app.di.PrefManager
import co.belrabex.hypersnapsdk.objects.HVDocConfig
import co.belrabex.hypersnapsdk.objects.HVFaceConfig
import org.json.JSONObject

object BelraBexConfigs {

    /**
     * Maps the numeric ids used below to display labels; any other id, such as 85 or 0 from
     * docConfig, yields an empty label.
     */
    fun docTypeName(docType: Int): String = when (docType) {
        8   -> "PAN Card"
        4   -> "Aadhaar Card"
        3   -> "Driving Licence"
        5   -> "Voter Id"
        2   -> "Passport"
        74  -> "NACH"
        137 -> "Letter"
        else -> ""
    }

    // ── Private helpers ──────────────────────────────────────────────────────

    private val livenessParameters: JSONObject
        get() = JSONObject().apply {
            // Being a getter, this builds a new JSONObject on every read, so each faceConfig call
            // gets its own map.
            put("enableDashboard", "yes")
            put("allowEyesClosed", "no")
            put("allowMultipleFaces", "no")
            put("advancedQualityCheck", "yes")
            put("rejectBlur", "yes")
            put("rejectFaceMask", "yes")
            put("rejectNudity", "yes")
        }

    private fun setFrontSide(config: HVDocConfig, docType: Int) {
        // Id 137 gets a fixed consent-letter title and an empty subtitle; any other id is titled
        // from docTypeName, e.g. 8 gives "PAN Card Front".
        if (docType == 137) {
            config.docCaptureSubText = ""
            config.docCaptureTitle = "Consent letter's photo"
        } else {
            config.docCaptureSubText = "Front side"
            config.docCaptureTitle = "${docTypeName(docType)} Front"
        }
    }

    private fun setBackSide(config: HVDocConfig, docType: Int) {
        config.docCaptureSubText = "Back side"
        config.docCaptureTitle = "${docTypeName(docType)} Back"
    }

    // ── Public helpers ────────────────────────────────────────────────────────

    fun livenessHeaders(): JSONObject = JSONObject().apply {
        // Both ids carry the same stored cid; if getString yields null, JSONObject.put removes the
        // key, so the header is left out.
        put("referenceId", PrefManager.getString("cid"))
        put("transactionId", PrefManager.getString("cid"))
    }

    fun docParameters(kycDocPhotoType: KycDocPhotoType): JSONObject = JSONObject().apply {
        // These three keys go into every map; kinds outside the PAN and Aadhaar groups below get
        // only these.
        put("enableDashboard", "yes")
        put("outputImageUrl", "yes")
        put("maskAadhaar", "yes")
        if (kycDocPhotoType == KycDocPhotoType.PAN || kycDocPhotoType == KycDocPhotoType.E_PAN) {
            put("qualityCheck", "yes")
            put("allowOnlyLiveDocument", "yes")
            put("rejectPhotoOnPhoto", "yes")
            put("rejectBasicTampering", "yes")
            put("checkPartialID", "yes")
            put("shouldSupportEPAN", "yes")
            put("shouldSupportDigilockerPAN", "yes")
        }
        // Both Aadhaar sides add blur, completeness and masking checks; PAN and E_PAN get the
        // block above, so no kind receives both.
        if (kycDocPhotoType == KycDocPhotoType.AADHAAR_FRONT_BOTTOM || kycDocPhotoType == KycDocPhotoType.AADHAAR_BACK) {
            put("rejectBlur", "yes")
            put("qualityCheck", "yes")
            put("rejectPhotoOnPhoto", "yes")
            put("allowOnlyCompleteCard", "yes")
            put("allowOnlyLiveDocument", "yes")
            put("expandQR", "yes")
            put("maskAadhaarText", "yes")
            put("returnMaskingInfo", "yes")
        }
    }

    fun faceConfig() = HVFaceConfig().apply {
        livenessAPIParameters = livenessParameters
        livenessAPIHeaders = livenessHeaders()
        shouldReturnFullImageUrl= true
    }

    /**
     * The when first reduces the kind to an id and side; E_PAN and any unlisted kind fall to id 0
     * on the back side.
     */
    fun docConfig(kycDocPhotoType: KycDocPhotoType): HVDocConfig {
        var docTypeId: Int
        var isFront: Boolean
        when (kycDocPhotoType) {
            KycDocPhotoType.PAN                    -> { docTypeId = 8;  isFront = true  }
            KycDocPhotoType.AADHAAR_FRONT_BOTTOM   -> { docTypeId = 4;  isFront = true  }
            KycDocPhotoType.PASSPORT_FRONT         -> { docTypeId = 2;  isFront = true  }
            KycDocPhotoType.VOTERID_FRONT          -> { docTypeId = 5;  isFront = true  }
            KycDocPhotoType.DL_FACE                -> { docTypeId = 3;  isFront = true  }
            KycDocPhotoType.AADHAAR_BACK           -> { docTypeId = 4;  isFront = false }
            // Passport back uses 85, which has no branch in the documentType when and no
            // docTypeName label.
            KycDocPhotoType.PASSPORT_BACK          -> { docTypeId = 85; isFront = false }
            KycDocPhotoType.VOTERID_BACK           -> { docTypeId = 5;  isFront = false }
            KycDocPhotoType.DRIVING_LICENCE_BACK   -> { docTypeId = 3;  isFront = false }
            else                                   -> { docTypeId = 0;  isFront = false }
        }
        return HVDocConfig().apply {
            // 8, 4 and 3 become CARD, 2 PASSPORT, 5 OTHER; ids 85 and 0 match nothing, so
            // documentType keeps the HVDocConfig default.
            when (docTypeId) {
                8    -> documentType = HVDocConfig.Document.CARD
                4, 3 -> documentType = HVDocConfig.Document.CARD
                2    -> documentType = HVDocConfig.Document.PASSPORT
                5    -> documentType = HVDocConfig.Document.OTHER
            }
            if (isFront) setFrontSide(this, docTypeId) else setBackSide(this, docTypeId)
            // Every config built in this object turns off the SDK review screen after capture.
            shouldShowReviewScreen = false
        }
    }

    fun consentLetterConfig(): HVDocConfig = HVDocConfig().apply {
        documentType = HVDocConfig.Document.A4
        setFrontSide(this, 137)
        shouldShowReviewScreen = false
    }

    fun nachDocConfig(): HVDocConfig = HVDocConfig().apply {
        // NACH is captured as a card; id 74 takes the generic front branch, giving "NACH Front".
        documentType = HVDocConfig.Document.CARD
        setFrontSide(this, 74)
        shouldShowReviewScreen = false
    }


    // The names the KYC journey calls these by
    fun getOcrParams(kycDocPhotoType: KycDocPhotoType): JSONObject = docParameters(kycDocPhotoType)

    /**
     * OCR requests reuse the liveness headers, so they carry cid as both reference and transaction
     * id.
     */
    fun getOcrHeaders(): JSONObject = livenessHeaders()

    fun getDocConfig(kycDocPhotoType: KycDocPhotoType): HVDocConfig = docConfig(kycDocPhotoType)

    fun getFaceConfig(): HVFaceConfig = faceConfig()
}
