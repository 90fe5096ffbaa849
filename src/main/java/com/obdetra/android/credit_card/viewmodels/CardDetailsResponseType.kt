/*
 * Gson TypeToken for LCMGetCardDetailsResponseMain, used by fetchCardDetails to parse the
 * decrypted card data.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.google.gson.reflect.TypeToken

class CardDetailsResponseType: TypeToken<LCMGetCardDetailsResponseMain>()
