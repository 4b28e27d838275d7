package unnamed

/** Takes the device's new push token. */
interface TokenReceiver {
    fun updateToken(token: String)
}

/** The app's receivers of a new push token, in the order they get it. */
class TokenReceivers(@JvmField val receivers: Array<TokenReceiver>)
