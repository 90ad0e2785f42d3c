/*
 * Mutable holder for a demo entry's path, name, description and play count.
 */
package com.garlenia.kmbaselib.business.bean

data class APPDemosBean(
    var path: String,
    var name: String,
    var desc: String,
    var play_num : String

)
