/*
 * Lets Gson deserialize JSON into a BaseResponseNew holding an EncryptedResponse payload.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

/**
 * Captures the same generic type as the other EncryptedResponseTypeToken classes.
 */
class EncryptedResponseTypeTokenThree :
    TypeToken<BaseResponseNew<EncryptedResponse?>?>()
