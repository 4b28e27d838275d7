package unnamed

/**
 * Where an analytics event happens: the value that is reported for the screen, whether the screen
 * is only a step on the way to another one, and the item it concerns, if any.
 */
interface AnalyticsContext {
    val value: String
    val isIntermediate: Boolean get() = false
    val extra: ContextExtra? get() = null
}

/**
 * The item a context points at, e.g. the book or collection that was tapped and its 1-based
 * position in a list. Every field may be absent.
 */
data class ContextExtra(
    @JvmField val id: String? = null,
    @JvmField val title: String? = null,
    @JvmField val slug: String? = null,
    @JvmField val index: Int? = null
)

typealias AnalyticsContextExtra = ContextExtra

/** A context known only by its reported value, e.g. one read back from a fragment's arguments. */
data class ValueAnalyticsContext(
    override val value: String,
    override val isIntermediate: Boolean = false,
    override var extra: ContextExtra? = null
) : AnalyticsContext

typealias ViewContext = AnalyticsContext

typealias DefaultViewContext = ValueAnalyticsContext

/** A context of screens that carry no item of their own. */
interface ScreenContext : AnalyticsContext

/**
 * A copy of a context whose item can be set for one event, so that the shared context stays
 * unchanged.
 */
class EventContext(context: AnalyticsContext) : AnalyticsContext {
    override val value: String = context.value
    override val isIntermediate: Boolean = context.isIntermediate
    override var extra: ContextExtra? = context.extra

    companion object {
        /**
         * Sets the item of the event. Bits 1, 2, 4 and 8 of mask keep the current id, title, slug
         * and index in place of the given ones.
         */
        @JvmStatic
        fun update(context: EventContext, id: String?, title: String?, slug: String?, index: Int?, mask: Int): EventContext {
            val current = context.extra
            context.extra = ContextExtra(
                if (mask and 1 != 0) current?.id else id,
                if (mask and 2 != 0) current?.title else title,
                if (mask and 4 != 0) current?.slug else slug,
                if (mask and 8 != 0) current?.index else index
            )
            return context
        }

        @JvmStatic
        fun withPosition(context: EventContext, id: String?, title: String?, slug: String?, index: Int?, mask: Int): EventContext =
            update(context, id, title, slug, index, mask)
    }
}
