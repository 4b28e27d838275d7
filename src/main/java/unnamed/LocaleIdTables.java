/*
 * Supplies fixed id tables and turns one of them into a Flow. fetchIds either asks the audio
 * store, cast to BookRepository, to observe the common list, or hands a locale-keyed map to
 * BookSourceImpl.observe through a Callback3 that also carries the audio store. The useCommon flag
 * takes priority over useAlternate, and useAlternate only picks which map is passed. All tables
 * are static finals built once at class initialization.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;

public abstract class LocaleIdTables {

    /**
     * Fifteen ids, used as they are when fetchIds is called with useCommon true, with no locale
     * selection. Entries come in mixed shapes (20-character hex, UUID-style and 20-character
     * mixed-case strings) and are passed on as opaque strings.
     */
    public static final List commonIds = kotlin.collections.b.h("f190c4cf983841bb9776", "20200e89-095e-48c0-baca-9227d52cd761", "0efd511e57ea414ab5ab", "637ef46632eb44f69dcd", "p90cyxV51dDZPKZLnHkn", "2b95bfa13530454d9ce0", "7jlIJDFk4DmgTfJuyFLc", "034ecd9d5db545d490f6", "9ff92520e5934ab69206", "fe3987fe5ba74503a0b5", "ef8049a9963e4bc0a107", "a3ed2cd5e78c4f8bb546", "mwAFxitGWLV1d9rkxVf4", "46d4ff871bc04f63b9b3", "CzOREtkdnxcAGhiGaZLR");

    /**
     * Eleven locale pairs keyed by two-letter codes: en, es, fr, de, pt and it map to 20 ids each,
     * pl and ja map to 15, and cs, ro and hu map to 27. The lists keep their order and any
     * repeated id; es and ja each contain one id twice. Many ids recur across locales, so one id
     * can sit in several lists. This map is passed when useAlternate is false.
     */
    public static final Map defaultIdsByLocale = MapUtilsKt.createMap(new Pair("en", kotlin.collections.b.h("479fe70467db49bd9192", "a3ed2cd5e78c4f8bb546", "637ef46632eb44f69dcd", "25b18b7579814e20b68b", "d1bc97bc21234d849cf7", "01c03e5302ca43b384a9", "73806b37cacc40a3b85c", "69168e3847f6448aa134", "49bba426e36846c3ae60", "c06fe97909b546ca8e23", "1843da110e0941aab3df", "9587b270d5f943aeb99e", "d6afca9248e24edda13d", "285f38e6cff34d119f95", "0997d266dd814851bd59", "87ae3bb670c44d5eb76a", "034ecd9d5db545d490f6", "06117093eeff46bf9677", "3b592f0244fb44d499c6", "8d3cfb30b4cf475b820a")), new Pair("es", kotlin.collections.b.h("637ef46632eb44f69dcd", "a3ed2cd5e78c4f8bb546", "01c03e5302ca43b384a9", "25b18b7579814e20b68b", "479fe70467db49bd9192", "d1bc97bc21234d849cf7", "73806b37cacc40a3b85c", "034ecd9d5db545d490f6", "c06fe97909b546ca8e23", "49bba426e36846c3ae60", "zYLB2rhv1Uxt9Vz0eWWl", "9587b270d5f943aeb99e", "8d3cfb30b4cf475b820a", "87ae3bb670c44d5eb76a", "69168e3847f6448aa134", "d6afca9248e24edda13d", "0997d266dd814851bd59", "f13a38fc88314003a397", "8d3cfb30b4cf475b820a", "Hhckmi1kwM15V6p4yPpF")), new Pair("fr", kotlin.collections.b.h("479fe70467db49bd9192", "a3ed2cd5e78c4f8bb546", "25b18b7579814e20b68b", "69168e3847f6448aa134", "01c03e5302ca43b384a9", "637ef46632eb44f69dcd", "73806b37cacc40a3b85c", "9587b270d5f943aeb99e", "49bba426e36846c3ae60", "034ecd9d5db545d490f6", "0997d266dd814851bd59", "3b592f0244fb44d499c6", "50ac17f76d224794877a", "06117093eeff46bf9677", "df2372eb-8199-4051-b580-269e0863fcca", "c06fe97909b546ca8e23", "8d3cfb30b4cf475b820a", "f3652bdbfd3e410c86e7", "d6afca9248e24edda13d", "87ae3bb670c44d5eb76a")), new Pair("de", kotlin.collections.b.h("479fe70467db49bd9192", "637ef46632eb44f69dcd", "25b18b7579814e20b68b", "a3ed2cd5e78c4f8bb546", "73806b37cacc40a3b85c", "c06fe97909b546ca8e23", "01c03e5302ca43b384a9", "69168e3847f6448aa134", "1843da110e0941aab3df", "f2068a6aba8d42b5a645", "034ecd9d5db545d490f6", "49bba426e36846c3ae60", "9587b270d5f943aeb99e", "d6afca9248e24edda13d", "3b592f0244fb44d499c6", "87ae3bb670c44d5eb76a", "f3652bdbfd3e410c86e7", "d1bc97bc21234d849cf7", "025ae6b64f1547d18f1c", "d88f16186e8c4fa898f2")), new Pair("pt", kotlin.collections.b.h("637ef46632eb44f69dcd", "a3ed2cd5e78c4f8bb546", "479fe70467db49bd9192", "25b18b7579814e20b68b", "69168e3847f6448aa134", "01c03e5302ca43b384a9", "8d3cfb30b4cf475b820a", "1e005ed0-98c3-4fd7-a82b-d52b1792c340", "034ecd9d5db545d490f6", "87ae3bb670c44d5eb76a", "WPEKKwHn1VtQ49AQtvne", "73806b37cacc40a3b85c", "49bba426e36846c3ae60", "5aab4e1099634801ac3d", "42229ca11304495fa290", "0997d266dd814851bd59", "d6afca9248e24edda13d", "06117093eeff46bf9677", "YgLSCQrntyGq2x95Uvjp", "d88f16186e8c4fa898f2")), new Pair("it", kotlin.collections.b.h("479fe70467db49bd9192", "a3ed2cd5e78c4f8bb546", "25b18b7579814e20b68b", "637ef46632eb44f69dcd", "8d3cfb30b4cf475b820a", "0997d266dd814851bd59", "d1bc97bc21234d849cf7", "73806b37cacc40a3b85c", "49bba426e36846c3ae60", "d6afca9248e24edda13d", "c06fe97909b546ca8e23", "d88f16186e8c4fa898f2", "YgLSCQrntyGq2x95Uvjp", "46d4ff871bc04f63b9b3", "50ac17f76d224794877a", "pLIdehfdeFQXtG2CUe0o", "59efb6837d1044e99bbe", "5aab4e1099634801ac3d", "NSVvVNjc84SIlsNmdC0n", "5TpYWpAUtCyXPbG4JUD7")), new Pair("pl", kotlin.collections.b.h("pN3i9BrRj4yQbPVjN3KL", "aV1rN9ltPFX0nOYK47Sy", "49bba426e36846c3ae60", "637ef46632eb44f69dcd", "73806b37cacc40a3b85c", "2jbiHMgDGmevHM9zEg2R", "b308bf9798f04113af56", "151217cd366b4fe5b445", "7654deb82bb842e287c8", "Iwxyn7UtiDYGjDHFlrzR", "fe3987fe5ba74503a0b5", "xTZYQwwp5KF9wY97PLmV", "I7Jtn0Q8TR0AGFwjc371", "8d3cfb30b4cf475b820a", "bc6bed7d10bd44349a4b")), new Pair("ja", kotlin.collections.b.h("RbEYn25IN8D73yiCHwiw", "bc6bed7d10bd44349a4b", "zecesEL7Ak4UyTInLdVE", "637ef46632eb44f69dcd", "479fe70467db49bd9192", "8d3cfb30b4cf475b820a", "YgLSCQrntyGq2x95Uvjp", "46d4ff871bc04f63b9b3", "d88f16186e8c4fa898f2", "8d3cfb30b4cf475b820a", "01c03e5302ca43b384a9", "f65d3c4ff4bb40fea9e8", "a3ed2cd5e78c4f8bb546", "034ecd9d5db545d490f6", "xTZYQwwp5KF9wY97PLmV")), new Pair("cs", kotlin.collections.b.h("637ef46632eb44f69dcd", "4ecwxRgRc7ik3kGahToB", "cdcf9f62c6ba413ab712", "W8c0uhMPUwxrq9yMWOi2", "5TpYWpAUtCyXPbG4JUD7", "c3f78b1cce6b42cfb125", "e5cb9ed4e4d74d4189c2", "0997d266dd814851bd59", "f6edeac199b14b8ba7c8", "6d7421d66d35496d98c1", "N5sFqrsfuCkZ9FBthW8Y", "46d4ff871bc04f63b9b3", "iwbHB5YNXcX84mQwth05", "3NpFLichjv1p3OVeMxjp", "df554501c1c14873a3ac", "479fe70467db49bd9192", "a3ed2cd5e78c4f8bb546", "25b18b7579814e20b68b", "mwAFxitGWLV1d9rkxVf4", "01c03e5302ca43b384a9", "3019a6a7864e4848b856", "3d0be057c1f1413dacd3", "26c0862c647c47ff976e", "ee282bc35563464583f2", "0efd511e57ea414ab5ab", "e113f74b84c54aa6bf32", "LvJPSSjVaUI1YdYPH2eM")), new Pair("ro", kotlin.collections.b.h("W8c0uhMPUwxrq9yMWOi2", "c91JDmdfVQy8mMNKFPPN", "637ef46632eb44f69dcd", "f6edeac199b14b8ba7c8", "cdcf9f62c6ba413ab712", "4ecwxRgRc7ik3kGahToB", "e5cb9ed4e4d74d4189c2", "CFQaiiMnmk3AhH21A6XF", "xTZYQwwp5KF9wY97PLmV", "N5sFqrsfuCkZ9FBthW8Y", "06117093eeff46bf9677", "2fa24e00fa664250a1bf", "1ce37413-4750-43b4-861f-ccf8e8e57020", "90bf1e98ea494632a524", "e23ETQDNtpvTZrK8pB49", "87ae3bb670c44d5eb76a", "c06fe97909b546ca8e23", "ac8bb64c-8cd8-47ac-acc8-8d62863c6b5b", "479fe70467db49bd9192", "a3ed2cd5e78c4f8bb546", "25b18b7579814e20b68b", "mwAFxitGWLV1d9rkxVf4", "1843da110e0941aab3df", "0efd511e57ea414ab5ab", "ee282bc35563464583f2", "fa43afce066441d9953c", "0997d266dd814851bd59")), new Pair("hu", kotlin.collections.b.h("479fe70467db49bd9192", "a3ed2cd5e78c4f8bb546", "637ef46632eb44f69dcd", "mwAFxitGWLV1d9rkxVf4", "8d3cfb30b4cf475b820a", "ee282bc35563464583f2", "cdcf9f62c6ba413ab712", "CzOREtkdnxcAGhiGaZLR", "5TpYWpAUtCyXPbG4JUD7", "69168e3847f6448aa134", "N5sFqrsfuCkZ9FBthW8Y", "8a060ac5e9744215afdd", "ff0e97ca808d46be8b43", "45d78d744baa49169626", "21cc1ad1-154a-4f7b-a36a-2f0e5f176725", "87ae3bb670c44d5eb76a", "tIChwKfBH8ERHt6fgNVt", "0efd511e57ea414ab5ab", "27be80d4972846679c1e", "iwbHB5YNXcX84mQwth05", "ZETyNaMDAcapCel499Dt", "gteF10zJlLolOnoZnkil", "7cbafe95-2781-4962-8322-ec52ffbf312a", "a556769a31fb4e7788c3", "b405b599-ade6-4b2b-8729-c992d14fd169", "nmclJEak4OgxfJsestOL", "7jlIJDFk4DmgTfJuyFLc")));

    /**
     * Only en and es, with 20 ids each, mostly matching the default lists for those locales but
     * with a few entries replaced. It is chosen when useAlternate is true, so in that case the
     * passed map has no fr, de or other locale entries that the default map has.
     */
    public static final Map alternateIdsByLocale = MapUtilsKt.createMap(new Pair("en", kotlin.collections.b.h("479fe70467db49bd9192", "a3ed2cd5e78c4f8bb546", "637ef46632eb44f69dcd", "25b18b7579814e20b68b", "f38e6b3f-acdc-4d51-8906-3d0536e7269e", "01c03e5302ca43b384a9", "73806b37cacc40a3b85c", "49bba426e36846c3ae60", "c06fe97909b546ca8e23", "5dcd09e7ec4c4d4295fa", "1843da110e0941aab3df", "9587b270d5f943aeb99e", "d6afca9248e24edda13d", "285f38e6cff34d119f95", "0997d266dd814851bd59", "87ae3bb670c44d5eb76a", "ac8bb64c-8cd8-47ac-acc8-8d62863c6b5b", "06117093eeff46bf9677", "3b592f0244fb44d499c6", "8d3cfb30b4cf475b820a")), new Pair("es", kotlin.collections.b.h("637ef46632eb44f69dcd", "a3ed2cd5e78c4f8bb546", "01c03e5302ca43b384a9", "25b18b7579814e20b68b", "f38e6b3f-acdc-4d51-8906-3d0536e7269e", "d1bc97bc21234d849cf7", "73806b37cacc40a3b85c", "c06fe97909b546ca8e23", "49bba426e36846c3ae60", "5dcd09e7ec4c4d4295fa", "zYLB2rhv1Uxt9Vz0eWWl", "9587b270d5f943aeb99e", "8d3cfb30b4cf475b820a", "87ae3bb670c44d5eb76a", "69168e3847f6448aa134", "d6afca9248e24edda13d", "ac8bb64c-8cd8-47ac-acc8-8d62863c6b5b", "f13a38fc88314003a397", "8d3cfb30b4cf475b820a", "Hhckmi1kwM15V6p4yPpF")));

    /**
     * Example: useCommon true returns the repository flow for the common list whatever
     * useAlternate is. useCommon false with useAlternate true passes the two-locale alternate map,
     * and both false passes the eleven-locale default map.
     */
    public static final Flow fetchIds(BookSource bookSource, AudioStore audioStore, boolean useAlternate, boolean useCommon) {
        // getClass on each argument throws NullPointerException up front for a null source or
        // store, before any branch runs.
        bookSource.getClass();
        audioStore.getClass();
        if (useCommon) {
            List commonIds = LocaleIdTables.commonIds;
            // The cast assumes the audio store is a BookRepository; any other implementation
            // throws ClassCastException here.
            BookRepository bookRepository = (BookRepository) audioStore;
            return bookRepository.observeBooks(commonIds);
        }

        Map localeIds = useAlternate ? alternateIdsByLocale : defaultIdsByLocale;
        // The source is likewise cast, to BookSourceImpl. The Callback3 receives the store and the
        // selected map together with kind 11.
        return ((BookSourceImpl) bookSource).observe(new Callback3(audioStore, localeIds, (byte) 11));
    }
}
