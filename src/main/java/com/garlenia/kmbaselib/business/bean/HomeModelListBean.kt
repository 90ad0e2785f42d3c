/*
 * Parcels a String-keyed map of HomeModelBean as an entry count followed by, for each entry, the
 * key string and then the bean written by its own writeToParcel; CREATOR reads the same sequence
 * back into a new HashMap.
 */
package com.garlenia.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeModelListBean(
    var list:HashMap<String, HomeModelBean>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HomeModelListBean> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(inParcel: Parcel): HomeModelListBean {
            var list = HashMap<String?, HomeModelBean>()
            val count = inParcel.readInt()
            repeat(count){
                // The key is read before HomeModelBean.CREATOR consumes the bean, so reading stays
                // in step with writeToParcel.
                list[inParcel.readString()] = HomeModelBean.CREATOR.createFromParcel(inParcel)
            }
            // keys are taken over as read, a null key included
            return HomeModelListBean(list as HashMap<String, HomeModelBean>)
        }

        override fun newArray(size: Int): Array<HomeModelListBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        outParcel.writeInt(list.size)
        list.forEach {
            outParcel.writeString(it.key)
            it.value.writeToParcel(outParcel,flags)
        }
    }
}
