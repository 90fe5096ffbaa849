/*
 * Gson TypeToken subclass carrying the BaseResponseNew<ConsentLetterListResponse> generic type
 * past erasure for response parsing.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ConsentLetterListResponse
import com.google.gson.reflect.TypeToken

class ConsentLetterListTokenE : TypeToken<BaseResponseNew<ConsentLetterListResponse>>()
