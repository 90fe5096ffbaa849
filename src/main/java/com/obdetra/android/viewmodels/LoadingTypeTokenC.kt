/*
 * Gson token capturing BaseResponseNew<JSONObject> despite generic type erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class LoadingTypeTokenC : TypeToken<BaseResponseNew<JSONObject>>()
