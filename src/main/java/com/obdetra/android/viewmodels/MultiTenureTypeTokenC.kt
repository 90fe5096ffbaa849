/*
 * Captures BaseResponseNew<MultiTenureResponse> as a full generic type for Gson, which erasure
 * would lose.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.MultiTenureResponse
import com.google.gson.reflect.TypeToken

class MultiTenureTypeTokenC : TypeToken<BaseResponseNew<MultiTenureResponse>>()
