/*
 * Gson type token for BaseResponseNew<JSONObject>, readable at runtime through its generic
 * superclass.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class LimitEnhanceActionTypeTokenTwo : TypeToken<BaseResponseNew<JSONObject>>() {}
