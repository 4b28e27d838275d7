/*
 * Holder for three strings in a fixed order, each assigned once by the constructor and never
 * changed.
 */
package unnamed;

public final class StringTriple2 {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple2(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
