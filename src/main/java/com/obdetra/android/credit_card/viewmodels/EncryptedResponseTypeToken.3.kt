package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

// Type token for a base response whose body is still encrypted
class EncryptedResponseTypeToken : TypeToken<CcBaseResponse<EncryptedResponse>>() {}
