package com.obdetra.android.enagagement.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Gson TypeToken keeping BaseResponseNew<JSONObject> at runtime for the consent calls.
 */
class ConsentResponseType1 : TypeToken<BaseResponseNew<JSONObject>>()
