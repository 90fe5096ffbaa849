/*
 * Subclassing gives Gson the runtime type LCMGetCardDetailsResponseMain?, which is used when
 * parsing the decrypted inner card payload.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.google.gson.reflect.TypeToken

class CardDetailsTypeToken : TypeToken<LCMGetCardDetailsResponseMain?>()
