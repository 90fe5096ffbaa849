/*
 * Gson reads the type argument from this subclass, because plain generic class literals lose it
 * through erasure.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class PayOtherAppsTypeToken2: TypeToken<BaseResponseNew<CcPayOtherAppsResponse>>() {
}
