/*
 * Subclassing TypeToken keeps the full generic type BaseResponseNew<CcPayOtherAppsResponse> at
 * runtime, so Gson can parse that nested response.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class PayOtherAppsTypeToken1: TypeToken<BaseResponseNew<CcPayOtherAppsResponse>>() {
}
