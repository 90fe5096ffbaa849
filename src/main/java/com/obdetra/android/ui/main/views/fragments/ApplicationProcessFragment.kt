package com.obdetra.android.ui.main.views.fragments

/** The personal details step (name, date of birth, employment type, PAN); the callers' name for it. */
typealias ApplicationProcessFragment = ApplicationProcessFragment2
