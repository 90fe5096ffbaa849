/*
 * Gson type token capturing BaseResponseNew<CreditOffers?>? so the generic argument survives type
 * erasure during parsing.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CreditOffers
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class CreditOffersTypeTokenA : TypeToken<BaseResponseNew<CreditOffers?>?>() {}
