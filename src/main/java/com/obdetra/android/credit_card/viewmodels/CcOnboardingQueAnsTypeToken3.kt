/*
 * Holds BaseResponseNew<CcOnboardingQueAnsResponse> as a runtime generic type through Gson's
 * TypeToken, which erasure would otherwise drop entirely.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcOnboardingQueAnsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class CcOnboardingQueAnsTypeToken3 :
        TypeToken<BaseResponseNew<CcOnboardingQueAnsResponse>>()
