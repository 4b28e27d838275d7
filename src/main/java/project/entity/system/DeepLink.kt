/*
 * Models each destination a deep link can open as a subclass of a sealed hierarchy, so a when over
 * DeepLink can be exhaustive without an else branch. Every link carries where it came from and its
 * DeepLinkAttributes. Subclasses add only the identifiers their target needs, such as a book slug,
 * or a SKU with an image URL.
 */
package project.entity.system

import androidx.annotation.Keep
import unnamed.DeepLinkAttributes

@Keep
sealed class DeepLink(val source: Source, val attribution: DeepLinkAttributes) {

    /**
     * PUSH and COMMON are singletons compared by identity. EMAIL and DEFERRED carry the raw link
     * string and, as plain classes, compare by reference.
     */
    @Keep
    sealed class Source {

        @Keep
        object PUSH : Source()

        @Keep
        object COMMON : Source()

        @Keep
        class EMAIL(val link: String) : Source()

        @Keep
        class DEFERRED(val link: String) : Source()
    }

    /**
     * token is the only nullable payload; every other subclass identifier is a non-null String.
     */
    @Keep
    class Auth(source: DeepLink.Source, val token: String?, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class Library(source: DeepLink.Source, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class DailyInsights(source: DeepLink.Source, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class RateBook(source: DeepLink.Source, val bookId: String, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class Common(source: DeepLink.Source, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class App(source: DeepLink.Source, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class Book(source: DeepLink.Source, val slug: String, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class Profile(source: DeepLink.Source, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class Repetition(source: DeepLink.Source, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class UpsellOffer(source: DeepLink.Source, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class Offer(source: DeepLink.Source, val sku: String, val imageUrl: String, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class Category(source: DeepLink.Source, val categoryId: String, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class Collection(source: DeepLink.Source, val collectionId: String, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    @Keep
    class Challenge(source: DeepLink.Source, val challengeId: String, attribution: DeepLinkAttributes) :
        DeepLink(source, attribution)

    companion object
}
