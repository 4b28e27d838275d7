package unnamed

import com.github.terrakok.cicerone.Command

/** Navigation commands for the launcher activity, applied once even when observed again. */
class ScreenCommands(private val commands: Array<Command>) {
    private var taken = false

    /** The commands the first time, then null. */
    fun take(): Array<Command>? {
        if (taken) return null
        taken = true
        return commands
    }
}
