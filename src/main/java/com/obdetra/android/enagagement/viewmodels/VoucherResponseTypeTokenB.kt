/*
 * Subclassing TypeToken keeps the generic type BaseResponseNew<VoucherList> available at runtime
 * for Gson deserialization.
 */
package com.obdetra.android.enagagement.viewmodels

import com.obdetra.android.enagagement.models.responses.VoucherList
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

private class VoucherResponseTypeTokenB : TypeToken<BaseResponseNew<VoucherList>>()
