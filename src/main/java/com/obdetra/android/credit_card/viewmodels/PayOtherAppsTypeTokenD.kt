/*
 * Declares the same type argument as the C token; an instance's getType gives Gson the
 * parameterized envelope type.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class PayOtherAppsTypeTokenD :
    TypeToken<BaseResponseNew<CcPayOtherAppsResponse>>() {}
