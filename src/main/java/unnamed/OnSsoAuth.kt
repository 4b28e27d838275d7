package unnamed

/**
 * [Provider] event carrying the [url] used to perform SSO authentication
 */
data class OnSsoAuth(val url: String) : Provider
