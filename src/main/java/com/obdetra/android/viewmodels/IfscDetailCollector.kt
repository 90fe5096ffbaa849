/*
 * Collects IFSC lookup results into MyProfileViewModel. It reads the data and the message of
 * either ApiResult outcome through the two private extensions at the end. Loading is cleared on
 * every emission, including a null one.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import app.util.AppLogger
import com.obdetra.android.R
import com.obdetra.android.models.responses.IFSCDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class IfscDetailCollector(private val model: MyProfileViewModel) :
    FlowCollector<ApiResult<IFSCDetailResponse>?> {
    override suspend fun emit(value: ApiResult<IFSCDetailResponse>?) {
        model.isLoading.value = false
        // An ErrorResult that carries data takes this branch as well and is published like a
        // success.
        if (value?.data != null) {
            AppLogger.logDebug(message = "onSuccess")
            model.ifscDetailResponse.value = value.data
        } else {
            // Without data, only a non-empty error message sets ifscError, and then always to the
            // fixed no-branch text instead of the server's message. A null emission changes
            // nothing else.
            if (!value?.message.isNullOrEmpty()) {
                AppLogger.logDebug(message = "onError")
                model.ifscError.value = AppContextHolder.context.getString(R.string.error_no_branch_found)
            }
        }
    }
}

/** The parsed answer of either outcome: a success's body, or the data an error came with. */
private val <T> ApiResult<T>.data: T?
    get() = when (this) {
        is ApiResult.SuccessResult -> data
        is ApiResult.ErrorResult -> data
    }

/** An error's message; a success has none. */
private val ApiResult<*>.message: String?
    get() = (this as? ApiResult.ErrorResult<*>)?.message
