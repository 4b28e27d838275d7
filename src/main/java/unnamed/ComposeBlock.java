/*
 * Renders one composable item whose body is chosen by kind: kinds 0, 1 and 2 treat captured as a
 * callback and item as a UI state, then pick a screen by the state's concrete type, while any
 * other kind treats captured as a list and item as an index and draws an image. Every branch first
 * merges change bits into the changed flags and asks the composer whether to execute, skipping to
 * the group end otherwise. Each chosen screen sits in its own startGroup/endGroup pair keyed by a
 * fixed integer.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind selects the branch in render and captured holds what that branch needs: a Function1 for
 * kinds 0 to 2, a List otherwise, so a mismatched pair fails at the cast.
 */
public final class ComposeBlock implements ComposeItemRenderer {
    public final byte kind;

    public final java.lang.Object captured;

    public ComposeBlock(java.lang.Object captured, byte kind) {

        this.kind = kind;
        this.captured = captured;
    }

    @java.lang.Override()
    public java.lang.Object render(java.lang.Object receiver, java.lang.Object item, java.lang.Object composer,
                                   java.lang.Object changed) {
        byte currentKind = this.kind;
        java.lang.Object captured = this.captured;

        switch (currentKind) {
            case 0: {
                Function1 function = (Function1) captured;
                ItemState state = (ItemState) item;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                int flags = ((java.lang.Integer) changed).intValue();
                // When neither 0x10 nor 0x20 is set yet, the state is compared now: bit 0x40 picks
                // changedInstance over changed, and the result sets 0x20 if changed or 0x10 if
                // not; for example changed = 0 with an unchanged state gives flags = 0x10.
                if ((flags & 0x30) == 0) {
                    flags |= !((flags & 0x40) == 0 ? composerImpl.changed(state) : composerImpl.changedInstance(state)) ? 0x10 : 0x20;
                }
                // skip when nothing changed and the composer allows it
                if (composerImpl.shouldExecute(flags & 0x1, (flags & 0x91) != 144)) {
                    if (state instanceof EmptyItem) {
                        composerImpl.startGroup(218276018);
                        Logs.EmptyContent(composerImpl, 0);
                        composerImpl.endGroup(false);
                    } else if (state instanceof ActionItem) {
                        composerImpl.startGroup(218277237);
                        boolean functionChanged = composerImpl.changed(function);
                        java.lang.Object remembered = composerImpl.rememberedValue();
                        // A new BoundAction is built only when the function changed or nothing is
                        // remembered yet (the EMPTY sentinel); otherwise the remembered instance
                        // is reused, so ActionBanner gets the same Function0 across
                        // recompositions.
                        if (functionChanged || remembered == ComposerDefaults.EMPTY) {
                            remembered = new BoundAction(function, (byte) 16);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        BannerComponent.ActionBanner(((Function0) remembered), composerImpl, 0);
                        composerImpl.endGroup(false);
                    } else if (state instanceof DataItem) {
                        composerImpl.startGroup(218279490);
                        BannerComponent.DataBanner(((DataItem) state).data, function, composerImpl, 0);
                        composerImpl.endGroup(false);
                    } else {
                        throw ComposeErrors.noBranchMatched(composerImpl, 218274906, false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 function = (Function1) captured;
                QuizUiState state = (QuizUiState) item;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                int flags = ((java.lang.Integer) changed).intValue();
                if ((flags & 0x30) == 0) {
                    flags |= !((flags & 0x40) == 0 ? composerImpl.changed(state) : composerImpl.changedInstance(state)) ? 0x10 : 0x20;
                }
                // The second argument is false only when (flags & 0x91) equals 144, that is bits
                // 0x80 and 0x10 set and bit 0x1 clear; with flags = 0x10 the masked value is 0x10,
                // so it is true.
                if (composerImpl.shouldExecute(flags & 0x1, (flags & 0x91) != 144)) {
                    if (state instanceof Quiz) {
                        composerImpl.startGroup(268979916);
                        // flags >> 3 & 0xE shifts the state's change bits into the position the
                        // callee reads; for example flags = 0x20 yields 4.
                        AppHelpers.QuizScreen(((Quiz) state), function, composerImpl, flags >> 3 & 0xE);
                        composerImpl.endGroup(false);
                    } else if (state instanceof QuizFinished) {
                        composerImpl.startGroup(268981424);
                        AppHelpers.QuizFinishedScreen(((QuizFinished) state), function, composerImpl, flags >> 3 & 0xE | 8);
                        composerImpl.endGroup(false);
                    } else

                    {
                        // Unlike kinds 0 and 2, any QuizUiState that is neither Quiz nor
                        // QuizFinished falls through to the close header instead of throwing.
                        composerImpl.startGroup(268982568);
                        AppHelpers.CloseHeader(function, composerImpl, 0);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 function = (Function1) captured;
                RecapUiState state = (RecapUiState) item;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                int flags = ((java.lang.Integer) changed).intValue();
                if ((flags & 0x30) == 0) {
                    flags |= !((flags & 0x40) == 0 ? composerImpl.changed(state) : composerImpl.changedInstance(state)) ? 0x10 : 0x20;
                }
                if (composerImpl.shouldExecute(flags & 0x1, (flags & 0x91) != 144)) {
                    if (state instanceof RecapIntroState) {
                        composerImpl.startGroup(269161410);
                        RecapScreensKt.RecapIntro(((RecapIntroState) state), function, composerImpl, flags >> 3 & 0xE | 8);
                        composerImpl.endGroup(false);
                    } else if (state instanceof RecapPending) {
                        composerImpl.startGroup(269163069);
                        RecapScreensKt.RecapLoading(function, composerImpl, 0);
                        composerImpl.endGroup(false);
                    } else if (state instanceof NamedEntry) {
                        composerImpl.startGroup(269164580);
                        RecapScreensKt.RecapBook(((NamedEntry) state), function, composerImpl, flags >> 3 & 0xE);
                        composerImpl.endGroup(false);
                    } else

                    {
                        throw ComposeErrors.noBranchMatched(composerImpl, 269160367, false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Only kinds other than 0, 1 and 2 reach here: captured must be a List of Numbers and item
        // an Integer index.
        List list = (List) captured;
        int index = ((java.lang.Integer) item).intValue();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        int flags = ((java.lang.Integer) changed).intValue();
        if ((flags & 0x30) == 0) {
            flags |= !composerImpl.changedInt(index) ? 0x10 : 0x20;
        }
        if (composerImpl.shouldExecute(flags & 0x1, (flags & 0x91) != 144)) {
            // The index wraps with modulo, so a 3-element list gives entry 1 for index 7; an empty
            // list makes the modulo throw ArithmeticException.
            int resourceId = ((java.lang.Number) list.get(index % list.size())).intValue();
            ImageComposables.Image(CoroutineHelper.resourcePainter(resourceId, composerImpl, 0), null, null, null, 0.0F, null, composerImpl, 56, 124);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
