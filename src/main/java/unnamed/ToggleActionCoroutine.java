/*
 * Runs one of two suspend bodies on an InteractionNode. Variant 0 records a new InteractionStart
 * as the node's active interaction. Variant 1 replaces that start with an InteractionEnd that
 * points back at it. Both bodies change only the node's activeInteraction field. When the node has
 * an interactionSource, each emits its object through a separate coroutine launched in the node's
 * scope. Neither body suspends, so each returns Unit straight after the launch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleActionCoroutine extends SuspendLambda implements Function2 {
    // 0 starts the node's interaction, any other value ends it
    public final byte variant;
    public final InteractionNode node;

    public ToggleActionCoroutine(InteractionNode node, Continuation2 continuation2, byte variant) {
        super(2, continuation2);
        this.variant = variant;
        this.node = node;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // create keeps the variant only as 0 or 1, so any nonzero variant becomes 1. That matches
        // invokeSuspend, which tests only for 0.
        switch (this.variant) {
            case 0:
                return new ToggleActionCoroutine(this.node, continuation2, (byte) 0);
            default:
                return new ToggleActionCoroutine(this.node, continuation2, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((ToggleActionCoroutine) create((LaunchScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ToggleActionCoroutine) create((LaunchScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // A start is recorded only when none is active, so a second start before an end
                // emits nothing.
                if (this.node.activeInteraction == null) {
                    InteractionStart interactionStart = new InteractionStart();
                    InteractionEmitter interactionSource = this.node.interactionSource;
                    if (interactionSource != null) {
                        CoroutineLaunchers.launch(this.node.getScope(), null, null, new EmitInteractionLambda((byte) 1, null, interactionSource, interactionStart), 3);
                    }
                    // The field is set even when there is no interactionSource, so a later end
                    // still clears it.
                    this.node.activeInteraction = interactionStart;
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                InteractionStart activeInteraction = this.node.activeInteraction;
                // With no active start there is nothing to end, so nothing is emitted and the
                // field stays null.
                if (activeInteraction != null) {
                    InteractionEnd interactionEnd = new InteractionEnd(activeInteraction);
                    InteractionEmitter interactionSource2 = this.node.interactionSource;
                    if (interactionSource2 != null) {
                        CoroutineLaunchers.launch(this.node.getScope(), null, null, new EmitInteractionLambda((byte) 2, null, interactionSource2, interactionEnd), 3);
                    }
                    this.node.activeInteraction = null;
                }
                return Unit.INSTANCE;
        }
    }
}
