package unnamed;

import java.util.List;

/**
 * One item of a content feed: its id and url, a subtitle, its size in bytes, its place in the
 * feed, its pixel size, its type ("text" when none is given), the duration of a media item, a
 * caption, and the timed text entries of the item, if any.
 */
public final class ContentItem {
    public final String id;
    public final String url;
    public final String subtitle;
    public final long size;
    public final int index;
    public final int width;
    public final int height;
    public final String type;
    public final Integer duration;
    public final String caption;
    public final List<?> entries;

    public ContentItem(String id, String url, String subtitle, long size, int index, int width,
                       int height, String type, Integer duration, String caption, List<?> entries) {
        this.id = id;
        this.url = url;
        this.subtitle = subtitle;
        this.size = size;
        this.index = index;
        this.width = width;
        this.height = height;
        this.type = type;
        this.duration = duration;
        this.caption = caption;
        this.entries = entries;
    }
}
