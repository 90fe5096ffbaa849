/*
 * Provides Gson the parameterized BaseResponseNew<PrepopulateCityStateResponse> type, so the body
 * deserializes as PrepopulateCityStateResponse.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import com.google.gson.reflect.TypeToken

class PrepopulateCityStateTypeToken4 :
    TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>()
