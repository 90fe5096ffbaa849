/*
 * Captures BaseResponseNew<CcPayOtherAppsResponse> with non-null type arguments, so Gson can
 * rebuild that generic type when parsing JSON.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class PayOtherAppsTypeTokenC :
    TypeToken<BaseResponseNew<CcPayOtherAppsResponse>>() {}
