/*
 * Captures the full generic type BaseResponseNew<SchoolFeesResponse> so Gson can parse it with its
 * type argument.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SchoolFeesResponse
import com.google.gson.reflect.TypeToken

class SchoolFeesTypeToken1 : TypeToken<BaseResponseNew<SchoolFeesResponse>>()
