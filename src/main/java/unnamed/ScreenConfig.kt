/*
 * ScreenEntry pairing a screen id with a ParamAction; toString labels it Config.
 */
package unnamed

data class ScreenConfig(val screenId: String, val action: ParamAction) : ScreenEntry {
    override fun toString(): String = "Config(screenId=$screenId, action=$action)"
}
