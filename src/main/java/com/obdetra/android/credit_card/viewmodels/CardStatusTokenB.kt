/*
 * Gson type token that keeps the full BaseResponseNew<CCMainCardStatusResponse?> generic type
 * available at runtime for deserializing.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CCMainCardStatusResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class CardStatusTokenB : TypeToken<BaseResponseNew<CCMainCardStatusResponse?>>()
