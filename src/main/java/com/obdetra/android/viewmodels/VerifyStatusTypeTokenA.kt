package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.l_2
import com.google.gson.reflect.TypeToken

/**
 * Gson type token capturing BaseResponseNew<l_2> so generics survive erasure at runtime.
 */
class VerifyStatusTypeTokenA : TypeToken<BaseResponseNew<l_2>>()
