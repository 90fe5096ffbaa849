/*
 * Subclassing TypeToken lets Gson read the complete BaseResponseNew<LimitEnhanceBody> type despite
 * erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.LimitEnhanceBody
import com.google.gson.reflect.TypeToken

class LimitEnhanceSalaryTypeTokenThree : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}
