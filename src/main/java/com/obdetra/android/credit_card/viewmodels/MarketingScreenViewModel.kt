/*
 * Sends a single enable-notification request with a default-constructed BaseDataRequest and
 * discards the reply, so nothing is exposed for the UI to observe.
 */
package com.obdetra.android.credit_card.viewmodels

import androidx.lifecycle.AndroidViewModel
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import org.json.JSONObject
import com.obdetra.android.ui.base.FibeApplication
import app.util.ApiEndpoint
import repository.ApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MarketingScreenViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {

    fun enableNotification() {
        // GlobalScope ties the call to no lifecycle, so it keeps running after the view model is
        // cleared, and Dispatchers.IO keeps it off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val billStatement =
                BaseRequest()
            billStatement.data = BaseDataRequest()
            repository.callApi<BaseResponseNew<JSONObject?>>(
                ApiEndpoint.CC_ENABLE_NOTIFICATION,
                billStatement
            )
        }
    }

}
