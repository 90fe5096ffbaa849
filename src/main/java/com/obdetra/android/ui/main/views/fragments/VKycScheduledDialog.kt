package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obdetra.android.R

/**
 * Tells the user the video KYC call is scheduled (or, with status SUCCESS, that the verification
 * is complete). A call can be joined only when there is a video link and the call is at most 15
 * minutes away; every button hands back to the KYC screen through the [Callback].
 */
class VKycScheduledDialog : DialogFragment() {

    interface Callback {
        fun onJoinCall()
        fun onReschedule()
        fun onDismiss()
    }

    private var callback: Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_vkyc_scheduled, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val videoLink = args.getString(ARG_VIDEO_LINK)
        val callPending = args.getString(ARG_STATUS) != "SUCCESS" && !videoLink.isNullOrEmpty()
        view.findViewById<TextView>(R.id.tvTitle).text = args.getString(ARG_SCHEDULE_DATE)
        view.findViewById<TextView>(R.id.tvSubText).text = args.getString(ARG_SUB_TEXT)
        view.findViewById<TextView>(R.id.btnJoinCall).apply {
            visibility = if (callPending) View.VISIBLE else View.GONE
            isEnabled = args.getBoolean(ARG_BEFORE_CALL)
            setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoLink)))
                dismiss()
                callback?.onJoinCall()
            }
        }
        view.findViewById<TextView>(R.id.btnReschedule).apply {
            visibility = if (callPending) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
                callback?.onReschedule()
            }
        }
        view.findViewById<TextView>(R.id.btnDismiss).setOnClickListener {
            dismiss()
            callback?.onDismiss()
        }
    }

    companion object {
        private const val ARG_JOURNEY_TYPE = "journeyType"
        private const val ARG_STATUS = "status"
        private const val ARG_SCHEDULE_DATE = "scheduleDate"
        private const val ARG_SUB_TEXT = "subText"
        private const val ARG_VIDEO_LINK = "videoLink"
        private const val ARG_PENDING_STEP = "pendingStep"
        private const val ARG_BEFORE_CALL = "is15MinBeforeCall"

        fun newInstance(
            journeyType: String?,
            status: String?,
            scheduleDate: String?,
            subText: String?,
            videoLink: String?,
            pendingStep: String?,
            is15MinBeforeCall: Boolean,
            callback: Callback
        ) = VKycScheduledDialog().apply {
            this.callback = callback
            arguments = Bundle().apply {
                putString(ARG_JOURNEY_TYPE, journeyType)
                putString(ARG_STATUS, status)
                putString(ARG_SCHEDULE_DATE, scheduleDate)
                putString(ARG_SUB_TEXT, subText)
                putString(ARG_VIDEO_LINK, videoLink)
                putString(ARG_PENDING_STEP, pendingStep)
                putBoolean(ARG_BEFORE_CALL, is15MinBeforeCall)
            }
        }
    }
}
