/*
 * Screen element holding one ContentLambda as its renderable.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentElement implements ScreenElement {
    public final ContentLambda renderable;

    public ContentElement(ContentLambda function2) {
        this.renderable = function2;
    }

    @Override
    public final Function2 getRenderable() {
        return this.renderable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The renderable is compared by reference, so elements are equal only when they share the
        // same lambda instance.
        return other instanceof ContentElement && this.renderable == ((ContentElement) other).renderable;
    }

    @Override
    public final int hashCode() {
        // Hashing that same object keeps equal elements in the same bucket.
        return this.renderable.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(renderable=" + this.renderable + ")";
    }

}
