/*
 * Gson TypeToken for parsing the decrypted inner LCMValidateOTPResponse payload.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.LCMValidateOTPResponse
import com.google.gson.reflect.TypeToken

class OtpValidationResponseType : TypeToken<LCMValidateOTPResponse>()
