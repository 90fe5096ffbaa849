/*
 * Captures the generic CcBaseResponse of EncryptedResponse type so Gson can deserialize wrapped
 * encrypted payloads.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

class EncryptedResponseTypeToken :
    TypeToken<CcBaseResponse<EncryptedResponse>>()
