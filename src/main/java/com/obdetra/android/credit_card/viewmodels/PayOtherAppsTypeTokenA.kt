/*
 * Gson type token for a nullable BaseResponseNew of nullable CcPayOtherAppsResponse; subclassing
 * keeps the type argument at runtime.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class PayOtherAppsTypeTokenA : TypeToken<BaseResponseNew<CcPayOtherAppsResponse?>?>() { }
