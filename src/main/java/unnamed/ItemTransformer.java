package unnamed;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface ItemTransformer {

    /**
     * Transform {@link SourceItem} to {@link TransformedItem}.
     *
     * @param t Item to transform.
     * @return Transformed item.
     */
    TransformedItem transform(SourceItem t);
}
