/*
 * Gson TypeToken subclass that keeps BaseResponseNew<JSONObject> as a full generic type at
 * runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class LimitEnhanceActionTypeTokenFour : TypeToken<BaseResponseNew<JSONObject>>() {}
