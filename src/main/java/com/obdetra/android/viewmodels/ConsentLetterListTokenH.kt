/*
 * Captures the generic BaseResponseNew<ConsentLetterListResponse> type via TypeToken subclassing
 * so Gson can deserialize into it.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ConsentLetterListResponse
import com.google.gson.reflect.TypeToken

class ConsentLetterListTokenH : TypeToken<BaseResponseNew<ConsentLetterListResponse>>()
