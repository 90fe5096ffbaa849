package com.obdetra.android.ui.main.views.fragments

/** The work e-mail verification step; the document upload screen's name for it. */
typealias WorkEmailFragment = WorkEmailVerificationFragment
