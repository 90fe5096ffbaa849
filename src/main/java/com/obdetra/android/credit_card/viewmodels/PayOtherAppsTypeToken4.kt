/*
 * An instance's type property yields the parameterized type, letting Gson build
 * CcPayOtherAppsResponse inside BaseResponseNew rather than generic maps.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class PayOtherAppsTypeToken4: TypeToken<BaseResponseNew<CcPayOtherAppsResponse>>() {
}
