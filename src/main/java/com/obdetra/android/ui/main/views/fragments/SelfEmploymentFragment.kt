package com.obdetra.android.ui.main.views.fragments

/** The self-employed business details step (business type, years, revenue, GST); the callers' name for it. */
typealias SelfEmploymentFragment = TimelineFragment

/** Runs the fragment's business-field reveal for the split-out reason listeners. */
fun TimelineFragment.Companion.revealBusinessFieldsOf(fragment: TimelineFragment) = fragment.revealBusinessFields()
