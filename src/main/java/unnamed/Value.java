/*
 * Holds one book's values in final fields that the constructor sets once; the class has no
 * setters, and its two getters both return the title.
 */
package unnamed;

import java.util.List;

/** A book as the local database holds it: its texts, durations, links and learning items. */
public final class Value {
    public final int keyPointsCount;
    public final int textMinutes;
    public final int audioMinutes;
    public final String id;
    public final String slug;
    public final String title;
    public final String coverUrl;
    public final String oldOverview;
    public final String overview;
    public final String author;
    public final String authorOverview;
    public final String amazonUrl;
    public final String donateUrl;
    public final String eouUrl;
    /**
     * Both lists are raw, so nothing here checks their element types, and a caller reads each
     * element as Object.
     */
    public final List contentItems;
    public final List microtopics;

    /**
     * Takes all sixteen values in the order the fields are declared: the three counts, then eleven
     * strings, then the two lists. Each is stored as given, with no checks, so a null string or
     * list stays null.
     */
    public Value(int keyPointsCount, int textMinutes, int audioMinutes, String id, String slug, String title,
            String coverUrl, String oldOverview, String overview, String author, String authorOverview,
            String amazonUrl, String donateUrl, String eouUrl, List contentItems, List microtopics) {
        this.keyPointsCount = keyPointsCount;
        this.textMinutes = textMinutes;
        this.audioMinutes = audioMinutes;
        this.id = id;
        this.slug = slug;
        this.title = title;
        this.coverUrl = coverUrl;
        this.oldOverview = oldOverview;
        this.overview = overview;
        this.author = author;
        this.authorOverview = authorOverview;
        this.amazonUrl = amazonUrl;
        this.donateUrl = donateUrl;
        this.eouUrl = eouUrl;
        this.contentItems = contentItems;
        this.microtopics = microtopics;
    }

    /**
     * Returns the same field as name().
     */
    public String getTitle() {
        return title;
    }

    /** The name that analytics reports for the book: its title. */
    public String name() {
        return title;
    }
}
