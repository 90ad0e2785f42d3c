/*
 * Wraps a code, a message and one non-null UserPurchasedDataModel payload.
 */
package com.garlenia.concentration.entity

data class UserPurchasedResult(val code: Int, val message: String, val data: UserPurchasedDataModel)
