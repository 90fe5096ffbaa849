package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.o_2
import com.google.gson.reflect.TypeToken

/**
 * Gson needs this subclass to see the nested generic type at runtime.
 */
class JsonStatusTokenD : TypeToken<BaseResponseNew<o_2>>()
