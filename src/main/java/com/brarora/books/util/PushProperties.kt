package com.brarora.books.util

/** The user properties through which the messaging tools reach this device. */
object PushProperties {

    @JvmStatic
    fun fromToken(token: String): Array<Pair<String, Any?>> = arrayOf("push_token" to token)
}
