/*
 * Carries one integer payType; two events are equal when their payTypes match.
 */
package com.garlenia.concentration.entity

data class PaySuccessEvent(val payType: Int)
