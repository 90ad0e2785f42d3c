/*
 * Holds a single integer level, which alone decides equality and hashing.
 */
package com.garlenia.concentration.entity

data class UserVIPModel(val level: Int)
