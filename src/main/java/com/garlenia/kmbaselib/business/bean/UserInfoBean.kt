/*
 * Holds four strings and implements Parcelable by hand: writeToParcel writes them in declaration
 * order, and the nested Creator reads them back the same way.
 */
package com.garlenia.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class UserInfoBean(
    val nickName: String,
    val headImage: String,
    val unionId: String,
    val createTme: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(this.nickName)
        out.writeString(this.headImage)
        out.writeString(this.unionId)
        out.writeString(this.createTme)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserInfoBean> {
        override fun createFromParcel(parcel: Parcel): UserInfoBean {
            // The read order must match writeToParcel; a null string read fails the !! check with
            // a NullPointerException.
            return UserInfoBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(i: Int): Array<UserInfoBean?> {
            return arrayOfNulls(i)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoBean> = Creator()
    }

}
