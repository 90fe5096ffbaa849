package listeners

import app.listener.TypeSelectionListener

/** Hears the mode picked in the instruction pager, under the name the bank statement step uses. */
interface InstructionClickListener : TypeSelectionListener {
    fun onInstructionClick(type: String)

    override fun onTypeSelected(type: String) = onInstructionClick(type)
}
