/*
 * Subclassing TypeToken records BaseResponseNew<PrepopulateCityStateResponse> with its type
 * argument, which plain class literals lose.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import com.google.gson.reflect.TypeToken

class PrepopulateCityStateTypeToken3 :
    TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>()
