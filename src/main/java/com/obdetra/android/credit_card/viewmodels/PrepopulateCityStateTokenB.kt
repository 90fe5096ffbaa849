/*
 * Gson type token that keeps the full BaseResponseNew<PrepopulateCityStateResponse> generic type
 * available at runtime for deserializing.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import com.google.gson.reflect.TypeToken

class PrepopulateCityStateTokenB : TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>()
