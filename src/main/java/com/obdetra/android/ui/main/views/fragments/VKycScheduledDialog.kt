package com.obdetra.android.ui.main.views.fragments

/**
 * The KYC screen's name for the video KYC acknowledgement: VideoKycAcknowledgementFragment takes
 * the same arguments (status, schedule date or the verification-complete text, sub text, video
 * link, pending step, whether the call can be joined) and starts or joins the call itself; its
 * pending-step CTA hands back to the KYC screen through the [Callback].
 */
object VKycScheduledDialog {

    interface Callback {
        fun onJoinCall()
        fun onReschedule()
        fun onDismiss()
    }

    fun newInstance(
        journeyType: String?,
        status: String?,
        scheduleDate: String?,
        subText: String?,
        videoLink: String?,
        pendingStep: String?,
        is15MinBeforeCall: Boolean,
        callback: Callback
    ) = VideoKycAcknowledgementFragment.newInstance(
        journeyType, status.orEmpty(), scheduleDate, subText, videoLink, pendingStep.orEmpty(), is15MinBeforeCall,
        object : VideoKycAcknowledgementFragment.AcknowledgementListener {
            override fun onPoiPending() = callback.onDismiss()
            override fun onPermanentAddressPending() = callback.onDismiss()
            override fun onBankDetailsPending() = callback.onDismiss()
        }
    )
}
