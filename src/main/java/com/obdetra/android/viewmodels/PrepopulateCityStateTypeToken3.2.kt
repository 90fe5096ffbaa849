/*
 * Subclassing TypeToken keeps BaseResponseNew<PrepopulateCityStateResponse> readable at runtime
 * for Gson, which erasure would otherwise hide.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import com.google.gson.reflect.TypeToken

class PrepopulateCityStateTypeToken3: TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>()
