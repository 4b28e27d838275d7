package unnamed

/**
 * Stand-in for the ad service: ads are not served here, so none has been shown and none loads.
 */
class AdsManager {
    fun adsCount(): Long = 0L
}

typealias ValueStream<T> = LiveDataHolder<T>
