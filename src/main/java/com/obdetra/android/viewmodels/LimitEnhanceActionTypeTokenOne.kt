/*
 * Gson TypeToken whose subclass records BaseResponseNew<JSONObject> so parsing can use the generic
 * argument.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class LimitEnhanceActionTypeTokenOne : TypeToken<BaseResponseNew<JSONObject>>() {}
