/*
 * Gson type token that keeps the generic argument of CcBaseResponse<EncryptedResponse> for parsing
 * the decrypted outer envelope.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

class EncryptedResponseTypeToken : TypeToken<CcBaseResponse<EncryptedResponse>>()
