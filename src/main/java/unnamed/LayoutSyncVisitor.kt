package unnamed

import kotlin.jvm.functions.Function1

/**
 * Traversal callback between [SyncedSettingNode]s. Mode 0 pushes the target's own
 * setting into every visited node; any other mode copies a visited node's own
 * setting into the target and stops the traversal.
 */
class LayoutSyncVisitor(
    val target: SyncedSettingNode,
    val mode: Byte,
) : Function1<GestureNode, Any> {
    override fun invoke(node: GestureNode): Any {
        when (mode.toInt()) {
            0 -> {
                val child = node as SyncedSettingNode
                val setting = target.ownSetting
                // Write and notify only on a real change, so onSettingChanged runs once per
                // differing value.
                if (child.mCoordinatorRefCount != setting) {
                    child.mCoordinatorRefCount = setting
                    child.onSettingChanged()
                }
                // Descendants of the visited node are not visited by this pass.
                return TraverseAction.SkipSubtreeAndContinueTraversal
            }
            else -> {
                target.mCoordinatorRefCount = (node as SyncedSettingNode).ownSetting
                // Returning false ends the traversal, so only the first visited node is copied.
                return false
            }
        }
    }
}
