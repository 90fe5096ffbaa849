/*
 * Gson TypeToken subclass that preserves BaseResponseNew<ConsentLetterListResponse> at runtime for
 * deserializing consent letter responses.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ConsentLetterListResponse
import com.google.gson.reflect.TypeToken

class ConsentLetterListTokenG : TypeToken<BaseResponseNew<ConsentLetterListResponse>>()
