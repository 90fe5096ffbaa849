/*
 * Gson type token used to parse the decrypted inner JSON into LCMGetCardDetailsResponseMain.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.google.gson.reflect.TypeToken

class CardDetailsTypeToken : TypeToken<LCMGetCardDetailsResponseMain>()
