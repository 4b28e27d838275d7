/*
 * Exception subclass with an empty message and no extra state.
 */
package data.old.exception

class RecentLoginRequiredException :
    Exception("")
