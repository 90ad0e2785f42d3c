/*
 * Wraps a list of VideoBean so it can travel in a Parcel as a count followed by each bean's fields
 * in list order. The reader reuses VideoBean.CREATOR, so both sides depend on VideoBean's own
 * field order.
 */
package com.garlenia.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoListBean(
    var data: List<VideoBean>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The size prefix tells the reader how many beans to decode; an empty list writes just
            // 0.
            writeInt(data.size)
            data.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<VideoListBean> {
        override fun createFromParcel(parcel: Parcel): VideoListBean {
            val size = parcel.readInt()
            return VideoListBean(
                data = ArrayList<VideoBean>(size).apply {
                    for (i in 0 until size) {
                        add(VideoBean.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<VideoListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoListBean> = Creator()
    }
}
