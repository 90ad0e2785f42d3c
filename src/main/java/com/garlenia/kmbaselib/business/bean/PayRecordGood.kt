package com.garlenia.kmbaselib.business.bean

/**
 * Purchase record item whose name is required, while level and type_id may be null.
 */
data class PayRecordGood(
    val name: String,
    var level: String?,
    var type_id:String?
)
