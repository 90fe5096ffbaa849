package com.obdetra.android.viewmodels

import app.util.ApiEndpoint
import kotlinx.coroutines.flow.Flow
import network.ApiResult
import repository.ApiRepository

/** One API call as a flow of its single result, typed by the caller (the ITR view model's form). */
internal inline fun <reified T> CallApiFlow(endpoint: ApiEndpoint, repository: ApiRepository, request: Any?): Flow<ApiResult<T>> =
    repository.apiCall<T>(endpoint, request)
