/*
 * Parcels a list of FacePhotoBean as a count followed by each element in FacePhotoBean's own
 * layout, and CREATOR rebuilds the list by reading that many elements back.
 */
package com.garlenia.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class FacePhotoListBean(

    var ben:List<FacePhotoBean>

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FacePhotoListBean> {
        override fun createFromParcel(parcel: Parcel): FacePhotoListBean {
            var list = ArrayList<FacePhotoBean>()
            var count = parcel.readInt()
            repeat(count){
                // Each call consumes one Long and one String, the layout that each element's
                // writeToParcel wrote.
                list.add(FacePhotoBean.CREATOR.createFromParcel(parcel))
            }
            return FacePhotoListBean(list)
        }

        override fun newArray(size: Int): Array<FacePhotoListBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(ben.size)

        ben.forEach {
            it.writeToParcel(parcel,flags)
        }

    }
}
