/*
 * Holds a fixed table of id lists keyed by language code and category, plus two static operations
 * on a book source. The static block builds categoryIds once, when the class is initialized: an
 * outer map from language code to an inner map, whose values are lists of three id strings keyed
 * by LifeCategory. sumWeights walks a list of LifeCategory values and adds one fixed integer per
 * element. It picks one of two weight tables from what Flags.isActive reports for the source.
 * query wraps the source and a filter object in a new Callback3, passes it to the source's
 * runQuery, and returns the resulting Cancellable. Neither method reads categoryIds, and this
 * class never writes to the map after the static block.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Declared abstract and given only static members, so it cannot be instantiated and acts purely as
 * a holder. Calling sumWeights or query also triggers class initialization, so the whole id map is
 * built even when only those methods are used.
 */
public abstract class CategoryWeights {

    // Language code -> (category -> list of three ids)
    public static final Map categoryIds;

    static {
        // Builds the outer map from eleven language codes: en, es, fr, de, pt, it, pl, ja, ro, cs
        // and hu. Coverage is uneven. en and es map all twelve categories, while fr, de, pt, it,
        // pl and ja map eleven and leave out SPIRITUALITY. ro, cs and hu map only eight, leaving
        // out SPIRITUALITY, BALANCE, INTELLIGENCE and SEX. Each list holds exactly three ids. The
        // same id string recurs across languages and sometimes under two categories of one
        // language, so an id does not identify a single category. Readers of this map must handle
        // an absent language or category entry.
        categoryIds = MapUtils.createMap(
                new Pair[]{
                        PairUtils.pairOf("en", MapUtils.createMap(
                                new Pair[]{
                                        PairUtils.pairOf(LifeCategory.CAREER, kotlin.collections.b.h(new String[]{"F0WKa7UBiCDmIU03anoc", "69168e3847f6448aa134", "9sAVt8EfBo0GcCLCacsL"})),
                                        PairUtils.pairOf(LifeCategory.MONEY, kotlin.collections.b.h(new String[]{"ovYUouUZHRtvisLpghBM", "a3ed2cd5e78c4f8bb546", "DJpB7VZOsx41epZUkWx9"})),
                                        PairUtils.pairOf(LifeCategory.SPIRITUALITY, kotlin.collections.b.h(new String[]{"ac8bb64c-8cd8-47ac-acc8-8d62863c6b5b", "5dcd09e7ec4c4d4295fa", "f38e6b3f-acdc-4d51-8906-3d0536e7269e"})),
                                        PairUtils.pairOf(LifeCategory.PRODUCTIVITY, kotlin.collections.b.h(new String[]{"637ef46632eb44f69dcd", "pADqpzgc48WYGTGYQLfn", "4d4d66fbdd7b456cadb0"})),
                                        PairUtils.pairOf(LifeCategory.FAMILY, kotlin.collections.b.h(new String[]{"ee282bc35563464583f2", "1B1eRmHJIT1vNGSWws4g", "dba0775078b44664b0e8"})),
                                        PairUtils.pairOf(LifeCategory.HEALTH, kotlin.collections.b.h(new String[]{"0bba355c1c814e78890b", "f6dd03ee665b462b9ea8", "b3a4127935a840d7863e"})),
                                        PairUtils.pairOf(LifeCategory.LOVE, kotlin.collections.b.h(new String[]{"9459aae9a1094b6e9f24", "7b2adbed47ec4a6a9e91", "QstWrjWqb1kEVT9JOVvw"})),
                                        PairUtils.pairOf(LifeCategory.HAPPINESS, kotlin.collections.b.h(new String[]{"n2Q2fbqqci99H7szJPrl", "N5sFqrsfuCkZ9FBthW8Y", "CFQaiiMnmk3AhH21A6XF"})),
                                        PairUtils.pairOf(LifeCategory.POPULARITY, kotlin.collections.b.h(new String[]{"479fe70467db49bd9192", "4jHFFzCRrpKaolpJRJXo", "d0759d3b7b0b4746a2a2"})),
                                        PairUtils.pairOf(LifeCategory.BALANCE, kotlin.collections.b.h(new String[]{"ecb8bdbdbc9641728ff4", "B1G2ektVXigM6cFvLWle", "Pd9pIcyO192xXTTKKwBV"})),
                                        PairUtils.pairOf(LifeCategory.INTELLIGENCE, kotlin.collections.b.h(new String[]{"1518a294d58045619aa6", "67412868f8694ee2880b", "9SEvPCRiJMGMM8IeZdyS"})),
                                        PairUtils.pairOf(LifeCategory.SEX, kotlin.collections.b.h(new String[]{"7jlIJDFk4DmgTfJuyFLc", "aPl393piOC8VlS8AhDEc", "2u7wYkU7iMcWENG8GoG0"}))
                                }
                        )),
                        PairUtils.pairOf("es", MapUtils.createMap(
                                new Pair[]{
                                        PairUtils.pairOf(LifeCategory.CAREER, kotlin.collections.b.h(new String[]{"fnJbMaUb6cyf71rEtkXU", "YgLSCQrntyGq2x95Uvjp", "ZETyNaMDAcapCel499Dt"})),
                                        PairUtils.pairOf(LifeCategory.MONEY, kotlin.collections.b.h(new String[]{"a3ed2cd5e78c4f8bb546", "5aab4e1099634801ac3d", "ovYUouUZHRtvisLpghBM"})),
                                        PairUtils.pairOf(LifeCategory.SPIRITUALITY, kotlin.collections.b.h(new String[]{"ac8bb64c-8cd8-47ac-acc8-8d62863c6b5b", "5dcd09e7ec4c4d4295fa", "f38e6b3f-acdc-4d51-8906-3d0536e7269e"})),
                                        PairUtils.pairOf(LifeCategory.PRODUCTIVITY, kotlin.collections.b.h(new String[]{"637ef46632eb44f69dcd", "d6afca9248e24edda13d", "151217cd366b4fe5b445"})),
                                        PairUtils.pairOf(LifeCategory.FAMILY, kotlin.collections.b.h(new String[]{"cdcf9f62c6ba413ab712", "27be80d4972846679c1e", "5lPs3kBjoOk4bgConABr"})),
                                        PairUtils.pairOf(LifeCategory.HEALTH, kotlin.collections.b.h(new String[]{"8d9512d39b14461a9d47", "73806b37cacc40a3b85c", "O4VlBUAvrvD8WuUt6zJE"})),
                                        PairUtils.pairOf(LifeCategory.LOVE, kotlin.collections.b.h(new String[]{"rgf6MLv7vDtvLrlw7zWy", "NAGaFqyhnCCJIKZ5MluV", "valH8ewfHoSngkMw4uut"})),
                                        PairUtils.pairOf(LifeCategory.HAPPINESS, kotlin.collections.b.h(new String[]{"W3ATpu8UfflXhCFHS0YZ", "18601ba3ccb24779b300", "qljifDchDs0c3Ab8wV4o"})),
                                        PairUtils.pairOf(LifeCategory.POPULARITY, kotlin.collections.b.h(new String[]{"d0759d3b7b0b4746a2a2", "60c616cb99324382b0ac", "676622c3fa6a4eca8631"})),
                                        PairUtils.pairOf(LifeCategory.BALANCE, kotlin.collections.b.h(new String[]{"UbpHdGR4GEuy2hEKVeSS", "cJubGiypRxMC0EMFtS7e", "AynWqsRN6D7S5RB9JYva"})),
                                        PairUtils.pairOf(LifeCategory.INTELLIGENCE, kotlin.collections.b.h(new String[]{"xTZYQwwp5KF9wY97PLmV", "73806b37cacc40a3b85c", "6d7421d66d35496d98c1"})),
                                        PairUtils.pairOf(LifeCategory.SEX, kotlin.collections.b.h(new String[]{"7jlIJDFk4DmgTfJuyFLc", "kDGR9cNjd90i3B43dbxn", "2u7wYkU7iMcWENG8GoG0"}))
                                }
                        )),
                        PairUtils.pairOf("fr", MapUtils.createMap(
                                new Pair[]{
                                        PairUtils.pairOf(LifeCategory.CAREER, kotlin.collections.b.h(new String[]{"8a9b29b092b04fb0871f", "YgLSCQrntyGq2x95Uvjp", "50ac17f76d224794877a"})),
                                        PairUtils.pairOf(LifeCategory.MONEY, kotlin.collections.b.h(new String[]{"a3ed2cd5e78c4f8bb546", "5TpYWpAUtCyXPbG4JUD7", "a7bcdb13941446728592"})),
                                        PairUtils.pairOf(LifeCategory.PRODUCTIVITY, kotlin.collections.b.h(new String[]{"637ef46632eb44f69dcd", "9032dbf2efaa45f9a447", "ae962dc2e1c04d2ca9c4"})),
                                        PairUtils.pairOf(LifeCategory.FAMILY, kotlin.collections.b.h(new String[]{"ee282bc35563464583f2", "cdcf9f62c6ba413ab712", "LvJPSSjVaUI1YdYPH2eM"})),
                                        PairUtils.pairOf(LifeCategory.HEALTH, kotlin.collections.b.h(new String[]{"0997d266dd814851bd59", "Mg3E8QU2PcmRvoux3MYL", "dC5ZVtRufLCIOIs4cuiE"})),
                                        PairUtils.pairOf(LifeCategory.LOVE, kotlin.collections.b.h(new String[]{"cdcf9f62c6ba413ab712", "9459aae9a1094b6e9f24", "vbbYdFr5cqXCa36noLWz"})),
                                        PairUtils.pairOf(LifeCategory.HAPPINESS, kotlin.collections.b.h(new String[]{"26c6cc5e8db0424cbfb7", "XSpuu8MExcq0Z7nsPLX5", "W8c0uhMPUwxrq9yMWOi2"})),
                                        PairUtils.pairOf(LifeCategory.POPULARITY, kotlin.collections.b.h(new String[]{"676622c3fa6a4eca8631", "xTZYQwwp5KF9wY97PLmV", "479fe70467db49bd9192"})),
                                        PairUtils.pairOf(LifeCategory.BALANCE, kotlin.collections.b.h(new String[]{"UbpHdGR4GEuy2hEKVeSS", "c2030e04-0be5-4f1d-88a6-a1ddf69b5996", "If7MvKch2qQte97IILKt"})),
                                        PairUtils.pairOf(LifeCategory.INTELLIGENCE, kotlin.collections.b.h(new String[]{"xTZYQwwp5KF9wY97PLmV", "73806b37cacc40a3b85c", "6d7421d66d35496d98c1"})),
                                        PairUtils.pairOf(LifeCategory.SEX, kotlin.collections.b.h(new String[]{"7jlIJDFk4DmgTfJuyFLc", "kDGR9cNjd90i3B43dbxn", "2u7wYkU7iMcWENG8GoG0"}))
                                }
                        )),
                        PairUtils.pairOf("de", MapUtils.createMap(
                                new Pair[]{
                                        PairUtils.pairOf(LifeCategory.CAREER, kotlin.collections.b.h(new String[]{"8a9b29b092b04fb0871f", "YgLSCQrntyGq2x95Uvjp", "50ac17f76d224794877a"})),
                                        PairUtils.pairOf(LifeCategory.MONEY, kotlin.collections.b.h(new String[]{"a3ed2cd5e78c4f8bb546", "5TpYWpAUtCyXPbG4JUD7", "a7bcdb13941446728592"})),
                                        PairUtils.pairOf(LifeCategory.PRODUCTIVITY, kotlin.collections.b.h(new String[]{"637ef46632eb44f69dcd", "9032dbf2efaa45f9a447", "ae962dc2e1c04d2ca9c4"})),
                                        PairUtils.pairOf(LifeCategory.FAMILY, kotlin.collections.b.h(new String[]{"LvJPSSjVaUI1YdYPH2eM", "2mUA4Z3PGTBNganDm6F1", "eEoFyVayVdqkbrmPPz9M"})),
                                        PairUtils.pairOf(LifeCategory.HEALTH, kotlin.collections.b.h(new String[]{"26c6cc5e8db0424cbfb7", "bfcd89367be147908533", "W8c0uhMPUwxrq9yMWOi2"})),
                                        PairUtils.pairOf(LifeCategory.LOVE, kotlin.collections.b.h(new String[]{"cdcf9f62c6ba413ab712", "511fac9eb7004936a636", "Hm8IGrjzKC2eMeFFWzNC"})),
                                        PairUtils.pairOf(LifeCategory.HAPPINESS, kotlin.collections.b.h(new String[]{"zBcWiaKla8PUhBzyR6DG", "PbtH0BdXkKGMByKRX3V9", "ff0e97ca808d46be8b43"})),
                                        PairUtils.pairOf(LifeCategory.POPULARITY, kotlin.collections.b.h(new String[]{"676622c3fa6a4eca8631", "QstWrjWqb1kEVT9JOVvw", "479fe70467db49bd9192"})),
                                        PairUtils.pairOf(LifeCategory.BALANCE, kotlin.collections.b.h(new String[]{"UbpHdGR4GEuy2hEKVeSS", "cJubGiypRxMC0EMFtS7e", "AynWqsRN6D7S5RB9JYva"})),
                                        PairUtils.pairOf(LifeCategory.INTELLIGENCE, kotlin.collections.b.h(new String[]{"xTZYQwwp5KF9wY97PLmV", "73806b37cacc40a3b85c", "6d7421d66d35496d98c1"})),
                                        PairUtils.pairOf(LifeCategory.SEX, kotlin.collections.b.h(new String[]{"7jlIJDFk4DmgTfJuyFLc", "kDGR9cNjd90i3B43dbxn", "2u7wYkU7iMcWENG8GoG0"}))
                                }
                        )),
                        PairUtils.pairOf("pt", MapUtils.createMap(
                                new Pair[]{
                                        PairUtils.pairOf(LifeCategory.CAREER, kotlin.collections.b.h(new String[]{"8a9b29b092b04fb0871f", "YgLSCQrntyGq2x95Uvjp", "8ce3ffc2349542a5b2ef"})),
                                        PairUtils.pairOf(LifeCategory.MONEY, kotlin.collections.b.h(new String[]{"a3ed2cd5e78c4f8bb546", "5TpYWpAUtCyXPbG4JUD7", "22e3b52c024d4ba289e7"})),
                                        PairUtils.pairOf(LifeCategory.PRODUCTIVITY, kotlin.collections.b.h(new String[]{"637ef46632eb44f69dcd", "9032dbf2efaa45f9a447", "ae962dc2e1c04d2ca9c4"})),
                                        PairUtils.pairOf(LifeCategory.FAMILY, kotlin.collections.b.h(new String[]{"LvJPSSjVaUI1YdYPH2eM", "f6edeac199b14b8ba7c8", "2mUA4Z3PGTBNganDm6F1"})),
                                        PairUtils.pairOf(LifeCategory.HEALTH, kotlin.collections.b.h(new String[]{"XSpuu8MExcq0Z7nsPLX5", "W8c0uhMPUwxrq9yMWOi2", "73806b37cacc40a3b85c"})),
                                        PairUtils.pairOf(LifeCategory.LOVE, kotlin.collections.b.h(new String[]{"Hm8IGrjzKC2eMeFFWzNC", "e5cb9ed4e4d74d4189c2", "db97f99b06754a38a649"})),
                                        PairUtils.pairOf(LifeCategory.HAPPINESS, kotlin.collections.b.h(new String[]{"0997d266dd814851bd59", "PbtH0BdXkKGMByKRX3V9", "4ecwxRgRc7ik3kGahToB"})),
                                        PairUtils.pairOf(LifeCategory.POPULARITY, kotlin.collections.b.h(new String[]{"676622c3fa6a4eca8631", "QstWrjWqb1kEVT9JOVvw", "479fe70467db49bd9192"})),
                                        PairUtils.pairOf(LifeCategory.BALANCE, kotlin.collections.b.h(new String[]{"UbpHdGR4GEuy2hEKVeSS", "cJubGiypRxMC0EMFtS7e", "If7MvKch2qQte97IILKt"})),
                                        PairUtils.pairOf(LifeCategory.INTELLIGENCE, kotlin.collections.b.h(new String[]{"xTZYQwwp5KF9wY97PLmV", "73806b37cacc40a3b85c", "6d7421d66d35496d98c1"})),
                                        PairUtils.pairOf(LifeCategory.SEX, kotlin.collections.b.h(new String[]{"7jlIJDFk4DmgTfJuyFLc", "kDGR9cNjd90i3B43dbxn", "2u7wYkU7iMcWENG8GoG0"}))
                                }
                        )),
                        PairUtils.pairOf("it", MapUtils.createMap(
                                new Pair[]{
                                        PairUtils.pairOf(LifeCategory.CAREER, kotlin.collections.b.h(new String[]{"8a9b29b092b04fb0871f", "50ac17f76d224794877a", "8ce3ffc2349542a5b2ef"})),
                                        PairUtils.pairOf(LifeCategory.MONEY, kotlin.collections.b.h(new String[]{"4b85c40d267e45769d31", "5TpYWpAUtCyXPbG4JUD7", "a3ed2cd5e78c4f8bb546"})),
                                        PairUtils.pairOf(LifeCategory.PRODUCTIVITY, kotlin.collections.b.h(new String[]{"9032dbf2efaa45f9a447", "637ef46632eb44f69dcd", "ae962dc2e1c04d2ca9c4"})),
                                        PairUtils.pairOf(LifeCategory.FAMILY, kotlin.collections.b.h(new String[]{"ee282bc35563464583f2", "LvJPSSjVaUI1YdYPH2eM", "eEoFyVayVdqkbrmPPz9M"})),
                                        PairUtils.pairOf(LifeCategory.HEALTH, kotlin.collections.b.h(new String[]{"26c6cc5e8db0424cbfb7", "XSpuu8MExcq0Z7nsPLX5", "73806b37cacc40a3b85c"})),
                                        PairUtils.pairOf(LifeCategory.LOVE, kotlin.collections.b.h(new String[]{"KhBbcDWqIW7U3DG5LqQz", "2u7wYkU7iMcWENG8GoG0", "e5cb9ed4e4d74d4189c2"})),
                                        PairUtils.pairOf(LifeCategory.HAPPINESS, kotlin.collections.b.h(new String[]{"0997d266dd814851bd59", "CFQaiiMnmk3AhH21A6XF", "f2eaece2700244b596dc"})),
                                        PairUtils.pairOf(LifeCategory.POPULARITY, kotlin.collections.b.h(new String[]{"676622c3fa6a4eca8631", "QstWrjWqb1kEVT9JOVvw", "479fe70467db49bd9192"})),
                                        PairUtils.pairOf(LifeCategory.BALANCE, kotlin.collections.b.h(new String[]{"UbpHdGR4GEuy2hEKVeSS", "cJubGiypRxMC0EMFtS7e", "AynWqsRN6D7S5RB9JYva"})),
                                        PairUtils.pairOf(LifeCategory.INTELLIGENCE, kotlin.collections.b.h(new String[]{"xTZYQwwp5KF9wY97PLmV", "73806b37cacc40a3b85c", "6d7421d66d35496d98c1"})),
                                        PairUtils.pairOf(LifeCategory.SEX, kotlin.collections.b.h(new String[]{"7jlIJDFk4DmgTfJuyFLc", "kDGR9cNjd90i3B43dbxn", "2u7wYkU7iMcWENG8GoG0"}))
                                }
                        )),
                        PairUtils.pairOf("pl", MapUtils.createMap(
                                new Pair[]{
                                        PairUtils.pairOf(LifeCategory.CAREER, kotlin.collections.b.h(new String[]{"e2f6f9d70e6b43408a86", "tIChwKfBH8ERHt6fgNVt", "PgiFoV9X3GKz497xcbo9"})),
                                        PairUtils.pairOf(LifeCategory.MONEY, kotlin.collections.b.h(new String[]{"4b85c40d267e45769d31", "eXQgxTaSYSKnsywOc3RI", "a3ed2cd5e78c4f8bb546"})),
                                        PairUtils.pairOf(LifeCategory.PRODUCTIVITY, kotlin.collections.b.h(new String[]{"I7Jtn0Q8TR0AGFwjc371", "eQOI3w3YF0Kt1UlYGPrd", "Qf2WAjFSXAz0yfI6B8w9"})),
                                        PairUtils.pairOf(LifeCategory.FAMILY, kotlin.collections.b.h(new String[]{"2mUA4Z3PGTBNganDm6F1", "tZSp1VaKNXT0wjeN2wMK", "27be80d4972846679c1e"})),
                                        PairUtils.pairOf(LifeCategory.HEALTH, kotlin.collections.b.h(new String[]{"0efd511e57ea414ab5ab", "nAZgrHZYvseApoFW1Hig", "012399fc36f74c489e4e"})),
                                        PairUtils.pairOf(LifeCategory.LOVE, kotlin.collections.b.h(new String[]{"aMZpJ78GoCkono5orXlT", "WJRysCW9X9o6EVdr8k4D", "vbbYdFr5cqXCa36noLWz"})),
                                        PairUtils.pairOf(LifeCategory.HAPPINESS, kotlin.collections.b.h(new String[]{"OJWK4567zVrfKZ4mequg", "f2068a6aba8d42b5a645", "gHqBUSRe6K3Q98YRAELm"})),
                                        PairUtils.pairOf(LifeCategory.POPULARITY, kotlin.collections.b.h(new String[]{"50d3bdc8cf3d42cebad1", "a556769a31fb4e7788c3", "34e9aac6-2982-40df-be59-c8901dc19d9b"})),
                                        PairUtils.pairOf(LifeCategory.BALANCE, kotlin.collections.b.h(new String[]{"c06fe97909b546ca8e23", "c8f5a6ffa4514fe38877", "dd712d854c0b4b219aaf"})),
                                        PairUtils.pairOf(LifeCategory.INTELLIGENCE, kotlin.collections.b.h(new String[]{"1518a294d58045619aa6", "c257e637-a1b8-4ede-b8ec-b79bab3e687d", "n2XyeZhAM6arw2eZCmhr"})),
                                        PairUtils.pairOf(LifeCategory.SEX, kotlin.collections.b.h(new String[]{"2b95bfa13530454d9ce0", "vbbYdFr5cqXCa36noLWz", "mwAFxitGWLV1d9rkxVf4"}))
                                }
                        )),
                        PairUtils.pairOf("ja", MapUtils.createMap(
                                new Pair[]{
                                        PairUtils.pairOf(LifeCategory.CAREER, kotlin.collections.b.h(new String[]{"YgLSCQrntyGq2x95Uvjp", "5a13d1a4-e97b-4172-8fa6-de4ac09eb792", "9sAVt8EfBo0GcCLCacsL"})),
                                        PairUtils.pairOf(LifeCategory.MONEY, kotlin.collections.b.h(new String[]{"zYLB2rhv1Uxt9Vz0eWWl", "a3ed2cd5e78c4f8bb546", "5TpYWpAUtCyXPbG4JUD7"})),
                                        PairUtils.pairOf(LifeCategory.PRODUCTIVITY, kotlin.collections.b.h(new String[]{"637ef46632eb44f69dcd", "f65d3c4ff4bb40fea9e8", "Djb66TuXKRGmVZByfvgq"})),
                                        PairUtils.pairOf(LifeCategory.FAMILY, kotlin.collections.b.h(new String[]{"ee282bc35563464583f2", "f3f99b43-f500-4b8a-b171-c585e269d57d", "UWpbJYOQmFwZP1GnOCrV"})),
                                        PairUtils.pairOf(LifeCategory.HEALTH, kotlin.collections.b.h(new String[]{"hBk2JaVfOOXxqvOFBrJ9", "WUOlTHMd11KUsvKSMhPx", "968bb699-9d85-487c-be19-e64af4ff7ef3"})),
                                        PairUtils.pairOf(LifeCategory.LOVE, kotlin.collections.b.h(new String[]{"cdcf9f62c6ba413ab712", "6c9d0424f3de433a8acc", "QstWrjWqb1kEVT9JOVvw"})),
                                        PairUtils.pairOf(LifeCategory.HAPPINESS, kotlin.collections.b.h(new String[]{"NK9nUHy2Di2LzwPrHdIF", "6449b8b967d74303bcfb", "CFQaiiMnmk3AhH21A6XF"})),
                                        PairUtils.pairOf(LifeCategory.POPULARITY, kotlin.collections.b.h(new String[]{"479fe70467db49bd9192", "4jHFFzCRrpKaolpJRJXo", "d0759d3b7b0b4746a2a2"})),
                                        PairUtils.pairOf(LifeCategory.BALANCE, kotlin.collections.b.h(new String[]{"ec5d906d-f2a2-424e-8952-16332563faa4", "e78a98591f81446d8174", "9PzM5N7ArpMdVj78oQyG"})),
                                        PairUtils.pairOf(LifeCategory.INTELLIGENCE, kotlin.collections.b.h(new String[]{"3019a6a7864e4848b856", "21cc1ad1-154a-4f7b-a36a-2f0e5f176725", "gN4R61QZBDlaUB4DcohA"})),
                                        PairUtils.pairOf(LifeCategory.SEX, kotlin.collections.b.h(new String[]{"vbbYdFr5cqXCa36noLWz", "1cdabc5b47104f218d75", "CzOREtkdnxcAGhiGaZLR"}))
                                }
                        )),
                        PairUtils.pairOf("ro", MapUtils.createMap(
                                new Pair[]{
                                        PairUtils.pairOf(LifeCategory.CAREER, kotlin.collections.b.h(new String[]{"YgLSCQrntyGq2x95Uvjp", "74c8180cf77a49bba119", "ZETyNaMDAcapCel499Dt"})),
                                        PairUtils.pairOf(LifeCategory.MONEY, kotlin.collections.b.h(new String[]{"3d0be057c1f1413dacd3", "d88f16186e8c4fa898f2", "4b85c40d267e45769d31"})),
                                        PairUtils.pairOf(LifeCategory.PRODUCTIVITY, kotlin.collections.b.h(new String[]{"637ef46632eb44f69dcd", "f65d3c4ff4bb40fea9e8", "25b18b7579814e20b68b"})),
                                        PairUtils.pairOf(LifeCategory.FAMILY, kotlin.collections.b.h(new String[]{"ee282bc35563464583f2", "f3f99b43-f500-4b8a-b171-c585e269d57d", "5lPs3kBjoOk4bgConABr"})),
                                        PairUtils.pairOf(LifeCategory.HEALTH, kotlin.collections.b.h(new String[]{"W8c0uhMPUwxrq9yMWOi2", "bfcd89367be147908533", "012399fc36f74c489e4e"})),
                                        PairUtils.pairOf(LifeCategory.LOVE, kotlin.collections.b.h(new String[]{"e5cb9ed4e4d74d4189c2", "WJRysCW9X9o6EVdr8k4D", "mwAFxitGWLV1d9rkxVf4"})),
                                        PairUtils.pairOf(LifeCategory.HAPPINESS, kotlin.collections.b.h(new String[]{"4ecwxRgRc7ik3kGahToB", "CFQaiiMnmk3AhH21A6XF", "2fa24e00fa664250a1bf"})),
                                        PairUtils.pairOf(LifeCategory.POPULARITY, kotlin.collections.b.h(new String[]{"479fe70467db49bd9192", "f6edeac199b14b8ba7c8", "87ae3bb670c44d5eb76a"}))
                                }
                        )),
                        PairUtils.pairOf("cs", MapUtils.createMap(
                                new Pair[]{
                                        PairUtils.pairOf(LifeCategory.CAREER, kotlin.collections.b.h(new String[]{"74c8180cf77a49bba119", "ZETyNaMDAcapCel499Dt", "aDGns8GZQU69eQTmpSn0"})),
                                        PairUtils.pairOf(LifeCategory.MONEY, kotlin.collections.b.h(new String[]{"5TpYWpAUtCyXPbG4JUD7", "3d0be057c1f1413dacd3", "d88f16186e8c4fa898f2"})),
                                        PairUtils.pairOf(LifeCategory.PRODUCTIVITY, kotlin.collections.b.h(new String[]{"637ef46632eb44f69dcd", "01c03e5302ca43b384a9", "25b18b7579814e20b68b"})),
                                        PairUtils.pairOf(LifeCategory.FAMILY, kotlin.collections.b.h(new String[]{"ee282bc35563464583f2", "5lPs3kBjoOk4bgConABr", "ZnFnjjtvgssFVu4dH5cC"})),
                                        PairUtils.pairOf(LifeCategory.HEALTH, kotlin.collections.b.h(new String[]{"W8c0uhMPUwxrq9yMWOi2", "WUOlTHMd11KUsvKSMhPx", "012399fc36f74c489e4e"})),
                                        PairUtils.pairOf(LifeCategory.LOVE, kotlin.collections.b.h(new String[]{"e5cb9ed4e4d74d4189c2", "WJRysCW9X9o6EVdr8k4D", "mwAFxitGWLV1d9rkxVf4"})),
                                        PairUtils.pairOf(LifeCategory.HAPPINESS, kotlin.collections.b.h(new String[]{"4ecwxRgRc7ik3kGahToB", "c06fe97909b546ca8e23", "jIwuFRvU9I8M2LhXJJ7C"})),
                                        PairUtils.pairOf(LifeCategory.POPULARITY, kotlin.collections.b.h(new String[]{"479fe70467db49bd9192", "f6edeac199b14b8ba7c8", "26c0862c647c47ff976e"}))
                                }
                        )),
                        PairUtils.pairOf("hu", MapUtils.createMap(
                                new Pair[]{
                                        PairUtils.pairOf(LifeCategory.CAREER, kotlin.collections.b.h(new String[]{"8d3cfb30b4cf475b820a", "74c8180cf77a49bba119", "tIChwKfBH8ERHt6fgNVt"})),
                                        PairUtils.pairOf(LifeCategory.MONEY, kotlin.collections.b.h(new String[]{"5TpYWpAUtCyXPbG4JUD7", "a3ed2cd5e78c4f8bb546", "5aab4e1099634801ac3d"})),
                                        PairUtils.pairOf(LifeCategory.PRODUCTIVITY, kotlin.collections.b.h(new String[]{"637ef46632eb44f69dcd", "7cbafe95-2781-4962-8322-ec52ffbf312a", "tWGvUFpoqm9cGa4NV6am"})),
                                        PairUtils.pairOf(LifeCategory.FAMILY, kotlin.collections.b.h(new String[]{"ee282bc35563464583f2", "27be80d4972846679c1e", "2mUA4Z3PGTBNganDm6F1"})),
                                        PairUtils.pairOf(LifeCategory.HEALTH, kotlin.collections.b.h(new String[]{"0efd511e57ea414ab5ab", "a0dad1cf92ef43a4b949", "f6dd03ee665b462b9ea8"})),
                                        PairUtils.pairOf(LifeCategory.LOVE, kotlin.collections.b.h(new String[]{"1cdabc5b47104f218d75", "cdcf9f62c6ba413ab712", "mwAFxitGWLV1d9rkxVf4"})),
                                        PairUtils.pairOf(LifeCategory.HAPPINESS, kotlin.collections.b.h(new String[]{"4ecwxRgRc7ik3kGahToB", "ff0e97ca808d46be8b43", "N5sFqrsfuCkZ9FBthW8Y"})),
                                        PairUtils.pairOf(LifeCategory.POPULARITY, kotlin.collections.b.h(new String[]{"479fe70467db49bd9192", "87ae3bb670c44d5eb76a", "iwbHB5YNXcX84mQwth05"}))
                                }
                        ))
                }
        );
    }

    // Sums a per-category weight, using a different table depending on the source's state
    public static final int sumWeights(BookSource source, List categories) {
        // The first loop runs only when Flags.isActive returns true for the source; otherwise the
        // second table applies. Flags.isActive is called once, before any element is read, even
        // for an empty list. Both branches follow the same rules. An empty list yields 0, and a
        // repeated category is counted once per occurrence. A null list or a null element throws
        // NullPointerException. An element that is not a LifeCategory throws ClassCastException,
        // because the raw List is cast element by element.
        if (Flags.isActive(source)) {
            // Elements are read in the list's iteration order, but addition commutes, so the order
            // of categories never changes the result.
            Iterator iterator = categories.iterator();
            // Accumulates in an int. The largest weight in this table is 227, so overflow would
            // need more than nine million elements.
            int total = 0;
            // The loop has no early exit except the default case below; every element is weighted
            // before the sum is returned.
            while (iterator.hasNext()) {
                // The cast is unchecked at compile time because the list is raw, so a wrong
                // element type only surfaces here at run time.
                LifeCategory category = (LifeCategory) iterator.next();
                // Assigned in every case that continues the loop; the default case returns
                // instead, which is why the use after the switch compiles.
                int weight;
                // Keys on the constant's ordinal, not on its name. Reordering or inserting
                // LifeCategory constants therefore silently changes which weight each category
                // gets, in this table and the other one.
                switch (category.ordinal()) {
                    // Worked example for this table: a list holding the categories with ordinals 0
                    // and 4 gives 227 + 193 = 420, and all twelve ordinals once each give 1687.
                    case 0:
                        weight = 227;
                        break;
                    case 1:
                        weight = 128;
                        break;
                    case 2:
                        weight = 114;
                        break;
                    case 3:
                        weight = 106;
                        break;
                    case 4:
                        weight = 193;
                        break;
                    case 5:
                        weight = 108;
                        break;
                    case 6:
                        weight = 119;
                        break;
                    case 7:
                        weight = 104;
                        break;
                    case 8:
                        weight = 157;
                        break;
                    case 9:
                        weight = 154;
                        break;
                    case 10:
                        weight = 142;
                        break;
                    case 11:
                        weight = 135;
                        break;
                    // Reached only for an ordinal above 11, which can happen only if LifeCategory
                    // has more than twelve constants. A new constant therefore needs a case in
                    // both tables.
                    default:
                        // The unmatched ordinal is reported through WhenBranches.fail before
                        // anything else happens in this branch.
                        WhenBranches.fail();
                        // If that call returns, the whole method returns 0. The partial total is
                        // discarded rather than the one category skipped, so a caller cannot tell
                        // this outcome from an empty list.
                        return 0;
                }
                // Running total; for ordinals 0 then 4 it moves 0, 227, 420.
                total += weight;
            }
            // Returns the active-table sum once every element has been weighted.
            return total;
        } else {
            // Taken when Flags.isActive is false. The loop repeats the one above and only the
            // weight values differ, so any change to the looping or error handling must be made in
            // both branches to keep them in step.
            Iterator iterator = categories.iterator();
            // Same int accumulator. The largest weight here is 297, so overflow would need more
            // than seven million elements.
            int total = 0;
            while (iterator.hasNext()) {
                // The same unchecked cast as in the first branch, with the same ClassCastException
                // or NullPointerException on a bad element.
                LifeCategory category = (LifeCategory) iterator.next();
                int weight;
                // Every ordinal except 7 weighs more in this table than in the active one. For the
                // same list, this branch therefore never returns less than the first branch would.
                switch (category.ordinal()) {
                    // Worked example for this table: ordinals 0 and 4 give 297 + 243 = 540,
                    // against 420 in the active table; all twelve ordinals once each give 2228,
                    // against 1687.
                    case 0:
                        weight = 297;
                        break;
                    case 1:
                        weight = 198;
                        break;
                    case 2:
                        weight = 214;
                        break;
                    case 3:
                        weight = 116;
                        break;
                    case 4:
                        weight = 243;
                        break;
                    case 5:
                        weight = 136;
                        break;
                    case 6:
                        weight = 126;
                        break;
                    case 7:
                        // Ordinal 7 weighs 104 in both tables, the only category whose weight does
                        // not depend on the source's state.
                        weight = 104;
                        break;
                    case 8:
                        weight = 225;
                        break;
                    case 9:
                        weight = 187;
                        break;
                    case 10:
                        weight = 193;
                        break;
                    case 11:
                        weight = 189;
                        break;
                    // As in the first branch, an ordinal past 11 is reported through
                    // WhenBranches.fail. If that returns, the method yields 0 instead of a partial
                    // sum, so both tables need the same set of cases.
                    default:
                        WhenBranches.fail();
                        return 0;
                }
                // Adds this category's weight from the second table; a repeated category adds
                // again on each occurrence.
                total += weight;
            }
            // Returns the second-table sum; an empty list reaches here with 0 after the single
            // Flags.isActive check.
            return total;
        }
    }

    /**
     * Starts a query on the source and returns the Cancellable that runQuery produces. The source
     * must be a BookSourceImpl: any other BookSource implementation fails with ClassCastException
     * at the cast, and a null source passes the cast but throws NullPointerException at the call.
     */
    public static final Cancellable query(BookSource bookSource, AudioStore filters) {
        // The same bookSource is both the receiver of runQuery and the first argument of the new
        // Callback3, together with the filters object and the byte tag 8 as the third argument.
        // Nothing here checks filters for null, so whether null is accepted rests on Callback3 and
        // runQuery.
        return ((BookSourceImpl) bookSource).runQuery(new Callback3(bookSource, filters, (byte) 8));
    }
}
