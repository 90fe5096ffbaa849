/*
 * Wraps BaseResponseNew<CcOnboardingQueAnsResponse> in a Gson TypeToken subclass so the full
 * generic type survives erasure at runtime.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcOnboardingQueAnsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class CcOnboardingQueAnsTypeToken1 :
        TypeToken<BaseResponseNew<CcOnboardingQueAnsResponse>>()
