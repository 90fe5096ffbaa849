/*
 * Holds the generic type BaseResponseNew<SchoolFeesResponse> as a Gson type token, keeping its
 * type argument.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SchoolFeesResponse
import com.google.gson.reflect.TypeToken

class SchoolFeesTypeToken2 : TypeToken<BaseResponseNew<SchoolFeesResponse>>()
