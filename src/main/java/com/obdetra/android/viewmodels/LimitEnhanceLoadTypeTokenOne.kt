/*
 * Records BaseResponseNew<LimitEnhanceBody> in its superclass so Gson recovers the full type at
 * runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.LimitEnhanceBody
import com.google.gson.reflect.TypeToken

class LimitEnhanceLoadTypeTokenOne : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}
