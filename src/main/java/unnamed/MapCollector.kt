/*
 * Projects each upstream value into one derived value for downstream, choosing the projection by
 * the mapType byte fixed at construction, so an instance applies one branch for its whole life.
 * Each branch casts the value to the type it expects, so a mismatched value throws
 * ClassCastException from emit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value to [downstream] after applying the mapping selected by [mapType].
 */
class MapCollector(
    val downstream: FlowCollector<Any?>,
    val mapType: Byte
) : FlowCollector<Any?> {

    /**
     * Selects mapType 2, the route-to-ScreenName branch.
     */
    constructor(downstream: FlowCollector<Any?>, homeTabsViewModel: HomeTabsViewModel) : this(downstream, 2)

    override suspend fun emit(value: Any?) {
        when (mapType) {
            0.toByte() -> downstream.emit((value as SearchQuery).query)
            1.toByte() -> downstream.emit((value as List<*>).isNotEmpty())
            2.toByte() -> {
                val screenName: ScreenName? = when (value) {
                    is TabRoute -> {
                        // Tab ordinals 6 through 9 get their own screens; any other ordinal, such
                        // as 3, falls back to ScreenName.HOME.
                        when (value.tab.ordinal) {
                            6 -> ScreenName.PLAN
                            7 -> ScreenName.SHORTS
                            8 -> ScreenName.EXPLORE
                            9 -> ScreenName.LIBRARY
                            else -> ScreenName.HOME
                        }
                    }
                    HomeRoute -> ScreenName.HOME
                    // A null screen name means nothing is emitted for UnknownRoute.
                    UnknownRoute -> null
                    else -> {
                        // Returns the result of FeatureInitializer.fail() without emitting.
                        return FeatureInitializer.fail()
                    }
                }
                screenName?.let { downstream.emit(it) }
            }
            3.toByte() -> downstream.emit((value as OptionalValue?)?.value)
            4.toByte() -> downstream.emit(MapWrapper(value as KeyedEntry, 7))
            5.toByte() -> downstream.emit((value as SearchQuery).query)
            6.toByte() -> if ((value as Details?) == null) downstream.emit(value)
            // A null Details or a null title emits nothing; the imageUrl and duration branches
            // work the same way.
            7.toByte() -> (value as Details?)?.title?.let { downstream.emit(it) }
            8.toByte() -> (value as Details?)?.imageUrl?.let { downstream.emit(it) }
            9.toByte() -> downstream.emit((value as KeyedEntry).key)
            10.toByte() -> downstream.emit((value as Flag).isEnabled)
            11.toByte() -> (value as Details?)?.duration?.let { downstream.emit(it) }
            else -> {
                // Every byte outside 0 to 11 lands here, copying a Source's nine fields into a new
                // Details, or emitting null for a null Source.
                val source = value as Source?
                downstream.emit(source?.let {
                    Details(
                        it.id,
                        it.title,
                        it.duration,
                        it.artist,
                        it.album,
                        it.url,
                        it.genre,
                        it.rating,
                        it.imageUrl
                    )
                })
            }
        }
    }
}
