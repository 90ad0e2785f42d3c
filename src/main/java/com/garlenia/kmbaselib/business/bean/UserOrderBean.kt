/*
 * Immutable record pairing a PayRecordGood with order strings and an Int pay_state.
 */
package com.garlenia.kmbaselib.business.bean

data class UserOrderBean(
    val created_at: String,
    val pay_record_goods: PayRecordGood,
    val order_sn: String,
    val pay_amount: String,
    val pay_at: String,
    val pay_state: Int
)
