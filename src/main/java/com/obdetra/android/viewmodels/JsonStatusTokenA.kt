package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.o_2
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps BaseResponseNew<o_2> available at runtime for Gson deserialization.
 */
class JsonStatusTokenA : TypeToken<BaseResponseNew<o_2>>()
