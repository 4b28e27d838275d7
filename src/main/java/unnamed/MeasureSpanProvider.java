/*
 * Contract for measuring items by position: offsets, child counts, spans, and building a result
 * from constraints.
 */
package unnamed;

public interface MeasureSpanProvider {
    public int getChildCount(int position);

    public int getLeadingOffset(int position);

    public int getOffsetAt(int position);

    public MeasuredItem createResult(long constraints);

    public Object getValue();

    public int measureSpan(int pos);
}
