/*
 * Gson TypeToken subclass that preserves BaseResponseNew<LimitEnhanceBody> so nested bodies parse
 * to their real type.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.LimitEnhanceBody
import com.google.gson.reflect.TypeToken

class LimitEnhanceLoadTypeTokenFour : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}
