/*
 * Holds the parameterized type BaseResponseNew<SelfEmpMasterDetails> for Gson, so its argument
 * survives erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SelfEmpMasterDetails
import com.google.gson.reflect.TypeToken

internal class SelfEmpDetailsTypeB : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>()
