/*
 * Holds one shared BookQueriesHolder in INSTANCE; the class adds no members beyond that.
 */
package unnamed;

public final class BookQueriesHolder implements Provider2 {
    public static final BookQueriesHolder INSTANCE = new BookQueriesHolder();
}
