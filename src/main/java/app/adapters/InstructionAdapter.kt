/*
 * Shows one page per method key string, such as "OFFLINE" or "NETBANKING". Each page's heading,
 * footer, animation, button label and steps list are filled from that key. onCreateViewHolder
 * inflates the page layout, and onBindViewHolder passes the key at that position to the holder's
 * bind. bind builds a fresh steps adapter, lets showInstructions choose the content, then wires
 * the button to report the key to the optional handler. Items are diffed by plain string equality.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InstructionPagerItemBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import app.listeners.CreditCardActionHandler

class InstructionAdapter(
    private val context: Context,
    private val callback: CreditCardActionHandler?,
) : ListAdapter<String, InstructionAdapter.InstructionViewHolder>(DiffCallback()){
    /**
     * Declared inner so bind can read the adapter's context and call notifyCallback.
     */
    inner class InstructionViewHolder(private val binding: InstructionPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: String): InstructionPagerItemBinding {
            // A new steps adapter is made on every bind, so a recycled page never keeps the steps
            // of the key it showed before.
            val textListAdapter = TextListAdapter(context)
            binding.stepsList.setAdapter(textListAdapter)
            showInstructions(itemData, binding, textListAdapter)
            // The listener is replaced on every bind, so a tap reports the key this holder shows
            // now, not one from an earlier position.
            binding.btnContinue.setDebouncedClickListener {
                notifyCallback(itemData)
            }

            return binding
        }

        private fun showInstructions(
            item: String,
            binding: InstructionPagerItemBinding,
            textListAdapter: TextListAdapter,
        ) {
            // Keys must match exactly, and "ACCOUNT_AGGREGATOR" and "ONE_MONEY" share one page.
            // Any other key matches no branch: the texts and animation from an earlier bind of
            // this recycled view stay, and the steps list is empty because nothing is submitted to
            // the fresh adapter.
            when (item) {
                "OFFLINE" -> {
                    binding.bodyText.setText("Instructions for Upload PDF Statement")
                    binding.footerText.setText("Upload original PDF received from bank for faster approval")
                    binding.animationView.setAnimation("bs_offline_instruction.lottie")
                    binding.btnContinue.setText("Continue")
                    val instructionArray =
                        context.resources.getStringArray(R.array.instructions_bs_offline)

                    // The resource array is turned into a new ArrayList because submitList takes a
                    // List, not an array.
                    textListAdapter.submitList(instructionArray.toCollection(ArrayList()))
                }

                "ACCOUNT_AGGREGATOR" , "ONE_MONEY" -> {
                    binding.bodyText.setText("Instructions for Account Aggregator")
                    binding.footerText.setText("RBI approved OTP based method to share bank statement")
                    binding.animationView.setAnimation("account_aggregetor.lottie")
                    binding.btnContinue.setText("Continue")
                    val instructionArray= context.resources.getStringArray(R.array.instructions_acc_aggregator)
                    textListAdapter.submitList(instructionArray.toCollection(ArrayList()))
                }

                "NETBANKING" -> {
                    binding.bodyText.setText("Instructions for Netbanking")
                    binding.footerText.setText("Use net banking credentials to complete the step in seconds")
                    binding.animationView.setAnimation("bs_netbanking_instruction.lottie")
                    binding.btnContinue.setText("Continue")

                    val instructionArray = context.resources.getStringArray(R.array.instructions_netbanking)

                    textListAdapter.submitList(instructionArray.toCollection(ArrayList()))

                }
            }
        }

    }

    override fun onBindViewHolder(holder: InstructionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder {
        return InstructionViewHolder(
            InstructionPagerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * With a null handler, a tap does nothing.
     */
    private fun notifyCallback(data: String) {
        callback?.onItemClick(data)
    }


    /**
     * A key serves as both its identity and its content, so going from ["OFFLINE", "NETBANKING"]
     * to ["NETBANKING"] is seen as a single removal of the first item.
     */
    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }


}
