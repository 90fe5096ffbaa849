/*
 * Records BaseResponseNew<JSONObject> in its superclass so Gson can parse the generic response.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class LimitEnhanceLoadingTypeTokenOne : TypeToken<BaseResponseNew<JSONObject>>() {}
