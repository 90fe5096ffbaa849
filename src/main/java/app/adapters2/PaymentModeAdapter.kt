/*
 * Lists BSModeOptions as selectable rows and picks a row layout from each option's type.
 * "NACH_OFFLINE" gets a plain link-style row, and every other type gets a mode row with an icon, a
 * headline and a sub text. Both holders share the outer selectedPosition and clickable fields. A
 * click refreshes the old and new rows, then passes the picked type to the ModePickListener. The
 * months value fills in the month-count texts, and clickable can freeze selection. Neither setter
 * notifies, so call them before the list binds or rebind afterwards. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all key on the same type string, which keeps each cast
 * in step with the holder that was created.
 */
package app.adapters2

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BulletPointsAdapter
import app.databinding.ItemTextWithLinkTypeBinding
import app.databinding.PreferredModeItemBinding
import app.util.CalendarFormatter
import app.util.hide
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.BSModeOptions
import com.obdetra.android.models.responses.BulletPoints
import com.google.android.material.textview.MaterialTextView
import java.util.Calendar

class PaymentModeAdapter(
    val options: ArrayList<BSModeOptions>, var selectedPosition: Int,
    val listener: BottomSheetAdapter.ModePickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Month count placed into the OFFLINE and statement texts. Defaults to 1 until setMonths is
     * called.
     */
    private var months: Int = 1
    /**
     * When false, taps on either row type do nothing: the selection stays put and the listener is
     * not called.
     */
    private var clickable: Boolean = true

    /**
     * Only stores the value. Rows that are already bound keep their old text until something
     * rebinds them.
     */
    fun setMonths(months: Int) {
        this.months = months
    }

    fun setClickable(clickable: Boolean) {
        this.clickable = clickable
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Must test the same string as getItemViewType, or the holder created for this position
        // will not be the one cast here and the cast throws.
        if (options[position].type == "NACH_OFFLINE")
            (holder as LinkViewHolder).bind(holder.bindingAdapterPosition)
        else
            (holder as ModeViewHolder).bind(holder.bindingAdapterPosition)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout id returned by getItemViewType. Any id other than the link layout
        // falls through to the mode row.
        return when (viewType) {
            R.layout.item_text_with_link_type -> {
                val bnd: ItemTextWithLinkTypeBinding = ItemTextWithLinkTypeBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                LinkViewHolder(bnd)
            }
            else -> {
                val bnd: PreferredModeItemBinding = PreferredModeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                ModeViewHolder(bnd)
            }
        }

    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun getItemViewType(position: Int): Int {
        // NACH_OFFLINE is the only type that gets the link row. Every other type, including
        // unknown ones, uses the mode layout.
        return when (options[position].type) {
            "NACH_OFFLINE" -> {
                R.layout.item_text_with_link_type
            }

            else -> {
                R.layout.item_preferred_mode
            }
        }
    }

    inner class ModeViewHolder(private val binding: PreferredModeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Notifies the old index and then the new one, so only those two rows rebind and swap
         * their selected look. With clickable false, nothing changes.
         */
        private fun handleClick(v: View, position: Int) {
            if (clickable) {
                if (selectedPosition != RecyclerView.NO_POSITION)
                    notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(selectedPosition)
                listener.onModePicked(options[selectedPosition].type)
            }
        }

        // Writes the note with "DO NOT" styled in the semi-bold font
        private fun buildNote(view: MaterialTextView) {
            val recommended = SpannableStringBuilder()
            recommended.append("Process might take additional time depending upon your bank. ")
            recommended.append("DO NOT")
            val span = object : ClickableSpan() {
                // The span only styles the text; it has no click action
                override fun onClick(widget: View) {
                }

                // All the styling happens here: the text_2 colour, no underline and the semi-bold
                // font, each resolved from the note view's context when drawn.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(view.context, R.color.text_2)
                    ds.isUnderlineText = false
                    ds.typeface =
                        ResourcesCompat.getFont(view.context, R.font.gilroy_semi_bold)
                }
            }
            // The span covers the last 6 characters, which at this point are exactly "DO NOT". It
            // has to be set before the closing text is appended, or these offsets would fall on
            // other words.
            recommended.setSpan(
                span,
                recommended.length - 6,
                recommended.length,
                0
            )
            recommended.append(" refresh or press back button")
            // SPANNABLE keeps the styling span on the text the view shows.
            binding.tvNote.setText(recommended, TextView.BufferType.SPANNABLE)
        }

        fun bind(position: Int) {
            // The selected look comes from the shared index, not from the option's isSelected
            // flag.
            binding.contentLayout.isSelected = position == selectedPosition
            // A null isRecommended counts as not recommended, so the badge is hidden.
            if (options[position].isRecommended == true)
                show(binding.ivRecommended)
            else
                hide(binding.ivRecommended)
            // Each branch sets the icon, headline and sub text and hides the info group, except
            // NACH_ONLINE, which shows it. A type with no branch leaves these views as the
            // recycled holder last had them. Aliases such as DEBITCARD and DEBIT_CARD share a
            // branch, while AADHAR has its own branch with different text from AADHAAR.
            when (options[position].type) {
                "ONLINE" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_mode_online)
                    binding.primaryText.setText(R.string.online_header)
                    binding.secondaryText.setText(R.string.online_sub_header)
                    hide(binding.groupInfo)
                }

                "OFFLINE" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_mode_offline)
                    binding.primaryText.setText(R.string.offline_header)
                    // The sub-text template takes the month count; with months = 3 the number 3 is
                    // put into the string, using the default locale.
                    binding.secondaryText.text = String.format(
                        binding.root.context.getString(R.string.offline_sub_header),
                        months
                    )
                    hide(binding.groupInfo)
                }

                "DEBITCARD", "DEBIT_CARD" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_debit_card)
                    binding.primaryText.setText(R.string.debit_card)
                    binding.secondaryText.setText(R.string.enter_your_debit_card_number)
                    hide(binding.groupInfo)
                }

                "NETBANKING" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_net_banking)
                    binding.primaryText.setText(R.string.opt_net_banking)
                    binding.secondaryText.setText(R.string.opt_net_banking_sub_header)
                    hide(binding.groupInfo)
                }

                "NACH_ONLINE" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_netbanking)
                    binding.primaryText.setText(R.string.register_online)
                    binding.secondaryText.setText(R.string.online_nach_sub_header)
                    show(binding.groupInfo)
                    // Builds a new two-item bullet list and adapter every time this row is bound,
                    // passing null as the second value of each point.
                    val points = ArrayList<BulletPoints>()
                    points.add(
                        BulletPoints(
                            binding.itemsList.context.getString(R.string.auto_debit_bullet_points_1),
                            null
                        )
                    )
                    points.add(
                        BulletPoints(
                            binding.itemsList.context.getString(R.string.auto_debit_bullet_points_2),
                            null
                        )
                    )
                    val adapter = BulletPointsAdapter(points, true)
                    binding.itemsList.adapter = adapter
                    // The note is rebuilt on every bind, so its styled span is present however the
                    // holder was recycled.
                    buildNote(binding.tvNote)

                }


                "AADHAAR", "SIGN_USING_AADHAAR_OTP" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_sign_using_aadhar)
                    binding.primaryText.setText(R.string.sign_using_aadhaar)
                    binding.secondaryText.setText(R.string.ensure_your_aadhaar_linked)
                    hide(binding.groupInfo)
                }

                "DIGI_LOCKER" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_folder)
                    binding.primaryText.setText(R.string.opt_digi_locker)
                    binding.secondaryText.setText(R.string.opt_digi_locker_sub_header)
                    hide(binding.groupInfo)
                }

                "UPLOAD_KYC" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_doc)
                    binding.primaryText.setText(R.string.opt_upload_doc)
                    binding.secondaryText.setText(R.string.opt_upload_doc_sub_header)
                    hide(binding.groupInfo)
                }

                "STATEMENT_IN_SINGLE_FILE" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_single_doc)
                    // Both the headline and the sub text include months, so a setMonths call shows
                    // up here only after a rebind.
                    binding.primaryText.text =
                        String.format(
                            binding.root.context.getString(R.string.single_file_months),
                            months
                        )
                    binding.secondaryText.text =
                        String.format(
                            binding.root.context.getString(R.string.single_months_sub_text),
                            months
                        )
                    hide(binding.groupInfo)
                }

                "STATEMENT_IN_MULTIPLE_FILES" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_multiple_doc)
                    binding.primaryText.setText(R.string.upload_monthly_statement)
                    binding.secondaryText.text =
                        String.format(
                            binding.root.context.getString(R.string.multiple_months_sub_text),
                            months
                        )
                    hide(binding.groupInfo)
                }

                "ONE_MONEY", "ACCOUNT_AGGREGATOR" -> {
                    // ONE_MONEY and ACCOUNT_AGGREGATOR show identical content.
                    binding.leadingIcon.setImageResource(R.drawable.ic_account_aggreator)
                    binding.primaryText.setText(R.string.opt_aggregator)
                    binding.secondaryText.setText(R.string.opt_aggregator_sub_header)
                    hide(binding.groupInfo)
                }

                "BANK_DETAIL" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_net_banking)
                    binding.primaryText.setText(R.string.header_enter_bank_details)
                    binding.secondaryText.setText(R.string.subheader_enter_bank_details)
                    hide(binding.groupInfo)
                }

                "ONLINE_ITR" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_online)
                    binding.primaryText.setText(R.string.online_header)
                    // Inserts the current device time as formatted by CalendarFormatter. The text
                    // reflects when the row was bound, not when it is read.
                    binding.secondaryText.text =
                        String.format(
                            binding.root.context.getString(R.string.online_itr_sub_header),
                            CalendarFormatter.format(Calendar.getInstance())
                        )
                    hide(binding.groupInfo)
                }

                "OFFLINE_ITR" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_offline_itr)
                    binding.primaryText.setText(R.string.offline_itr_header)
                    // Uses the same bind-time clock reading as ONLINE_ITR, but with the offline
                    // template.
                    binding.secondaryText.text =
                        String.format(
                            binding.root.context.getString(R.string.itr_offline_sub_header),
                            CalendarFormatter.format(Calendar.getInstance())
                        )
                    hide(binding.groupInfo)
                }

                "ADDITION_DOC" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_doc)
                    binding.primaryText.setText(R.string.header_penny_drop_upload_doc)
                    binding.secondaryText.setText(R.string.subheader_penny_drop_upload_doc)
                    hide(binding.groupInfo)
                }

                "REVERSE_PENNY_DROP" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_upi)
                    binding.primaryText.setText(R.string.header_penny_drop_verify_online)
                    binding.secondaryText.setText(R.string.subheader_penny_dropverify_online)
                    hide(binding.groupInfo)
                }

                "CLICK_PAN" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_lo_hold_selfie)
                    binding.primaryText.setText(R.string.opt_click_pan_photo)
                    binding.secondaryText.setText(R.string.opt_capture_pan_photo)
                    hide(binding.groupInfo)
                }

                "UPLOAD_E_PAN" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_doc)
                    binding.primaryText.setText(R.string.opt_upload_e_pan)
                    binding.secondaryText.setText(R.string.opt_upload_pan_pdf)
                    hide(binding.groupInfo)
                }

                "AADHAR" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_aadhaar)
                    binding.primaryText.setText(R.string.opt_aadhar_based)
                    binding.secondaryText.setText(R.string.opt_aadhar_based_sub_header)
                    hide(binding.groupInfo)
                }

                "GMAIL_EXTRACTION" -> {
                    binding.leadingIcon.setImageResource(R.drawable.ic_gmail_extraction)
                    binding.primaryText.setText(R.string.opt_gmail_login)
                    binding.secondaryText.setText(R.string.opt_gmail_login_sub_header)
                    hide(binding.groupInfo)
                }
            }
            // Applies pending data-binding updates now, not on a later frame, so the recycled row
            // shows the new values at once.
            binding.executePendingBindings()
            // The click captures the position this row was bound at. The notifyItemChanged calls
            // in handleClick rebind the affected rows and so renew it.
            binding.contentLayout.setOnClickListener {
                handleClick(it, position)
            }
        }
    }

    inner class LinkViewHolder(private val binding: ItemTextWithLinkTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Same selection steps as the mode row, using the shared selectedPosition, so picking a
         * link row clears the selected look of any mode row.
         */
        private fun handleClick(v: View, position: Int) {
            if (clickable) {
                if (selectedPosition != RecyclerView.NO_POSITION)
                    notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(selectedPosition)
                listener.onModePicked(options[selectedPosition].type)
            }
        }

        /**
         * Only the selected state and the click handler are bound here. No text or icon is set for
         * this row type.
         */
        fun bind(position: Int) {
            binding.container.isSelected = position == selectedPosition
            binding.executePendingBindings()
            binding.container.setOnClickListener {
                handleClick(it, position)
            }
        }


    }
}
