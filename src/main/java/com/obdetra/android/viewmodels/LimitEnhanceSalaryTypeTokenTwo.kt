/*
 * Gson type token for BaseResponseNew<LimitEnhanceBody>, readable at runtime through its generic
 * superclass.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.LimitEnhanceBody
import com.google.gson.reflect.TypeToken

class LimitEnhanceSalaryTypeTokenTwo : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}
