/*
 * Subclassing TypeToken keeps BaseResponseNew<ConsentLetterListResponse> readable at runtime, so
 * Gson can build that response type.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ConsentLetterListResponse
import com.google.gson.reflect.TypeToken

class ConsentLetterListTokenF : TypeToken<BaseResponseNew<ConsentLetterListResponse>>()
