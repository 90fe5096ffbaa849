package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.l_2
import com.google.gson.reflect.TypeToken

/**
 * Another Gson token for BaseResponseNew<l_2>; the subclass keeps the argument.
 */
class VerifyStatusTypeTokenD : TypeToken<BaseResponseNew<l_2>>()
