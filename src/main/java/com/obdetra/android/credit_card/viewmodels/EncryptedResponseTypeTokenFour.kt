/*
 * Hands Gson the full generic type of the encrypted response wrapper for deserialization.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the type argument that erasure would otherwise drop.
 */
class EncryptedResponseTypeTokenFour :
    TypeToken<BaseResponseNew<EncryptedResponse?>?>()
