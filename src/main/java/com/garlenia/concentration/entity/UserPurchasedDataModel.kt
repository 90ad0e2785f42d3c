/*
 * Pairs a nullable, reassignable vip record with a list of purchased types.
 */
package com.garlenia.concentration.entity

import java.util.ArrayList

data class UserPurchasedDataModel(var vip: UserVIPModel?, val types: ArrayList<UserPurchasedModel>)
