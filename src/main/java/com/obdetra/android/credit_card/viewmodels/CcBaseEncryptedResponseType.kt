/*
 * Captures the full generic type CcBaseResponse<EncryptedResponse> so Gson can decode the outer
 * decrypted envelope.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

class CcBaseEncryptedResponseType : TypeToken<CcBaseResponse<EncryptedResponse>>()
