/*
 * Describes BaseResponseNew<EncryptedResponse> for Gson, since a plain class literal loses its
 * generic argument.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

class EncryptedResponseTypeTokenTwo :
    TypeToken<BaseResponseNew<EncryptedResponse?>?>()
