/*
 * Holds a function name, an enabled flag and a set of activity ids as a value whose equality, hash
 * and string form use all three fields.
 */
package unnamed

import android.util.ArraySet
import java.util.Objects

public class AppFunctionState internal constructor(functionName: AppFunctionName, isEnabled: Boolean, activityIds: ArraySet<String>) {
    public val functionName: AppFunctionName = functionName

    public val isEnabled: Boolean = isEnabled

    public val activityIds: ArraySet<String> = activityIds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals this
        // one.
        if (javaClass != other?.javaClass) return false
        other as AppFunctionState

        if (functionName != other.functionName) return false
        if (isEnabled != other.isEnabled) return false
        // Set equality compares elements, so two distinct ArraySets holding the same ids count as
        // equal.
        if (activityIds != other.activityIds) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal states hash alike.
        return Objects.hash(functionName, isEnabled, activityIds)
    }

    override fun toString(): String {
        return "AppFunctionState(functionName=${functionName}, isEnabled=${isEnabled}, activityIds=${activityIds})"
    }
}
