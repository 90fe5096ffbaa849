/*
 * Gson TypeToken subclass preserving BaseResponseNew<VoucherList>'s generic type at runtime for
 * deserialising.
 */
package com.obdetra.android.enagagement.viewmodels

import com.obdetra.android.enagagement.models.responses.VoucherList
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class VoucherResponseTypeTokenB : TypeToken<BaseResponseNew<VoucherList>>()
