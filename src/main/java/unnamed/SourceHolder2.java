/*
 * Wraps a ContentSource as parent data: modifyParentData ignores the incoming value and returns
 * this holder, replacing it.
 */
package unnamed;

public final class SourceHolder2 implements ParentDataProvider {
    public final ContentSource source;

    public SourceHolder2(ContentSource source) {
        this.source = source;
    }

    public final ContentSource getSource() {
        return this.source;
    }

    @Override
    public final Object modifyParentData(Timeline2 timeline2, Object obj) {
        return this;
    }
}
