/*
 * Carries a string-to-string map across a Parcel as an entry count followed by key, value pairs;
 * writeToParcel writes that layout and CREATOR.createFromParcel reads it back in the same order
 * into a new map.
 */
package com.garlenia.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class DownVideoList(

    /**
     * 下载视频集合
     */
    var map: MutableMap<String, String>

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DownVideoList> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DownVideoList {
            var map = mutableMapOf<String?, String?>()
            val size = parcel.readInt()
            repeat(size) {
                // The key read runs before the value read, matching writeToParcel, so a map {"a":
                // "x"} travels as 1, "a", "x".
                map[parcel.readString()] = parcel.readString()
            }
            // entries are taken over as read, null strings included
            return DownVideoList(map as MutableMap<String, String>)
        }

        override fun newArray(size: Int): Array<DownVideoList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(map.size)
        map.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }
}
