/*
 * Reports which permissions were granted for an action to the server, without exposing any result
 * or loading state.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import repository.ApiRepository
import app.util.ApiEndpoint
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.PermissionActivityModel
import com.obdetra.android.models.requests.SavePermission
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.HashMap

class PermissionViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {


    /**
     * The map is wrapped as SavePermission(PermissionActivityModel) inside a BaseRequest.
     * GlobalScope keeps the call running after this view model is cleared. The value returned by
     * callApi is not read, so callers never learn whether the save worked.
     */
    fun savePermissionData(action:String,permission:HashMap<String,Boolean>) {
        GlobalScope.launch {
            val baseRequest = BaseRequest()
            val savepermission = SavePermission(PermissionActivityModel(action,permission))
            baseRequest.data = savepermission
            repository.callApi<Any>(ApiEndpoint.SAVE_PERMISSION_DATA, baseRequest)
        }
    }


}
