/*
 * Carries one video record through Android Parcels by writing eight strings and a long in a fixed
 * order and reading them back in the same order. writeToParcel and Creator.createFromParcel must
 * change together, since adding or reordering a field on one side shifts every later read.
 */
package com.garlenia.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoBean(
    val id: String,
    val list_id: String,
    val videoUrl: String,
    val new_face: String,
    val change_range: String,
    val change_img: String,
    val modify_video: String,
    val face_img: String,
    val c_video: Long
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(list_id)
            writeString(videoUrl)
            writeString(new_face)
            writeString(change_range)
            writeString(change_img)
            writeString(modify_video)
            writeString(face_img)
            writeLong(c_video)
        }
    }

    class Creator : Parcelable.Creator<VideoBean> {
        /**
         * Every readString is asserted non-null with !!, so a null string or a layout mismatch
         * throws instead of producing a bean.
         */
        override fun createFromParcel(parcel: Parcel): VideoBean {
            return VideoBean(
                id = parcel.readString()!!,
                list_id = parcel.readString()!!,
                videoUrl = parcel.readString()!!,
                new_face = parcel.readString()!!,
                change_range = parcel.readString()!!,
                change_img = parcel.readString()!!,
                modify_video = parcel.readString()!!,
                face_img = parcel.readString()!!,
                c_video = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VideoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoBean> = Creator()
    }
}
