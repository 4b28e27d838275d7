/*
 * An event value that carries one Banner, and equality compares that banner.
 */
package unnamed

data class BannerClicked(val banner: Banner) : Event
