/*
 * Supplies Gson the runtime type BaseResponseNew<EncryptedResponse> for parsing wrapped encrypted
 * responses.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson reads Java types, so the Kotlin nullability markers here do not reach it.
 */
class EncryptedResponseTypeTokenOne :
    TypeToken<BaseResponseNew<EncryptedResponse?>?>()
