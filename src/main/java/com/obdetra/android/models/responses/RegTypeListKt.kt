@file:JvmName("RegTypeListKt")

package com.obdetra.android.models.responses

import com.obdetra.android.models.SelfEmpWrapperMaster

/**
 * Converts a list of [BusinessTypeList] or [RegTypeList] objects into a list of [SelfEmpWrapperMaster] objects.
 * Throws an exception if an unsupported type is encountered.
 *
 * @param list: The list of objects to be converted.
 * @return: The list of converted objects.
 */
fun <T> convertToSelfEmpWrapperList(list: ArrayList<T>): ArrayList<SelfEmpWrapperMaster> {
    // T is unbounded, so each element's type is checked at runtime. Any other type, or a null
    // element, throws before a list is returned.
    val convertedList = list.map { data ->
        when (data) {
            is RegTypeList -> SelfEmpWrapperMaster(data.id, data.registrationType)
            is BusinessTypeList -> SelfEmpWrapperMaster(data.id, data.businessType)
            else -> throw IllegalArgumentException("Unsupported type: ${data?.javaClass?.simpleName ?: "null"}")
        }
    }

    // map returns a List, so the result is copied into a new ArrayList.
    return ArrayList(convertedList)
}

/** convertToSelfEmpWrapperList called on the list itself. */
@JvmName("convertListToSelfEmpWrapperList")
fun <T> ArrayList<T>.convertToSelfEmpWrapperList(): ArrayList<SelfEmpWrapperMaster> = convertToSelfEmpWrapperList(this)
