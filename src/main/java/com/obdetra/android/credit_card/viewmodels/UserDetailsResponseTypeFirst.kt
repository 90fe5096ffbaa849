/*
 * Gson TypeToken keeping BaseResponseNew<UserDetailsOnBoardingResponse>'s generic arguments past
 * erasure for deserialising user-details responses.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.UserDetailsOnBoardingResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class UserDetailsResponseTypeFirst : TypeToken<BaseResponseNew<UserDetailsOnBoardingResponse>>()
