/*
 * Captures the full generic type BaseResponseNew<MultiTenureResponse> so Gson can parse it with
 * its type argument.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.MultiTenureResponse
import com.google.gson.reflect.TypeToken

class MultiTenureTypeToken : TypeToken<BaseResponseNew<MultiTenureResponse>>()
