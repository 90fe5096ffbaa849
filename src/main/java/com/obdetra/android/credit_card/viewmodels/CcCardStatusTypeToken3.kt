/*
 * Holds BaseResponseNew<CCMainCardStatusResponse> as a runtime generic type through Gson's
 * TypeToken, which erasure would otherwise drop.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CCMainCardStatusResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class CcCardStatusTypeToken3 : TypeToken<BaseResponseNew<CCMainCardStatusResponse>>()
