/*
 * Captures the ACPResponseMain type for Gson when it parses the decrypted inner ACP payload.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.ACPResponseMain
import com.google.gson.reflect.TypeToken

class AcpResponseMainTypeToken : TypeToken<ACPResponseMain>()
