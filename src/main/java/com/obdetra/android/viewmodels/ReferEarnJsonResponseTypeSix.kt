/*
 * Subclasses TypeToken so Gson can recover BaseResponseNew<JSONObject> at runtime despite erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ReferEarnJsonResponseTypeSix : TypeToken<BaseResponseNew<JSONObject>>()
