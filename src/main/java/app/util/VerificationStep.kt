/*
 * Lists the verification screens a flow can be on, and makes each value parcelable by writing its
 * constant name rather than its position.
 */
package app.util

import android.os.Parcel
import android.os.Parcelable

enum class VerificationStep : Parcelable {
    CLICK_SELFIE,
    MODE_SELECTION,
    OFFLINE_AADHAR,
    OFFLINE_AADHAR_OTP,
    POA_SELECTION,
    MANUAL_POA,
    MANUAL_POI,
    PERMANENT_ADDRESS,
    BANK_DETAILS,
    PENNY_DROP_SELECT_DOC,
    PENNY_DROP_DOC_UPLOAD,
    PENNY_DROP_BANK_STATEMENT,
    ADDRESS_PROOF_SELECT_DOC,
    ADDRESS_PROOF_DOC_UPLOAD,
    PAN_MODE_SELECTION,
    PENNY_DROP_MODE_SELECTION,
    UPLOAD_POI,
    VERIFY_MOBILE_NUMBER,
    VERIFY_NEW_MOBILE_NUMBER_OTP,
    BANK_DETAIL_MODE_SELECTION,
    VERIFY_WITH_UPI,
    ;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<VerificationStep> {

        override fun createFromParcel(parcelIn: Parcel): VerificationStep {
            // Reading back uses valueOf on the name, so renaming a constant breaks restoring
            // values parcelled under the old name. A null string fails the !!, and an unknown name
            // throws from valueOf.
            return parcelIn.readString()?.let { valueOf(it) }!!
        }

        override fun newArray(sizeIn: Int): Array<VerificationStep?> {
            return arrayOfNulls(sizeIn)
        }

    }
}
