package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps BaseResponseNew<KycMainResponse> readable for Gson at runtime.
 */
class KycMainResponseTypeTokenC : TypeToken<BaseResponseNew<KycMainResponse>>()
