/*
 * Application-scoped Android view model that holds a private live selected-option index, which
 * starts at -1.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.obdetra.android.ui.base.FibeApplication

class RepaymentOptionViewModel(private val application: FibeApplication) :
    AndroidViewModel(application) {

    private val selectedOption = MutableLiveData<Int>(-1)

}
