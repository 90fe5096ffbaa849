package com.obdetra.android.ui.main.views.fragments

/** The self-employed business details step (business type, years, revenue, GST); the callers' name for it. */
typealias SelfEmploymentFragment = TimelineFragment
