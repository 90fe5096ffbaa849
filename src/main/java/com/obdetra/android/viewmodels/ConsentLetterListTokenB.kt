/*
 * Subclassing TypeToken captures BaseResponseNew<ConsentLetterListResponse> past type erasure so
 * Gson can parse that response.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ConsentLetterListResponse
import com.google.gson.reflect.TypeToken

class ConsentLetterListTokenB : TypeToken<BaseResponseNew<ConsentLetterListResponse>>()
