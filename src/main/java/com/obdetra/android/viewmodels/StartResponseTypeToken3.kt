/*
 * Gson TypeToken that records the parameterized start-response type for runtime reflection during
 * JSON parsing.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.OnlineStartMainResponse
import com.google.gson.reflect.TypeToken

class StartResponseTypeToken3 : TypeToken<BaseResponseNew<OnlineStartMainResponse>>()
