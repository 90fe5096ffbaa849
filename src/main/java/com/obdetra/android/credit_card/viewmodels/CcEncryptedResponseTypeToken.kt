/*
 * Keeps the EncryptedResponse type argument of CcBaseResponse visible to Gson despite generic
 * erasure.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.reflect.TypeToken

internal class CcEncryptedResponseTypeToken : TypeToken<CcBaseResponse<EncryptedResponse>>()
