package com.obdetra.android.ui.main.views.fragments

/** The step after PAN that toggles the profession (employment) details; the callers' name for it. */
typealias PostPanProfessionToggleFragment = EmploymentDetailsFragment
