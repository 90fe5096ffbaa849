package helpers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The screens (pages) of the KYC journey. KycJourneyFragment keeps the list of screens shown and
 * the adapter builds one page per entry.
 */
@Parcelize
enum class KycScreenType : Parcelable {
    MODE_SELECTION,
    OFFLINE_AADHAR_OTP,
    CLICK_SELFIE,
    PAN_MODE_SELECTION,
    MANUAL_POI,
    UPLOAD_POI,
    PERMANENT_ADDRESS,
    BANK_DETAIL_MODE_SELECTION,
    BANK_DETAILS,
    PENNY_DROP_MODE_SELECTION,
    VERIFY_WITH_UPI,
    PENNY_DROP_SELECT_DOC,
    PENNY_DROP_DOC_UPLOAD,
    PENNY_DROP_BANK_STATEMENT,
    ADDRESS_PROOF_SELECT_DOC
}
