/*
 * Supplies the Gson type for decoding the decrypted inner payload into LCMSendEmailResponseMain.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.LCMSendEmailResponseMain
import com.google.gson.reflect.TypeToken

class LcmSendEmailResponseType : TypeToken<LCMSendEmailResponseMain>()
