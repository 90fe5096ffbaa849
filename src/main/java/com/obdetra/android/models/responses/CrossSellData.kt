/*
 * Bundles a cross-sell offer's pricing strings, three optional nested parcelable models and two
 * JSON agreement payloads so the whole offer can travel through a Parcel. writeToParcel emits the
 * fields in a fixed sequence and the CREATOR consumes them in that same sequence. Each nullable
 * nested object is preceded by an int flag, 0 for null and 1 for present, and the JSON elements
 * travel as text that is parsed again on read.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser

data class CrossSellData(
    val emiAmount: String?,
    val apr: String?,
    val insuranceText: String?,
    val bpiValues: BpiValues?,
    val disbursementDrawer: ComputationalModalData?,
    val crossSellProductDetails: CrossSellProductDetails?,
    val clickAndWrapAgreement: JsonElement,
    val kfsAgreementDetails: JsonElement
) : Parcelable {

    companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<CrossSellData> {
                // Reads must follow writeToParcel's order exactly: three strings, three
                // flag-prefixed nested objects, then two JSON strings.
                override fun createFromParcel(source: Parcel) = CrossSellData(
                    source.readString(), // EMI amount
                    source.readString(), // APR
                    source.readString(), // InsuranceText
                    if (source.readInt() == 0) null else BpiValues.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else ComputationalModalData.CREATOR.createFromParcel(source), // DisbursementDrawer
                    if (source.readInt() == 0) null else CrossSellProductDetails.CREATOR.createFromParcel(source), // CrossSellProductDetails
                    JsonParser().parse(source.readString()),
                    JsonParser().parse(source.readString())
                )
                override fun newArray(size: Int): Array<CrossSellData?> = arrayOfNulls(size)
            }
    }

    /**
     * Returns 0 because no file descriptors or other special objects are flattened.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(emiAmount)
            writeString(apr)
            writeString(insuranceText)

            // A lone 0 stands for null; for a present value, 1 is followed directly by the nested
            // object's own writes, which its CREATOR then reads from the same position.
            if (bpiValues == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bpiValues.writeToParcel(parcel, flags)
            }


            // Same flag scheme as bpiValues, read back by ComputationalModalData.CREATOR, so the
            // flag must stay directly before the nested data.
            if (disbursementDrawer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                disbursementDrawer.writeToParcel(parcel, flags)
            }

            // A present product detail writes 1 and then its five strings, so a reader skipping
            // this block must consume all of them.
            if (crossSellProductDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                crossSellProductDetails.writeToParcel(parcel, flags)
            }

            // Each JsonElement is written as its JSON text, so createFromParcel can parse it
            // back into a JsonElement.
            parcel.writeString(clickAndWrapAgreement.toString())
            parcel.writeString(kfsAgreementDetails.toString())
        }

    }
}
