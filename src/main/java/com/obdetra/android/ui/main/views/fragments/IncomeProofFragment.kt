package com.obdetra.android.ui.main.views.fragments

/** The income proof (ITR) step; the welcome screen's name for it. */
typealias IncomeProofFragment = ItrDocumentFragment
