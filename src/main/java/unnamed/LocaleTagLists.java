/*
 * Holds fixed lists of opaque string ids, one default list and one per language code, and
 * selectIds picks among them. The lists are built once during class initialization and returned
 * directly, so every caller of selectIds receives the same shared list objects; nothing here
 * copies or changes them. A caller can force the default list, supply its own non-empty list, or
 * let the locale's language pick one. en is the fallback for languages with no entry.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

/**
 * Has only static members, so the tables exist once per loaded class and are shared by every
 * caller.
 */
public abstract class LocaleTagLists {
    /**
     * Keyed by the bare lowercase language code that Locale.getLanguage returns, not by full tags,
     * so region variants share one list; both es-ES and es-MX look up "es". Entries exist for
     * eleven languages: en, es, fr, de, pt, it, pl, ja, cs, ro and hu. It is filled in the static
     * block below during class initialization, so the map is ready before selectIds can run.
     */
    public static final Map<String, List<String>> listsByLanguage;

    /**
     * Returned only when selectIds is called with forceDefault set. It holds twelve ids and is a
     * separate list from the en entry. Some ids appear in both, but others differ, so forcing the
     * default and falling back to en give different results. As a static field initializer written
     * above the static block, it is assigned before listsByLanguage is filled.
     */
    public static final List<String> defaultIds = kotlin.collections.CollectionsKt.listOf(new String[]{
            "a3ed2cd5e78c4f8bb546", "637ef46632eb44f69dcd",
            "7jlIJDFk4DmgTfJuyFLc", "2b95bfa13530454d9ce0",
            "01c03e5302ca43b384a9", "f3652bdbfd3e410c86e7",
            "ef8049a9963e4bc0a107", "20200e89-095e-48c0-baca-9227d52cd761",
            "06117093eeff46bf9677", "mwAFxitGWLV1d9rkxVf4",
            "ae962dc2e1c04d2ca9c4", "b308bf9798f04113af56"});

    static {
        // Every list keeps its ids in the order written, and lengths differ: seven lists hold
        // twenty-four ids, it holds twenty-five, and cs, ro and hu hold twenty-seven each. pt and
        // pl contain the same twenty-four ids and differ only in the order of their last two. The
        // ids a3ed2cd5e78c4f8bb546 and 637ef46632eb44f69dcd appear in every language list and in
        // defaultIds, so they come back whichever branch of selectIds is taken.
        listsByLanguage = kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair<>("en", kotlin.collections.CollectionsKt.listOf(new String[]{
                        "a3ed2cd5e78c4f8bb546", "637ef46632eb44f69dcd",
                        "25b18b7579814e20b68b", "479fe70467db49bd9192",
                        "01c03e5302ca43b384a9", "f3652bdbfd3e410c86e7",
                        "8d3cfb30b4cf475b820a", "49bba426e36846c3ae60",
                        "06117093eeff46bf9677", "59efb6837d1044e99bbe",
                        "ae962dc2e1c04d2ca9c4", "b308bf9798f04113af56",
                        "87ae3bb670c44d5eb76a", "1843da110e0941aab3df",
                        "0997d266dd814851bd59", "Dyyag2recVDCK3IFIR8v",
                        "69168e3847f6448aa134", "c06fe97909b546ca8e23",
                        "3b592f0244fb44d499c6", "0efd511e57ea414ab5ab",
                        "148eb41bd32f495dbec8", "0dbe62f1ca984daf881a",
                        "9587b270d5f943aeb99e", "2c001ca2db0940808ad3"})),

                new Pair<>("es", kotlin.collections.CollectionsKt.listOf(new String[]{
                        "a3ed2cd5e78c4f8bb546", "0f148583dcfa4f2d9b8c",
                        "637ef46632eb44f69dcd", "50df6cef94e14ca3bbe0",
                        "479fe70467db49bd9192", "33f15cc7627149a2876c",
                        "15a5aeb27ba142dea373", "a2e10bad335e428580f6",
                        "f13a38fc88314003a397", "a895b8dcacab4cb5a07f",
                        "9c4ab9f4d5e34cfab0ac", "ae962dc2e1c04d2ca9c4",
                        "c3f78b1cce6b42cfb125", "af1d0beb945a4bf595a6",
                        "25b18b7579814e20b68b", "18601ba3ccb24779b300",
                        "01c03e5302ca43b384a9", "c3ca1ed1f3bb49f29c0c",
                        "8d3cfb30b4cf475b820a", "49bba426e36846c3ae60",
                        "a346cf45ab1941579700", "b308bf9798f04113af56",
                        "59efb6837d1044e99bbe", "0bba355c1c814e78890b"})),

                new Pair<>("fr", kotlin.collections.CollectionsKt.listOf(new String[]{
                        "a3ed2cd5e78c4f8bb546", "637ef46632eb44f69dcd",
                        "25b18b7579814e20b68b", "479fe70467db49bd9192",
                        "01c03e5302ca43b384a9", "f3652bdbfd3e410c86e7",
                        "8d3cfb30b4cf475b820a", "49bba426e36846c3ae60",
                        "06117093eeff46bf9677", "5TpYWpAUtCyXPbG4JUD7",
                        "ae962dc2e1c04d2ca9c4", "b308bf9798f04113af56",
                        "87ae3bb670c44d5eb76a", "1843da110e0941aab3df",
                        "0997d266dd814851bd59", "Dyyag2recVDCK3IFIR8v",
                        "69168e3847f6448aa134", "c06fe97909b546ca8e23",
                        "3b592f0244fb44d499c6", "4209d0124f0c4b0cb803",
                        "CFQaiiMnmk3AhH21A6XF", "d6afca9248e24edda13d",
                        "9587b270d5f943aeb99e", "xTZYQwwp5KF9wY97PLmV"})),

                new Pair<>("de", kotlin.collections.CollectionsKt.listOf(new String[]{
                        "a3ed2cd5e78c4f8bb546", "637ef46632eb44f69dcd",
                        "25b18b7579814e20b68b", "479fe70467db49bd9192",
                        "01c03e5302ca43b384a9", "f3652bdbfd3e410c86e7",
                        "8d3cfb30b4cf475b820a", "49bba426e36846c3ae60",
                        "06117093eeff46bf9677", "73806b37cacc40a3b85c",
                        "ae962dc2e1c04d2ca9c4", "I7Jtn0Q8TR0AGFwjc371",
                        "87ae3bb670c44d5eb76a", "1843da110e0941aab3df",
                        "zecesEL7Ak4UyTInLdVE", "Dyyag2recVDCK3IFIR8v",
                        "69168e3847f6448aa134", "c06fe97909b546ca8e23",
                        "3b592f0244fb44d499c6", "0efd511e57ea414ab5ab",
                        "Sc698StbiarM3VJKKwpT", "0dbe62f1ca984daf881a",
                        "UbpHdGR4GEuy2hEKVeSS", "YgLSCQrntyGq2x95Uvjp"})),

                new Pair<>("pt", kotlin.collections.CollectionsKt.listOf(new String[]{
                        "zecesEL7Ak4UyTInLdVE", "d1bc97bc21234d849cf7",
                        "3rqWjPwIH3ZBGVYNzD2B", "26c0862c647c47ff976e",
                        "676622c3fa6a4eca8631", "cd467707973549c5aca4",
                        "87ae3bb670c44d5eb76a", "58db41bbab634f42945e",
                        "21cc1ad1-154a-4f7b-a36a-2f0e5f176725", "a3ed2cd5e78c4f8bb546",
                        "3vCxGv7IcrZimrOLR5FE", "8d3cfb30b4cf475b820a",
                        "25b18b7579814e20b68b", "Hm8IGrjzKC2eMeFFWzNC",
                        "69168e3847f6448aa134", "dd78d7166a4541dfac43",
                        "XSpuu8MExcq0Z7nsPLX5", "637ef46632eb44f69dcd",
                        "LvJPSSjVaUI1YdYPH2eM", "CFQaiiMnmk3AhH21A6XF",
                        "tIChwKfBH8ERHt6fgNVt", "LpseoIVFkEtBccJR9gZx",
                        "5TpYWpAUtCyXPbG4JUD7", "5aab4e1099634801ac3d"})),

                new Pair<>("it", kotlin.collections.CollectionsKt.listOf(new String[]{
                        "1ce37413-4750-43b4-861f-ccf8e8e57020", "XSpuu8MExcq0Z7nsPLX5",
                        "637ef46632eb44f69dcd", "CFQaiiMnmk3AhH21A6XF",
                        "0997d266dd814851bd59", "5TpYWpAUtCyXPbG4JUD7",
                        "xTZYQwwp5KF9wY97PLmV", "584945600c884112ac84",
                        "4ecwxRgRc7ik3kGahToB", "NSVvVNjc84SIlsNmdC0n",
                        "YgLSCQrntyGq2x95Uvjp", "9032dbf2efaa45f9a447",
                        "a3ed2cd5e78c4f8bb546", "LNwGTfd59Yz34hlOtxxf",
                        "5aab4e1099634801ac3d", "JmwASUb5le0U69XGyR0V",
                        "1e005ed0-98c3-4fd7-a82b-d52b1792c340", "834b2a48f0e149828c54",
                        "nAZgrHZYvseApoFW1Hig", "21c3a53d-0677-4a18-9610-09e5422131b2",
                        "DR5pQpvFr4i3KNa1ltkG", "dd712d854c0b4b219aaf",
                        "tIChwKfBH8ERHt6fgNVt", "6d7421d66d35496d98c1",
                        "a556769a31fb4e7788c3"})),

                new Pair<>("pl", kotlin.collections.CollectionsKt.listOf(new String[]{
                        "zecesEL7Ak4UyTInLdVE", "d1bc97bc21234d849cf7",
                        "3rqWjPwIH3ZBGVYNzD2B", "26c0862c647c47ff976e",
                        "676622c3fa6a4eca8631", "cd467707973549c5aca4",
                        "87ae3bb670c44d5eb76a", "58db41bbab634f42945e",
                        "21cc1ad1-154a-4f7b-a36a-2f0e5f176725", "a3ed2cd5e78c4f8bb546",
                        "3vCxGv7IcrZimrOLR5FE", "8d3cfb30b4cf475b820a",
                        "25b18b7579814e20b68b", "Hm8IGrjzKC2eMeFFWzNC",
                        "69168e3847f6448aa134", "dd78d7166a4541dfac43",
                        "XSpuu8MExcq0Z7nsPLX5", "637ef46632eb44f69dcd",
                        "LvJPSSjVaUI1YdYPH2eM", "CFQaiiMnmk3AhH21A6XF",
                        "tIChwKfBH8ERHt6fgNVt", "LpseoIVFkEtBccJR9gZx",
                        "5aab4e1099634801ac3d", "5TpYWpAUtCyXPbG4JUD7"})),

                new Pair<>("ja", kotlin.collections.CollectionsKt.listOf(new String[]{
                        "637ef46632eb44f69dcd", "aV1rN9ltPFX0nOYK47Sy",
                        "21cc1ad1-154a-4f7b-a36a-2f0e5f176725", "01c03e5302ca43b384a9",
                        "p5teRYqfzy7MxhI9SJqA", "RBx95MSExj4rHwDvEOXs",
                        "Eb9CTA8rrZT6Yw44fCmQ", "4b85c40d267e45769d31",
                        "d88f16186e8c4fa898f2", "XSpuu8MExcq0Z7nsPLX5",
                        "73806b37cacc40a3b85c", "CFQaiiMnmk3AhH21A6XF",
                        "f2068a6aba8d42b5a645", "69168e3847f6448aa134",
                        "59efb6837d1044e99bbe", "YgLSCQrntyGq2x95Uvjp",
                        "cdcf9f62c6ba413ab712", "a3ed2cd5e78c4f8bb546",
                        "46d4ff871bc04f63b9b3", "34e9aac6-2982-40df-be59-c8901dc19d9b",
                        "tZSp1VaKNXT0wjeN2wMK", "QstWrjWqb1kEVT9JOVvw",
                        "479fe70467db49bd9192", "CzOREtkdnxcAGhiGaZLR"})),

                new Pair<>("cs", kotlin.collections.CollectionsKt.listOf(new String[]{
                        "637ef46632eb44f69dcd", "4ecwxRgRc7ik3kGahToB",
                        "cdcf9f62c6ba413ab712", "W8c0uhMPUwxrq9yMWOi2",
                        "5TpYWpAUtCyXPbG4JUD7", "c3f78b1cce6b42cfb125",
                        "e5cb9ed4e4d74d4189c2", "0997d266dd814851bd59",
                        "f6edeac199b14b8ba7c8", "6d7421d66d35496d98c1",
                        "N5sFqrsfuCkZ9FBthW8Y", "46d4ff871bc04f63b9b3",
                        "iwbHB5YNXcX84mQwth05", "3NpFLichjv1p3OVeMxjp",
                        "df554501c1c14873a3ac", "479fe70467db49bd9192",
                        "a3ed2cd5e78c4f8bb546", "25b18b7579814e20b68b",
                        "mwAFxitGWLV1d9rkxVf4", "01c03e5302ca43b384a9",
                        "3019a6a7864e4848b856", "3d0be057c1f1413dacd3",
                        "26c0862c647c47ff976e", "ee282bc35563464583f2",
                        "0efd511e57ea414ab5ab", "e113f74b84c54aa6bf32",
                        "LvJPSSjVaUI1YdYPH2eM"})),

                new Pair<>("ro", kotlin.collections.CollectionsKt.listOf(new String[]{
                        "W8c0uhMPUwxrq9yMWOi2", "c91JDmdfVQy8mMNKFPPN",
                        "637ef46632eb44f69dcd", "f6edeac199b14b8ba7c8",
                        "cdcf9f62c6ba413ab712", "4ecwxRgRc7ik3kGahToB",
                        "e5cb9ed4e4d74d4189c2", "CFQaiiMnmk3AhH21A6XF",
                        "xTZYQwwp5KF9wY97PLmV", "N5sFqrsfuCkZ9FBthW8Y",
                        "06117093eeff46bf9677", "2fa24e00fa664250a1bf",
                        "1ce37413-4750-43b4-861f-ccf8e8e57020", "90bf1e98ea494632a524",
                        "e23ETQDNtpvTZrK8pB49", "87ae3bb670c44d5eb76a",
                        "c06fe97909b546ca8e23", "ac8bb64c-8cd8-47ac-acc8-8d62863c6b5b",
                        "479fe70467db49bd9192", "a3ed2cd5e78c4f8bb546",
                        "25b18b7579814e20b68b", "mwAFxitGWLV1d9rkxVf4",
                        "1843da110e0941aab3df", "0efd511e57ea414ab5ab",
                        "ee282bc35563464583f2", "fa43afce066441d9953c",
                        "0997d266dd814851bd59"})),

                new Pair<>("hu", kotlin.collections.CollectionsKt.listOf(new String[]{
                        "479fe70467db49bd9192", "a3ed2cd5e78c4f8bb546",
                        "637ef46632eb44f69dcd", "mwAFxitGWLV1d9rkxVf4",
                        "8d3cfb30b4cf475b820a", "ee282bc35563464583f2",
                        "cdcf9f62c6ba413ab712", "CzOREtkdnxcAGhiGaZLR",
                        "5TpYWpAUtCyXPbG4JUD7", "69168e3847f6448aa134",
                        "N5sFqrsfuCkZ9FBthW8Y", "8a060ac5e9744215afdd",
                        "ff0e97ca808d46be8b43", "45d78d744baa49169626",
                        "21cc1ad1-154a-4f7b-a36a-2f0e5f176725", "87ae3bb670c44d5eb76a",
                        "tIChwKfBH8ERHt6fgNVt", "0efd511e57ea414ab5ab",
                        "27be80d4972846679c1e", "iwbHB5YNXcX84mQwth05",
                        "ZETyNaMDAcapCel499Dt", "gteF10zJlLolOnoZnkil",
                        "7cbafe95-2781-4962-8322-ec52ffbf312a", "a556769a31fb4e7788c3",
                        "b405b599-ade6-4b2b-8729-c992d14fd169", "nmclJEak4OgxfJsestOL",
                        "7jlIJDFk4DmgTfJuyFLc"}))
        });
    }

    /**
     * Picks the id list to use. Precedence is forceDefault, then a non-empty caller list, then the
     * locale's language list, then en, then an empty list. tagList must be non-null unless forceDefault is
     * set, since isEmpty is called on it. locale is read only when tagList is empty. Every branch
     * returns an existing list object rather than a copy, so callers share it.
     */
    public static final List selectIds(List tagList, Locale locale, boolean forceDefault) {
        // Checked first, so a forced default wins even over a non-empty caller list and even when
        // tagList or locale is null; selectIds(null, null, true) returns defaultIds without
        // touching either argument.
        if (forceDefault) {
            return defaultIds;
        }

        // A non-empty caller list is returned as given, whatever the locale, so a one-element list
        // passed with Locale.JAPAN comes back unchanged. Only an empty list leads to the lookup
        // below.
        if (tagList.isEmpty()) {
            // Only the language part is used: Locale.JAPAN gives "ja" and selects the
            // twenty-four-id ja list, and a locale with a region still maps by language alone. A
            // null locale throws NullPointerException here.
            String language = locale.getLanguage();
            Map<String, List<String>> map = listsByLanguage;
            // From here tagList refers to a shared table list instead of the caller's empty one.
            tagList = map.get(language);
            // A language with no entry, such as "zh", falls back to the en list because keys match
            // exactly and only the eleven listed codes exist.
            if (tagList == null) {
                tagList = map.get("en");
                // The map as built always has an en entry, so this empty-list branch is reached
                // only if that entry is taken out of the table above.
                if (tagList == null) {
                    tagList = kotlin.collections.CollectionsKt.emptyList();
                }
            }
        }

        // Callers must not modify the returned list: changing a table list would alter what every
        // later call for that language, or every forced call, receives.
        return tagList;
    }
}
