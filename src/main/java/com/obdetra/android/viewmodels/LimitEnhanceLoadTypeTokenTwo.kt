/*
 * Subclassing TypeToken gives Gson the complete BaseResponseNew<LimitEnhanceBody> type, including
 * its body parameter.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.LimitEnhanceBody
import com.google.gson.reflect.TypeToken

class LimitEnhanceLoadTypeTokenTwo : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}
