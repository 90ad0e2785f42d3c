/*
 * Makes an optional Long and an optional URL string Parcelable by hand: writeToParcel emits a
 * presence flag, then the Long only when present, then the string, and Creator reads them back in
 * the same order.
 */
package com.garlenia.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareBean(
    var locel: Long? = 0,
    var shareUrl: String? = ""
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a leading flag marks whether locel is present
        val locel = this.locel
        if (locel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(locel)
        }
        parcel.writeString(shareUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShareBean> {
        override fun createFromParcel(parcel: Parcel): ShareBean {
            // Arguments are evaluated left to right, so the flag and Long are read before the
            // string, matching the write order; a null locel comes back as null, not the default
            // 0.
            return ShareBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ShareBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareBean> = Creator()
    }
}
