/*
 * Two scale modes, FIT and FILL, with no fields or behaviour.
 */
package unnamed;

public enum ContentScaleMode {
    FIT, FILL;

    ContentScaleMode() {}
}
