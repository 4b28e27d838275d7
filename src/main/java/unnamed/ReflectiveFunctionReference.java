/*
 * Function reference built from arity, owning class, name, signature and flags; the first
 * constructor uses ReferenceDefaults.NO_RECEIVER as the receiver, and the second takes an explicit
 * one.
 */
package unnamed;

public class ReflectiveFunctionReference extends FunctionReferenceBase {

    public ReflectiveFunctionReference(int arity, Class container, String name, String signature, int flags) {
        super(arity, ReferenceDefaults.NO_RECEIVER, container, name, signature, flags);
    }

    public ReflectiveFunctionReference(
            int arity,
            Object receiver,
            Class owner,
            String name,
            String signature,
            int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
