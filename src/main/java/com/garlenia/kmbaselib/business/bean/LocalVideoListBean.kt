/*
 * Wraps a list of LocalVideoBean records so the whole list can travel through a single Parcel. The
 * writer emits the item count and then each item in order. Creator reads the count and rebuilds
 * that many items through LocalVideoBean.CREATOR.
 */
package com.garlenia.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class LocalVideoListBean(
    var list: ArrayList<LocalVideoBean>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        list.let {
            parcel.writeInt(it.size)
            for (i in it) {
                i.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocalVideoListBean> {
        override fun createFromParcel(parcel: Parcel): LocalVideoListBean {
            val size = parcel.readInt()
            // The count presizes the list. A count of 0 gives an empty list and reads nothing
            // more.
            val list = ArrayList<LocalVideoBean>(size)
            for (i in 0 until size) {
                list.add(LocalVideoBean.CREATOR.createFromParcel(parcel))
            }
            return LocalVideoListBean(list)
        }

        override fun newArray(size: Int): Array<LocalVideoListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalVideoListBean> = Creator()
    }
}
