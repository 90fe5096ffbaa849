/*
 * Gson type token that keeps BaseResponseNew<VideoKycMainResponse>, whose generic parameter would
 * otherwise be erased.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VideoKycMainResponse
import com.google.gson.reflect.TypeToken

class VideoKycTypeTokenB : TypeToken<BaseResponseNew<VideoKycMainResponse>>()
