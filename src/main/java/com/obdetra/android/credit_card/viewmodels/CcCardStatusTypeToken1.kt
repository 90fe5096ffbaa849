/*
 * Wraps BaseResponseNew<CCMainCardStatusResponse> in a Gson TypeToken subclass so the full generic
 * type survives erasure at runtime.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CCMainCardStatusResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class CcCardStatusTypeToken1 : TypeToken<BaseResponseNew<CCMainCardStatusResponse>>()
