/*
 * Stand-in for the sign-in backend's SSO calls (the company's sign-in page of an email), which
 * can't be had here: every call fails as an unreachable server would, so the callers' error paths
 * run.
 */
package unnamed

import java.io.IOException

class SsoAuthApi {
    suspend fun getSsoUrls(email: String, redirectUrl: String): String =
        throw IOException("The sign-in backend is not available")
}
