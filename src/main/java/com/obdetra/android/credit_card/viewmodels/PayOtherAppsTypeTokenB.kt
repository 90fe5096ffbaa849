/*
 * Declares the same type as the A token; an instance's getType gives Gson the pay-other-apps
 * envelope type.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class PayOtherAppsTypeTokenB :
    TypeToken<BaseResponseNew<CcPayOtherAppsResponse?>?>() {}
