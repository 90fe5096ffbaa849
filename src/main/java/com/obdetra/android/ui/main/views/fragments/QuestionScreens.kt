package com.obdetra.android.ui.main.views.fragments

/** The question screens the personal details step routes to, under the names it uses for them. */
typealias QuestionFragment = EmploymentDetailsFragment

typealias OtherFragment = AddressFragment

typealias AdditionalDetailsFragment = TimelineFragment

/** The KYC step the voice bot hands over to. */
typealias KycFragment = KycJourneyFragment
