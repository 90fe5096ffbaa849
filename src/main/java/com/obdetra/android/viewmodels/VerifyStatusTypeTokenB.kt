package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.l_2
import com.google.gson.reflect.TypeToken

/**
 * Captures the same BaseResponseNew<l_2> type as VerifyStatusTypeTokenA for Gson.
 */
class VerifyStatusTypeTokenB : TypeToken<BaseResponseNew<l_2>>()
