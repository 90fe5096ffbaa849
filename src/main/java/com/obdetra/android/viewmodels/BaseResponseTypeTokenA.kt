/*
 * Gson type token for BaseResponseNew<DisbursementMainResponse>, used when LoanCreationViewModel
 * parses FETCH_CITY_STATE responses.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.DisbursementMainResponse
import com.google.gson.reflect.TypeToken

class BaseResponseTypeTokenA :
    TypeToken<BaseResponseNew<DisbursementMainResponse>>()
