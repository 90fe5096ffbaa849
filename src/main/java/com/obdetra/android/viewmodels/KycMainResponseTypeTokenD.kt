package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.reflect.TypeToken

/**
 * Captures BaseResponseNew<KycMainResponse> for Gson; identical to the other KycMainResponse
 * tokens.
 */
class KycMainResponseTypeTokenD : TypeToken<BaseResponseNew<KycMainResponse>>()
