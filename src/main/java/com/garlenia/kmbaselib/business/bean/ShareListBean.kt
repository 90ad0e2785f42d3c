/*
 * Parcels a list of ShareBean items as a count followed by each item's fields written inline, then
 * rebuilds the list by reading the count and decoding that many items in order.
 */
package com.garlenia.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareListBean(
    val list:ArrayList<ShareBean>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            // Writes the fields directly with no type tag, so ShareBean.CREATOR must consume
            // exactly these bytes.
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShareListBean> {
        override fun createFromParcel(parcel: Parcel): ShareListBean {
            val count=parcel.readInt()
            val list= ArrayList<ShareBean>(count)
            // Runs count times, so a count of 3 decodes three items and 0 leaves the list empty.
            generateSequence(0){it+1}.take(count).forEach {
                list.add(ShareBean.CREATOR.createFromParcel(parcel))
            }
            return ShareListBean(list)
        }

        override fun newArray(size: Int): Array<ShareListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareListBean> = Creator()
    }
}
