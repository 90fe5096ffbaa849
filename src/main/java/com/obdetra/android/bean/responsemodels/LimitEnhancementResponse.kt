/*
 * Response for a limit enhancement screen, with title texts, a type, the current salary and a list
 * of products. Each Products entry can be sent in a Parcel. writeToParcel writes title, amount and
 * type, and the Parcel constructor reads them back in that same order.
 */
package com.obdetra.android.bean.responsemodels

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class LimitEnhancementResponse : ESBaseResponse() {
        val title: String? = null
        val subTitle: String? = null
        val type: String? = null
        val currentSalary: Long? = null
        val limtProducts: ArrayList<Products>? = null
        class Products() : Parcelable {
            var title: String? = null
            var amount: String? = null
            var type: Int? = null

            /**
             * Reads must follow writeToParcel's order, so a new field must go at the same position
             * in both methods.
             */
            constructor(parcel: Parcel) : this() {
                title = parcel.readString()
                amount = parcel.readString()
                // readValue pairs with writeValue, so a null type comes back as null instead of
                // zero.
                type = parcel.readValue(Int::class.java.classLoader) as? Int
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(amount)
                parcel.writeValue(type)
            }

            /**
             * No file descriptors are written, so the contents mask is 0.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Android looks up this CREATOR by name to rebuild Products from a Parcel and to make
             * arrays of them.
             */
            companion object CREATOR : Parcelable.Creator<Products> {
                override fun createFromParcel(parcel: Parcel): Products {
                    return Products(parcel)
                }

                override fun newArray(size: Int): Array<Products?> {
                    return arrayOfNulls(size)
                }
            }

        }

}
