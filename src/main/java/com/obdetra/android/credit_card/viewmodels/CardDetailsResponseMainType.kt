package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.google.gson.reflect.TypeToken

/**
 * CARD DETAILS RESPONSE GSON TYPE
 */
class CardDetailsResponseMainType: TypeToken<LCMGetCardDetailsResponseMain>()
