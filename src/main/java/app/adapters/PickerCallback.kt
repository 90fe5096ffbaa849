/*
 * Turns the choice made in the source picker sheet into a document request for the bill type
 * selected in the adapter. The selected type is compared with label strings read from
 * addressDetail's resources, each label maps to one KycDocPhotoType, and that type is handed to
 * the adapter's callback.
 */
package app.adapters

import app.bottomsheet.SourcePickerSheet
import app.util.KycDocPhotoType
import com.obdetra.android.R

internal class PickerCallback(private val adapter: KycStepAdapter) : SourcePickerSheet.OnSourceSelectedListener {
    override fun onSourceSelected(which: Int) {
        // 0 picks the PDF variant of the document, 1 the plain one
        when (which) {
            0 -> {
                // Branches are tested in the listed order by equality; if addressDetail is null
                // every label is null, so a null selectedBillType would match the electricity-bill
                // branch and any other value falls to else.
                val clickType: KycDocPhotoType? = when (adapter.selectedBillType) {
                    adapter.addressDetail?.getString(R.string.chip_electricity_bill) -> KycDocPhotoType.PICK_ELECTRICITY_BILL_DOC_PDF
                    adapter.addressDetail?.getString(R.string.chip_bank_statement) -> KycDocPhotoType.PICK_BANK_STATEMENT_ADDRESS_DOC_PDF
                    adapter.addressDetail?.getString(R.string.chip_water_bill) -> KycDocPhotoType.PICK_WATER_BILL_DOC_PDF
                    adapter.addressDetail?.getString(R.string.chip_postpaid_mobile_bills) -> KycDocPhotoType.PICK_POSTPAID_MOBILE_DOC_PDF
                    adapter.addressDetail?.getString(R.string.chip_property_tax_bill) -> KycDocPhotoType.PICK_PROPERTY_TAX_DOC_PDF
                    adapter.addressDetail?.getString(R.string.chip_broadband_bill) -> KycDocPhotoType.PICK_BROADBAND_BILL_DOC_PDF
                    adapter.addressDetail?.getString(R.string.chip_rent_agreement) -> KycDocPhotoType.PICK_RENT_AGREEMENT_DOC_PDF
                    adapter.addressDetail?.getString(R.string.chip_gas_bill) -> KycDocPhotoType.PICK_GAS_BILL_DOC_PDF
                    adapter.addressDetail?.getString(R.string.chip_sale_deed) -> KycDocPhotoType.PICK_SALE_DEED_DOC_PDF
                    else -> null
                }
                // The request goes out even when no label matched, carrying a null type; the first
                // argument is 0 in both branches.
                adapter.callback.requestDocument(0, clickType)
            }
            1 -> {
                // Same label order as the PDF branch, mapped to the matching non-PDF types.
                val clickType: KycDocPhotoType? = when (adapter.selectedBillType) {
                    adapter.addressDetail?.getString(R.string.chip_electricity_bill) -> KycDocPhotoType.PICK_ELECTRICITY_BILL_DOC
                    adapter.addressDetail?.getString(R.string.chip_bank_statement) -> KycDocPhotoType.PICK_BANK_STATEMENT_ADDRESS_DOC
                    adapter.addressDetail?.getString(R.string.chip_water_bill) -> KycDocPhotoType.PICK_WATER_BILL_DOC
                    adapter.addressDetail?.getString(R.string.chip_postpaid_mobile_bills) -> KycDocPhotoType.PICK_POSTPAID_MOBILE_DOC
                    adapter.addressDetail?.getString(R.string.chip_property_tax_bill) -> KycDocPhotoType.PICK_PROPERTY_TAX_DOC
                    adapter.addressDetail?.getString(R.string.chip_broadband_bill) -> KycDocPhotoType.PICK_BROADBAND_BILL_DOC
                    adapter.addressDetail?.getString(R.string.chip_rent_agreement) -> KycDocPhotoType.PICK_RENT_AGREEMENT_DOC
                    adapter.addressDetail?.getString(R.string.chip_gas_bill) -> KycDocPhotoType.PICK_GAS_BILL_DOC
                    adapter.addressDetail?.getString(R.string.chip_sale_deed) -> KycDocPhotoType.PICK_SALE_DEED_DOC
                    else -> null
                }
                adapter.callback.requestDocument(0, clickType)
            }
        }
    }
}
