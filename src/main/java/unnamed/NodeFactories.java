package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** The factory of Compose UI's layout node, as lowered layouts pass it to Composer.createNode. */
public final class NodeFactories {
    public static final Function0<ComposeUiNode> CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> Constructor = CONSTRUCTOR;
    public static final Function0<ComposeUiNode> LAYOUT_NODE = CONSTRUCTOR;
    public static final Function0<ComposeUiNode> layoutNode = CONSTRUCTOR;
    public static final Function0<ComposeUiNode> layoutNodeFactory = CONSTRUCTOR;
    /** Untyped, so that Kotlin callers infer no node type (it is internal to Compose). */
    public static final Function0 uiNode = CONSTRUCTOR;
    public static final Function0<ComposeUiNode> uiNodeConstructor = CONSTRUCTOR;

    private NodeFactories() {
    }
}
