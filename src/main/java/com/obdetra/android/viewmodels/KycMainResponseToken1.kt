/*
 * Gson TypeToken that keeps the generic BaseResponseNew<KycMainResponse> type available at runtime
 * despite erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.reflect.TypeToken

class KycMainResponseToken1 : TypeToken<BaseResponseNew<KycMainResponse>>()
