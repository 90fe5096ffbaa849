/*
 * Routes the type choice. "Proceed", in any letter case, calls proceed on the view model, and any
 * other string moves on to the next screen.
 */
package com.obdetra.android.ui.main.views.fragments

import app.listener.TypeSelectionListener

class TypeSelectionCallback(
    private val fragment: AddressFragment
) : TypeSelectionListener {
    public override fun onTypeSelected(type: String) {
        if (type.equals("Proceed", true)) {
            fragment.getViewModel().proceed()
        } else {
            fragment.navigateNext(true)
        }
    }
}
