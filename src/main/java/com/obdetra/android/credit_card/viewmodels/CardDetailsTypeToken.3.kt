/*
 * Gson type token that keeps the nullable LCMGetCardDetailsResponseMain type available at runtime.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.google.gson.reflect.TypeToken

class CardDetailsTypeToken : TypeToken<LCMGetCardDetailsResponseMain?>() {}
