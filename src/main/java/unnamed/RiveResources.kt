/*
 * Holds a loaded Rive file together with its artboard, state machine and optional view model
 * instance.
 */
package unnamed

import app.rive.Artboard
import app.rive.RiveFile
import app.rive.StateMachine
import app.rive.ViewModelInstance

data class RiveResources(val file: RiveFile, val artboard: Artboard, val viewModelInstance: ViewModelInstance?, val stateMachine: StateMachine)
