/*
 * Gson TypeToken that lets fetchCardDetails parse the decrypted envelope as
 * CcBaseResponse<EncryptedResponse>.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

class EncryptedCardResponseType:TypeToken<CcBaseResponse<EncryptedResponse>>()
