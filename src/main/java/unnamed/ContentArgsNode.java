/*
 * A content node whose binding hands the argument list's first object, and its second cast to a
 * two-argument function, to the apply callback.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentArgsNode extends ContentNode {
    public static final ContentArgsNode DEFAULT = new ContentArgsNode(0, 2, 1);

    public ContentArgsNode(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.ContentNode
    public final void bindContent(ArgList argList, ApplyCallback applyCallback, ComposerScope composerScope, Anchor anchor, StorageReader storageReader) {
        applyCallback.apply(argList.objectAt(0), (Function2) argList.objectAt(1));
    }
}
