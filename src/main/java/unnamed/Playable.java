/*
 * Media with a duration and a replaceable source, not seekable unless overridden.
 */
package unnamed;

public interface Playable {
    long getDuration();

    Source2 getSource();

    default boolean isSeekable() {
        return false;
    }

    void setSource(Source2 source2);
}
