/*
 * Pairs two video URL strings and makes them Parcelable by hand, writing and reading them in
 * matching order.
 */
package com.garlenia.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class DownVideo(
    var videoHttpURl :String,
    var videoDownUrl :String):Parcelable{
    override fun describeContents()=0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoHttpURl)
        out.writeString(videoDownUrl)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Parcelable lookup requires.
         */
        @JvmField val CREATOR:Parcelable.Creator<DownVideo>  = Creator()
    }

    class Creator :Parcelable.Creator<DownVideo>{
        override fun createFromParcel(parcel: Parcel): DownVideo {
            // Reads in writeToParcel's order; a null string throws here.
            return DownVideo(parcel.readString()!!,parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<DownVideo?> {
            return arrayOfNulls(size)
        }

    }

}
