/*
 * Gson TypeToken subclass holding the full BaseResponseNew<ConsentLetterListResponse> generic type
 * at runtime for deserialization.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ConsentLetterListResponse
import com.google.gson.reflect.TypeToken

class ConsentLetterListTokenC : TypeToken<BaseResponseNew<ConsentLetterListResponse>>()
