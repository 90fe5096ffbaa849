/*
 * Gson type token for BaseResponseNew<KycMainResponse>; subclassing keeps the full parameterized
 * type readable at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.reflect.TypeToken

class KycStatusTypeTokenB: TypeToken<BaseResponseNew<KycMainResponse>>()
