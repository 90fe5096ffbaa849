/*
 * Gson type token for BaseResponseNew<SchoolFeesResponse>, keeping the type argument that erasure
 * would drop.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SchoolFeesResponse
import com.google.gson.reflect.TypeToken

class SchoolFeesTypeToken3 : TypeToken<BaseResponseNew<SchoolFeesResponse>>()
