/*
 * Gson type token for BaseResponseNew<LimitEnhanceBody>, which keeps the body type that erasure
 * would otherwise drop.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.LimitEnhanceBody
import com.google.gson.reflect.TypeToken

class LimitEnhanceLoadTypeTokenThree : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}
