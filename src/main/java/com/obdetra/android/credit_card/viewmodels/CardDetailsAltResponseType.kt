/*
 * Gson TypeToken capturing LCMGetCardDetailsResponseMain, the same type that
 * CardDetailsResponseType captures.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.google.gson.reflect.TypeToken

class CardDetailsAltResponseType : TypeToken<LCMGetCardDetailsResponseMain>()
