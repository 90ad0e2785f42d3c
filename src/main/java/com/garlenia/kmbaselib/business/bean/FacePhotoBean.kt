/*
 * Parcels a timestamp and an image string as a Long followed by a String, and CREATOR reads them
 * back in that order.
 */
package com.garlenia.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述：近期活体照片数据类
 */
data class FacePhotoBean(
    /**
     * 活体照片时间
     */
    var time:Long,

    /**
     * 活体照片
     */
    var img:String

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FacePhotoBean> {
        override fun createFromParcel(parcel: Parcel): FacePhotoBean {
            // If the string read for img is null, the non-null assertion throws a
            // NullPointerException.
            return FacePhotoBean(parcel.readLong(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FacePhotoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        parcel.writeString(img)
    }
}
