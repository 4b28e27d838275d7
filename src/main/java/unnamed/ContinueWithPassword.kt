/*
 * Names a sign-in route that goes on with a password for the given email.
 */
package unnamed

data class ContinueWithPassword(val email: String) : Provider2
