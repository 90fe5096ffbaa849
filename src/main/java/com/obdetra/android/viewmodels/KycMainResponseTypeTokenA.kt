package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson token that keeps the generic BaseResponseNew<KycMainResponse> type past erasure.
 */
class KycMainResponseTypeTokenA : TypeToken<BaseResponseNew<KycMainResponse>>()
