package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.ACPResponseMain
import com.google.gson.reflect.TypeToken

/**
 * ACP RESPONSE MAIN GSON TYPE
 */
class AcpResponseMainType: TypeToken<ACPResponseMain>()
