/*
 * Models a deep link as one of a closed set of cases. Each case carries a Source telling where it
 * came from and an Attribution holding optional attributes. Because the class is sealed, callers
 * can use an exhaustive when over the subclasses and read each case's own payload, such as a book
 * slug, browser or support link, auth token or offer config. Source distinguishes common, push and
 * email origins, and only the email origin keeps a link.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
sealed class DeepLink(
    val source: Source,
    val attribution: Attribution
) {

    /**
     * Empty companion object, which lets extensions be declared on DeepLink.Companion.
     */
    companion object

    /**
     * Attributes default to null and, as a JvmField var, can be read or reassigned directly from
     * Java without accessors.
     */
    class Attribution(@JvmField var attributes: Map<String, String>? = null)

    @Keep
    class NON(source: Source, attribution: Attribution) : DeepLink(source, attribution)

    @Keep
    class COMMON(source: Source, attribution: Attribution) : DeepLink(source, attribution)

    @Keep
    class APP(source: Source, attribution: Attribution) : DeepLink(source, attribution)

    @Keep
    class CONFIRMATION(source: Source, attribution: Attribution) : DeepLink(source, attribution)

    @Keep
    class SUPPORT(
        source: Source,
        val link: String,
        val showSupportScreen: Boolean,
        attribution: Attribution
    ) : DeepLink(source, attribution)

    @Keep
    class OFFER(
        source: Source,
        val config: SpecialOfferConfig?,
        attribution: Attribution
    ) : DeepLink(source, attribution)

    @Keep
    class FEEDBACK(source: Source, attribution: Attribution) : DeepLink(source, attribution)

    @Keep
    class BOOK(
        source: Source,
        val slug: String,
        attribution: Attribution
    ) : DeepLink(source, attribution)

    @Keep
    class DAILYINSIGHTS(
        source: Source,
        attribution: Attribution
    ) : DeepLink(source, attribution)

    @Keep
    class BROWSER(
        source: Source,
        val link: String,
        attribution: Attribution
    ) : DeepLink(source, attribution)

    @Keep
    class AUTH(
        source: Source,
        val token: String,
        attribution: Attribution
    ) : DeepLink(source, attribution)

    @Keep
    sealed class Source {

        @Keep
        object COMMON : Source()

        @Keep
        object PUSH : Source()

        @Keep
        class EMAIL(val link: String) : Source()
    }
}
