/*
 * Maps the adapter's selected bill type to its CLICK_ KycDocPhotoType by comparing it with label
 * strings read from addressDetail's resources, then sends that type to the callback's
 * requestDocument.
 */
package app.adapters

import app.util.KycDocPhotoType
import com.obdetra.android.R

internal class SelectDocTypeAction(private val adapter: KycStepAdapter) : () -> Unit {
    override fun invoke() {
        // Branches are tested in order by equality; a type matching no label, or a non-null type
        // while addressDetail is null, gives null.
        val clickType: KycDocPhotoType? = when (adapter.selectedBillType) {
            adapter.addressDetail?.getString(R.string.chip_electricity_bill) -> KycDocPhotoType.CLICK_ELECTRICITY_BILL_DOC
            adapter.addressDetail?.getString(R.string.chip_bank_statement) -> KycDocPhotoType.CLICK_BANK_STATEMENT_ADDRESS_DOC
            adapter.addressDetail?.getString(R.string.chip_water_bill) -> KycDocPhotoType.CLICK_WATER_BILL_DOC
            adapter.addressDetail?.getString(R.string.chip_postpaid_mobile_bills) -> KycDocPhotoType.CLICK_POSTPAID_MOBILE_DOC
            adapter.addressDetail?.getString(R.string.chip_property_tax_bill) -> KycDocPhotoType.CLICK_PROPERTY_TAX_DOC
            adapter.addressDetail?.getString(R.string.chip_broadband_bill) -> KycDocPhotoType.CLICK_BROADBAND_BILL_DOC
            adapter.addressDetail?.getString(R.string.chip_rent_agreement) -> KycDocPhotoType.CLICK_RENT_AGREEMENT_DOC
            adapter.addressDetail?.getString(R.string.chip_gas_bill) -> KycDocPhotoType.CLICK_GAS_BILL_DOC
            adapter.addressDetail?.getString(R.string.chip_sale_deed) -> KycDocPhotoType.CLICK_SALE_DEED_DOC
            else -> null
        }
        // The request is sent even when clickType is null.
        adapter.callback.requestDocument(0, clickType)
    }
}
