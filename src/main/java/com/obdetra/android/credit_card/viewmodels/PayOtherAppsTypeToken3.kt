/*
 * Holds BaseResponseNew<CcPayOtherAppsResponse> as a reified Type; pass its type property to Gson
 * fromJson to get typed inner data.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class PayOtherAppsTypeToken3: TypeToken<BaseResponseNew<CcPayOtherAppsResponse>>() {
}
