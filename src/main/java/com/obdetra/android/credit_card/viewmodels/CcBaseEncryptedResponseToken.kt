/*
 * Captures the generic CcBaseResponse<EncryptedResponse> type so Gson can parse the decrypted
 * outer envelope despite type erasure.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

class CcBaseEncryptedResponseToken : TypeToken<CcBaseResponse<EncryptedResponse>>()
