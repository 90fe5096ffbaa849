package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.reflect.TypeToken

/**
 * Same captured type as KycMainResponseTypeTokenA, used for Gson parsing.
 */
class KycMainResponseTypeTokenB : TypeToken<BaseResponseNew<KycMainResponse>>()
