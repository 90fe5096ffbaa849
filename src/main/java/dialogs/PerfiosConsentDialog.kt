package dialogs

import app.bottomsheet.ConfirmationDialog
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.responses.PerfiosInfo
import listeners.ConfirmListener

/**
 * Asks whether the statement already fetched for a bank (the months, bank and account the server
 * sent) may be used. The listener hears 1 when the user agrees and 0 when they decline.
 */
object PerfiosConsentDialog {

    interface OnChoiceListener {
        fun onChoice(choice: Int)
    }

    fun newInstance(info: PerfiosInfo?, listener: OnChoiceListener): ConfirmationDialog {
        val context = AppContextHolder.getContext()
        return ConfirmationDialog.newInstance(
            context.getString(R.string.perfios_consent_title),
            context.getString(
                R.string.perfios_consent_body,
                info?.months.orEmpty(),
                info?.bankName.orEmpty(),
                info?.accNo.orEmpty()
            ),
            context.getString(R.string.perfios_consent_decline),
            context.getString(R.string.perfios_consent_accept),
            object : ConfirmListener {
                override fun onSave() = listener.onChoice(1)
                override fun onSecondaryCtaClick() = listener.onChoice(0)
            }
        )
    }
}
