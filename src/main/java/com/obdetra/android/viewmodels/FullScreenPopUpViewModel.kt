/*
 * Tells the server that a full-screen popup of a given type has been shown. It wraps the type in a
 * PopUpRequest inside a BaseRequest and sends it to the acknowledgement endpoint, then discards
 * the reply.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import app.util.ApiEndpoint
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.PopUpRequest
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import repository.ApiRepository

class FullScreenPopUpViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {
    fun updateSeenPopUp(popupType: String) {
        // GlobalScope is not tied to the view model, so the call keeps running after the view
        // model is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            val popUp = PopUpRequest(popupType)
            val req = BaseRequest()
            req.data = popUp
            repository.callApi<Any>(
                ApiEndpoint.ACK_POPUP_SHOWN, req
            )
        }
    }
}
