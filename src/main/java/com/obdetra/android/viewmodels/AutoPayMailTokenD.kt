/*
 * Preserves BaseResponseNew<SendAutoPayMailBody> as a full generic type so Gson can deserialize
 * its body.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SendAutoPayMailBody
import com.google.gson.reflect.TypeToken

internal class AutoPayMailTokenD: TypeToken<BaseResponseNew<SendAutoPayMailBody>>()
