/*
 * Reads four setter functions from Compose UI's ComposeUiNode companion once, when the class is
 * first initialized, and publishes each again under many alias fields. Every alias holds the same
 * object as its source, so callers may use any name for a setter and get the same behaviour. A
 * caller hands a setter and a value to NodeUpdater.set, which applies the setter to the node only
 * when the node is being inserted or the value differs from the remembered one.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The setters that lowered layouts hand to NodeUpdater.set for a new or reused layout node:
 * Compose UI's own ComposeUiNode setters, each under the names the callers give it.
 */
public final class NodeSetters {
    /**
     * Takes a layout node and a measure policy. The companion getter is called only once, here,
     * and the seven policy aliases below share this one reference.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy =
            ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * Applies the resolved CompositionLocalMap to the node; the nine alias fields below share this
     * reference.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetLocals =
            ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * The hash arrives boxed as an Integer. NodeUpdater.set compares values with equals, so two
     * boxed hashes of equal value count as unchanged and the setter does not run again.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> SetKeyHash =
            ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Modifier, Unit> SetModifier =
            ComposeUiNode.Companion.getSetModifier();

    /**
     * Each alias comes after its source on purpose. Java rejects a simple-name reference to a
     * static field declared further down, so moving an alias above its source does not compile.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = SetMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = SetMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> measurePolicy = SetMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> MEASURE_POLICY = SetMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_POLICY = SetMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetPolicy = SetMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = SetMeasurePolicy;

    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCALS = SetLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = SetLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> locals = SetLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> LOCALS = SetLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCAL_MAP = SetLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = SetLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> localMap = SetLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetCompositionLocalMap = SetLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_COMPOSITION_LOCALS = SetLocals;

    /**
     * Twelve names for the key hash setter, all the same object as SetKeyHash.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> SET_KEY_HASH = SetKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = SetKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> keyHash = SetKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> SET_HASH = SetKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> SetHash = SetKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeHash = SetKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> SET_COMPOSITE_KEY = SetKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> COMPOSITE_KEY = SetKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> compositeKey = SetKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> compositeKeyHash = SetKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = SetKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> SetCompositeKeyHash = SetKeyHash;

    /**
     * Four names for the modifier setter.
     */
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = SetModifier;
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = SetModifier;
    public static final Function2<ComposeUiNode, Modifier, Unit> modifier = SetModifier;
    public static final Function2<ComposeUiNode, Modifier, Unit> MODIFIER = SetModifier;

    /**
     * The constructor is private and is never called, so the class only holds its static fields.
     */
    private NodeSetters() {
    }
}
