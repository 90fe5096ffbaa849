package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.google.gson.reflect.TypeToken

// Type token for the decrypted card details
class CardDetailsTypeToken : TypeToken<LCMGetCardDetailsResponseMain>() {}
