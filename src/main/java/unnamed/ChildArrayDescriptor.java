/*
 * Final ArrayDescriptor subtype whose constructor hands both arguments straight to the parent.
 */
package unnamed;

public final class ChildArrayDescriptor extends ArrayDescriptor {
    public ChildArrayDescriptor(CaseInsensitiveMap caseInsensitiveMap, HashNode[] hashNodes) {
        super(caseInsensitiveMap, hashNodes);
    }
}
