package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.o_2
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the BaseResponseNew<o_2> type argument visible to Gson at runtime.
 */
class UpdateAmountTokenA : TypeToken<BaseResponseNew<o_2>>()
