/*
 * Subclassing TypeToken records BaseResponseNew<SchoolFeesResponse> with its type argument for
 * Gson parsing.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SchoolFeesResponse
import com.google.gson.reflect.TypeToken

class SchoolFeesTypeToken4 : TypeToken<BaseResponseNew<SchoolFeesResponse>>()
