/*
 * Holds a locally cached video record together with the HomeModelBean it came from, and flattens
 * it into an Android Parcel so it can pass between components. writeToParcel writes the optional
 * local value behind a presence flag, then the three strings, then hands off to ben. Creator reads
 * the fields back in that same order, so any change to one side must be mirrored on the other.
 */
package com.garlenia.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @param local 落库时间
 * @param playVideoUrl 本地地址
 * @param faceUrl ben.face拼接成全路径，做缓存处理好后的本地地址
 * @param videoImage ben.cover拼接成全路径，做缓存处理好后的本地地址
 * @param ben 网络请求返回来的数据，跳转过来后可以拿里面的数据设置页面数据
 */
data class LocalVideoBean @JvmOverloads constructor(
    var local: Long? = 0,
    var playVideoUrl: String? = "", //本地地址
    var faceUrl: String? = "",      //ben.face拼接成全路径，做缓存处理好后的本地地址
    var videoImage: String? = "",   //ben.cover拼接成全路径，做缓存处理好后的本地地址

    var ben: HomeModelBean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a leading 0/1 flag marks whether local is present
        val local = this.local
        if (local == null) {
            parcel.writeInt(0)
        } else {
            // For example, local = 5 writes 1 and then 5, while null writes only 0. The reader
            // checks the flag first to know whether a long follows.
            parcel.writeInt(1)
            parcel.writeLong(local)
        }
        parcel.writeString(playVideoUrl)
        parcel.writeString(faceUrl)
        parcel.writeString(videoImage)
        // ben goes last, so HomeModelBean's reader begins right after videoImage.
        ben.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocalVideoBean> {
        override fun createFromParcel(parcel: Parcel): LocalVideoBean {
            return LocalVideoBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                HomeModelBean.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LocalVideoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalVideoBean> = Creator()
    }
}
