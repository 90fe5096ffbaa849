/*
 * Keeps BaseResponseNew<JSONObject>'s type argument available to Gson at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class LoadingTypeTokenB : TypeToken<BaseResponseNew<JSONObject>>()
