/*
 * Adapts a named callback into a one-argument function whose behaviour depends on mode. Modes 0 to
 * 2 wrap the incoming value together with the name into an event, and mode 3 reports only the name
 * on a tap. The editor constructor's mode 4 rewrites a field list.
 */
package unnamed

class LambdaAdapter : (Any?) -> Any {
    @JvmField
    val mode: Byte

    @JvmField
    val callback: (Any?) -> Any?

    @JvmField
    val name: String

    constructor(editor: FieldEditor, name: String, callback: (Any?) -> Any?) {
        mode = 4
        this.name = name
        this.callback = callback
    }

    constructor(callback: (Any?) -> Any?, name: String, mode: Byte) {
        this.mode = mode
        this.callback = callback
        this.name = name
    }

    override fun invoke(u: Any?): Any {
        when (mode.toInt()) {
            0 -> {
                callback(IntValueChanged(name, u as Int))
                return Unit
            }

            1 -> {
                callback(IntValueSubmitted(name, u as Int))
                return Unit
            }

            2 -> {
                callback(TextValueChanged(name, u as String))
                return Unit
            }

            3 -> {
                u as TapEvent
                callback(name)
                return Unit
            }

            else -> {
                // Replaces the entry whose id matches this adapter's name
                val state = u as FieldListState
                val entries = state.items.map {
                    if (it.id == name) {
                        // Only entries with a matching id go through callback, whose result must
                        // be a FieldEntry; other entries and the rest of the state are kept
                        // unchanged.
                        callback(it) as FieldEntry
                    } else it
                }
                return state.copy(items = entries)
            }
        }
    }
}
