/*
 * Gson TypeToken subclass that captures BaseResponseNew<PrepopulatePanResponse> so it survives
 * erasure at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PrepopulatePanResponse
import com.google.gson.reflect.TypeToken

class PanTypeTokenA : TypeToken<BaseResponseNew<PrepopulatePanResponse>>()
