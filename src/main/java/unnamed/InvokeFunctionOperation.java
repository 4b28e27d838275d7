/*
 * Runs one stored operation: it reads a one-argument function from argument slot 0 and a composer
 * handle from slot 1, then invokes the function with that handle. The callback, scope, anchor and
 * reader parameters are not used.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class InvokeFunctionOperation extends ContentNode {
    public static final InvokeFunctionOperation DEFAULT = new InvokeFunctionOperation(0, 2, 1);

    @Override
    public final void execute(ArgList args, ApplyCallback applyCallback, ComposerScope composerScope, Anchor anchor, StorageReader storageReader) {
        var function = (Function1) args.getObject(0);
        var composerHandle = (ComposerHandle) args.getObject(1);
        function.invoke(composerHandle);
    }

    public InvokeFunctionOperation(int x, int y, int z) {
        super(x, y, z);
    }
}
