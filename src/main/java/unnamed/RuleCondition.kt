/*
 * DisplayCondition that checks either a user_id key in key-value entries or the device
 * orientation, with negated inverting the result.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration

internal class RuleCondition private constructor(
    private val kind: Byte,
    private val values: List<Any>,
    private val negated: Boolean,
    private val source: Any
) : DisplayCondition {

    /**
     * The overload fixes kind: a RepositoryRef source gives 1 and a KeyValueSource gives 0, and
     * matches casts source back by kind.
     */
    constructor(values: List<Any>, negated: Boolean, source: RepositoryRef) : this(
        kind = 1, values = values, negated = negated, source = source)
    constructor(values: List<Any>, negated: Boolean, source: KeyValueSource) : this(
        kind = 0, values = values, negated = negated, source = source)

    // Kind 0 compares the presence of a non-blank "user_id"; any other kind compares the screen orientation.
    override fun matches(): Boolean {
        return when (kind.toInt()) {
            0 -> {
                // values[0] must be a Boolean. With values [true], negated false and user_id
                // "abc", presence true equals true, and true != false yields true.
                val params = (source as KeyValueSource).entries()
                (params.any { it.key == "user_id" && !it.value.isBlank() } == values[0] as Boolean) != negated
            }
            else -> {
                // Strings other than portrait or landscape, in any letter case, are dropped, so a
                // list of only unknown strings matches only when negated.
                val current = if (((source as RepositoryRef).context as Context).resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) ScreenOrientation.LANDSCAPE else ScreenOrientation.PORTRAIT
                (values.mapNotNull { (it as String).lowercase().let { o -> when (o) { "portrait" -> ScreenOrientation.PORTRAIT; "landscape" -> ScreenOrientation.LANDSCAPE; else -> null } } }.contains(current) != negated)
            }
        }
    }
}
