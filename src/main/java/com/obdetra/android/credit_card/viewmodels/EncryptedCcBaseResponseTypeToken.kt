/*
 * Captures the generic CcBaseResponse<EncryptedResponse> type so Gson can parse the decrypted
 * outer envelope while its body stays encrypted.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

class EncryptedCcBaseResponseTypeToken : TypeToken<CcBaseResponse<EncryptedResponse>>()
