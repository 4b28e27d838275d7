/*
 * Final subclass of SpanBase that adds no members or behavior.
 */
package unnamed;

public final class TypefaceSpan2 extends SpanBase {

}
