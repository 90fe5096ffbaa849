package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.l_2
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for BaseResponseNew<l_2>, identical in type to VerifyStatusTypeTokenA.
 */
class VerifyStatusTypeTokenC : TypeToken<BaseResponseNew<l_2>>()
