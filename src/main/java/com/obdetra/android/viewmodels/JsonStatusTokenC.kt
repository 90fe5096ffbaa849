package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.o_2
import com.google.gson.reflect.TypeToken

/**
 * Type token carrying BaseResponseNew<o_2> past erasure for Gson parsing.
 */
class JsonStatusTokenC : TypeToken<BaseResponseNew<o_2>>()
