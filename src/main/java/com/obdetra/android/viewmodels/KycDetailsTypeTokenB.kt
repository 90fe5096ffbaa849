/*
 * Gson type token whose subclass keeps the generic type BaseResponseNew<KycMainResponse>, which
 * erasure would otherwise lose.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.reflect.TypeToken

class KycDetailsTypeTokenB : TypeToken<BaseResponseNew<KycMainResponse>>()
