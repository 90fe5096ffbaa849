/*
 * Gson TypeToken that keeps the generic BaseResponseNew<PrepopulateCityStateResponse> type
 * available for deserialization at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import com.google.gson.reflect.TypeToken

class PrepopulateCityStateTypeToken2 :
    TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>()
