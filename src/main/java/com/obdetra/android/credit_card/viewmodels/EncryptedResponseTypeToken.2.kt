package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclassing captures CcBaseResponse<EncryptedResponse> for Gson, which erasure would otherwise
 * lose.
 */
class EncryptedResponseTypeToken :
    TypeToken<CcBaseResponse<EncryptedResponse>>()
