/*
 * Gson TypeToken holding the full generic type BaseResponseNew<UserDetailsOnBoardingResponse>,
 * needed for parsing user-details responses with Gson.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.UserDetailsOnBoardingResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class UserDetailsResponseTypeSecond : TypeToken<BaseResponseNew<UserDetailsOnBoardingResponse>>()
