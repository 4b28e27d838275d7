package unnamed

import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommands

/** What a controller of the book library's session may do: every player command, and browse the library. */
object ConnectionSettings {
    @JvmField
    val DEFAULT_PLAYER_COMMANDS: Player.Commands = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS

    @JvmField
    val DEFAULT_SESSION_COMMANDS: SessionCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS
}
