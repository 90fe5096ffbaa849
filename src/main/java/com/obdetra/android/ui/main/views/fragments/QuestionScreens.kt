package com.obdetra.android.ui.main.views.fragments

/** The question screens the personal details step routes to, under the names it uses for them. */
typealias QuestionFragment = EmploymentDetailsFragment

typealias OtherFragment = AddressFragment

typealias AdditionalDetailsFragment = TimelineFragment

/** The KYC step the voice bot hands over to. */
typealias KycFragment = KycJourneyFragment

/** The marital status, salary and work address step (questions 5, 7 and 8); the address screen's name for it. */
typealias QuestionStateHolder = EmploymentDetailsFragment

/** The question list shown from the option menu's "change view"; the address screen's name for it. */
typealias ChangeViewFragment = ApplicationProcessFragment2
