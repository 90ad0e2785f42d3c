/*
 * Pairs a Credentials object with an UploadConfig as one immutable value.
 */
package com.garlenia.kmbaselib.business.bean

data class StsTokenBean(
        val Credentials: Credentials,
        val uploadConfig: UploadConfig
)
