/*
 * Builds a loan-details screen from the fragment's arguments. It inflates a view binding, picks a
 * product icon from the "is_cash_loan" argument, and fills a vertical list with label and value
 * rows taken from a parcelled LoanDetailsBody. When that body carries a non-empty document list,
 * the non-null documents are kept in a field and the download link is shown. Tapping the link
 * opens a DocumentDownloadSheet with those documents and the loan number. onCreateView must run
 * before onViewCreated, because both helpers read the lateinit binding.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.LoanDetailsAdapter
import app.databinding.LoanStatementMoreDetailsBinding
import app.galneza.DocumentDownloadSheet
import app.util.hide
import app.util.setOnSingleClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.LoanMoreDetails
import com.obdetra.android.models.responses.DocumentDownload
import com.obdetra.android.models.responses.LoanDetailsBody

class LoanDetailsFragment : HiltLoanDetailsFragment() {

    /**
     * Stays null unless populateDetails finds a non-empty document list; the download click passes
     * it on unchanged, null included.
     */
    private var documents: ArrayList<DocumentDownload>? = null
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoanStatementMoreDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoanStatementMoreDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateDetails()
        setupClickListeners()

    }

    private fun populateDetails() {

        // Matched as an exact string: any other non-null value, such as "EMI", falls to the
        // easy-EMI icon.
        when (arguments?.getString("is_cash_loan")) {
            // No product type given: the icon stays as it is
            null -> Unit

            "CASH" -> {
                binding.apply {
                    leftIcon.setImageResource(R.drawable.ic_cash_product_w)
                }
            }

            "SALARYCARD" -> {
                binding.apply {
                    leftIcon.setImageResource(R.drawable.ic_salarycard_product_w)
                }
            }

            else -> {
                binding.apply {
                    leftIcon.setImageResource(R.drawable.ic_easy_emi_product_w)
                }
            }
        }

        val loanDetailsAdapter = LoanDetailsAdapter(activity?.supportFragmentManager)
        binding.itemList.isNestedScrollingEnabled = false
        binding.itemList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.itemList.adapter = loanDetailsAdapter

        val items = mutableListOf<LoanMoreDetails>()
        // Without a "loanDetails" argument the let block is skipped, so the list stays empty and
        // the download link keeps its layout visibility.
        val loanDetails  = arguments?.getParcelable<LoanDetailsBody?>("loanDetails")

        loanDetails?.let {

            // The loan number comes from its own argument, not from the body; each missing value
            // becomes an empty string, so every row is still added.
            items.add(LoanMoreDetails(getString(R.string.loan_id), arguments?.getString("loanNumber") ?: ""))
            items.add(LoanMoreDetails(getString(R.string.loan_type), loanDetails.loanType ?: ""))
            items.add(LoanMoreDetails(getString(R.string.lender), loanDetails.lender ?: ""))
            // Only this row carries the top-up details, as the third constructor argument.
            items.add(LoanMoreDetails(getString(R.string.amount_financed), loanDetails.financedAmount ?: "",loanDetails.topUpLoanDetails))
            // An interestRate of 10.5 gives "10.5% p.a."; a null rate gives an empty value.
            items.add(LoanMoreDetails(getString(R.string.interest_rate), if (loanDetails.interestRate != null)  "${loanDetails.interestRate}% p.a." else ""))
            items.add(LoanMoreDetails(getString(R.string.tenure), if (loanDetails.emitenure != null)  "${loanDetails.emitenure} Months" else ""))
            items.add(LoanMoreDetails(getString(R.string.disbursement_date), loanDetails.disbursementDate ?: ""))
            items.add(LoanMoreDetails(getString(R.string.emis_start_date), loanDetails.emiStartDate ?: ""))
            items.add(LoanMoreDetails(getString(R.string.emis_end_date), loanDetails.emiEndDate ?: ""))
            items.add(LoanMoreDetails(getString(R.string.principal_outstanding), loanDetails.principalOutstanding ?: ""))
            items.add(LoanMoreDetails(getString(R.string.overdue_amount), loanDetails.overdueAmount ?: ""))
            items.add(LoanMoreDetails(getString(R.string.loan_status_sentence_case), loanDetails.status ?: ""))

            loanDetailsAdapter.submitList(items)

            if (items.isEmpty()) {
                hide(binding.txtDownloadDocuments)
            } else {
                // A null document list leaves the link's visibility untouched, while an empty list
                // hides it.
                val documentList = loanDetails.documentList
                if (documentList != null) {
                    if (documentList.isEmpty()) {
                        hide(binding.txtDownloadDocuments)
                    } else {
                        // Null entries are dropped, so a list of [a, null, b] keeps [a, b].
                        documents = ArrayList(documentList.filterNotNull())
                        show(binding.txtDownloadDocuments)
                    }
                }
            }

        }
    }

    private fun setupClickListeners() {
        binding.imgBack.setOnSingleClickListener {
            activity?.onBackPressed()
        }

        binding.txtDownloadDocuments.setOnSingleClickListener {
            val docBottomSheet = DocumentDownloadSheet.newInstance(documents, arguments?.getString("loanNumber") ?: "")
            // The sheet is shown only while the fragment has an attached activity.
            if (activity?.supportFragmentManager != null) {
                docBottomSheet.show(activity?.supportFragmentManager!!, DocumentDownloadSheet::class.simpleName)
            }
        }

    }

}
