/*
 * Composable function that builds a key-handling modifier. It remembers a KeyTracker and a
 * KeyQueue across recompositions. On every call it builds a KeyEventProcessor from the captured
 * state plus those two objects. It keeps a reference to the processor's process method and wraps
 * that reference into a modifier with RecyclerUtils.createModifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComposeKeyHandler implements ComposableContentFunction {
    public final PlayerState2 playerState;
    public final KeyState keyState;
    public final TextState2 textState;
    public final boolean isCompact;
    public final boolean isReadOnly;
    public final Position position;
    public final ThemeSettings settings;
    public final Function1 onKey;
    public final int mode;

    public ComposeKeyHandler(
        PlayerState2 playerState,
        KeyState keyState,
        TextState2 textState,
        boolean isCompact,
        boolean isReadOnly,
        Position position,
        ThemeSettings settings,
        Function1 onKey,
        int mode
    ) {
        this.playerState = playerState;
        this.keyState = keyState;
        this.textState = textState;
        this.isCompact = isCompact;
        this.isReadOnly = isReadOnly;
        this.position = position;
        this.settings = settings;
        this.onKey = onKey;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object modifierObject, Object composerObject, Object changedObject) {
        CoroutineContext2 modifier = (CoroutineContext2) modifierObject;
        Object composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The start and end group calls must stay paired, and the three remembered slots must be
        // read in this same order on every recomposition, or the slots would be matched to the
        // wrong values.
        composerImpl.startReplaceableGroup(851809892);
        Object rememberedValue = composerImpl.rememberedValue();
        ModeHolder empty = ComposerConstants.EMPTY;
        // An EMPTY slot means the first composition, so a new tracker is created and stored; later
        // calls reuse the same instance.
        if (rememberedValue == empty) {
            rememberedValue = new KeyTracker();
            composerImpl.updateRememberedValue(rememberedValue);
        }
        KeyTracker keyTracker = (KeyTracker) rememberedValue;
        Object rememberedValue2 = composerImpl.rememberedValue();
        if (rememberedValue2 == empty) {
            rememberedValue2 = new KeyQueue();
            composerImpl.updateRememberedValue(rememberedValue2);
        }
        KeyQueue keyQueue = (KeyQueue) rememberedValue2;
        KeyEventProcessor keyEventProcessor = new KeyEventProcessor(
            this.playerState, keyState, this.textState,
            isCompact, isReadOnly, keyTracker, this.position,
            this.settings, keyQueue, this.onKey, mode
        );
        // changed compares the fresh processor with the value stored in its slot. Only when it
        // differs, or no function was remembered yet, is a new process reference created and
        // stored.
        boolean changed = composerImpl.changed(keyEventProcessor);
        Object rememberedValue3 = composerImpl.rememberedValue();
        if (changed || rememberedValue3 == empty) {
            ProcessFunctionReference processFunctionReference = new ProcessFunctionReference(
                1, keyEventProcessor, KeyEventProcessor.class, "process",
                "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, (byte) 2);
            composerImpl.updateRememberedValue(processFunctionReference);
            rememberedValue3 = processFunctionReference;
        }
        // The remembered slot must hold a Function1Wrapper, or this cast throws.
        Function1 function1 = (Function1) (Function1Wrapper) rememberedValue3;
        CoroutineContext2 coroutineContext2 = RecyclerUtils.createModifier(function1);
        composerImpl.endReplaceableGroup(false);
        return coroutineContext2;
    }
}
