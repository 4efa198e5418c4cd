/*
 * Upload credentials and target address for one video; each field defaults to an empty string.
 */
package com.mellaza.gjyyw.api

data class AuthAndAddress(
    val requestId: String = "",
    val videoId: String = "",
    val uploadAddress: String = "",
    val uploadAuth: String = ""
)
