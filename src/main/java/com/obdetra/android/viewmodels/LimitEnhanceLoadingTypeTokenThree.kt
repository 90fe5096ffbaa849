/*
 * Subclassing TypeToken lets Gson see the whole BaseResponseNew<JSONObject> type despite erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class LimitEnhanceLoadingTypeTokenThree : TypeToken<BaseResponseNew<JSONObject>>() {}
