/*
 * Gives Gson the full LCMGetCardDetailsResponseMain type for parsing the decrypted inner
 * card-details payload.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.google.gson.reflect.TypeToken

class CardDetailsResponseToken : TypeToken<LCMGetCardDetailsResponseMain>()
