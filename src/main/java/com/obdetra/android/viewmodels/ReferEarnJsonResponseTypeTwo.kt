package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * JSON response type for Refer and Earn API call.
 */
class ReferEarnJsonResponseTypeTwo : TypeToken<BaseResponseNew<JSONObject>>()
