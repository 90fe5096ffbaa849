/*
 * Extends TypeToken so Gson can read the full generic type BaseResponseNew<LevelAndUpgradeDetails>
 * at runtime.
 */
package com.obdetra.android.enagagement.viewmodels

import com.obdetra.android.enagagement.models.responses.LevelAndUpgradeDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class LevelResponseTypeToken2 : TypeToken<BaseResponseNew<LevelAndUpgradeDetails>>()
