/*
 * Compose UI for a review prompt. ReviewPanel is the outer piece: over a themed background it
 * hosts ReviewSheet, shows CollapsibleRow with an embedded view only for a Trustpilot call to
 * action whose remembered flag is set, and draws a close button. ReviewCta turns each
 * call-to-action subtype into one full-width button; BulletItem, MascotImage, RevealStarsAnimation
 * and RoundedContainer are small building blocks. Each function opens a restart group, folds
 * per-parameter change bits into dirty, skips its body when nothing changed, and registers a
 * lambda that reruns it with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import app.rive.Fit;

import com.miretra.books.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ReviewComponentsKt {
    public static final void ReviewCta(Modifier modifier, ReviewCtaType cta, Function1 onAction, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-670299563);
        // Each parameter owns a three-bit group: cta uses bits 4-6 (32 changed, 16 unchanged) and
        // onAction uses bits 7-9 (256 changed, 128 unchanged); modifier's bits come only from
        // changed.
        int dirty = changed | (impl.changed(cta) ? 32 : 16) | (impl.changedInstance(onAction) ? 256 : 128);
        int flag = 1;
        // The body is skipped only when dirty masked by 0x93 equals 146: bit 0 clear, bit 1
        // (modifier unchanged) set by the caller, and both cta and onAction unchanged. With
        // changed = 2 and both unchanged, dirty is 2|16|128 = 146, so the previous output is kept.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // A null cta or an unhandled subtype throws, so callers must pass one of the four
            // subtypes handled below.
            if (cta == null) {
                throw ComposeErrors.unexpectedBranch(impl, 87218768, false);
            }
            boolean isInternal = cta instanceof InternalReviewCta;
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (isInternal) {
                // Each branch opens its own replaceable group key, so a change of subtype replaces
                // the button's slots instead of reusing the old branch's.
                impl.startReplaceableGroup(87219769);
                Modifier buttonModifier = BrushFactory.fillMaxWidth(modifier, 1.0F);
                String label = StringResources.stringResource(impl, R.string.review_cta_internal);
                // The remembered callback is rebuilt only when onAction's bits read 256 (changed)
                // or the slot is still empty; otherwise the one from the last pass is reused.
                int invalid = (dirty & 0x380) != 256 ? 0 : flag;
                Object remembered = impl.rememberedValue();
                if (invalid != 0 || remembered == empty) {
                    remembered = new CallbackLambda(onAction, (byte) 28);
                    impl.updateRememberedValue(remembered);
                }
                SharedHelpers.renderCheckboxRow(buttonModifier, false, null, label, null, null, (Function0) remembered, impl, 0, 118);
                impl.end(false);
            } else if (cta instanceof ContinueCta) {
                impl.startReplaceableGroup(87226323);
                Modifier buttonModifier = BrushFactory.fillMaxWidth(modifier, 1.0F);
                String label = StringResources.stringResource(impl, R.string.cont);
                int invalid = (dirty & 0x380) != 256 ? 0 : flag;
                Object remembered = impl.rememberedValue();
                if (invalid != 0 || remembered == empty) {
                    remembered = new CallbackLambda(onAction, (byte) 29);
                    impl.updateRememberedValue(remembered);
                }
                SharedHelpers.renderCheckboxRow(buttonModifier, false, null, label, null, null, (Function0) remembered, impl, 0, 118);
                impl.end(false);
            } else if (cta instanceof RatingCta) {
                impl.startReplaceableGroup(87232474);
                Modifier buttonModifier = BrushFactory.fillMaxWidth(modifier, 1.0F);
                String label = StringResources.stringResource(impl, R.string.cont);
                // This callback also captures cta, so a changed cta (bits 4-6 equal to 32)
                // rebuilds it as well.
                int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : flag);
                Object remembered = impl.rememberedValue();
                if (invalid != 0 || remembered == empty) {
                    remembered = new PairCallbackLambda(onAction, cta, (byte) 23);
                    impl.updateRememberedValue(remembered);
                }
                SharedHelpers.renderCheckboxRow(buttonModifier, false, null, label, null, null, (Function0) remembered, impl, 0, 118);
                impl.end(false);
            } else {
                if (!(cta instanceof TrustpilotReviewCta)) {
                    throw ComposeErrors.unexpectedBranch(impl, 87218768, false);
                }
                impl.startReplaceableGroup(87239195);
                Modifier buttonModifier = BrushFactory.fillMaxWidth(modifier, 1.0F);
                String label = StringResources.stringResource(impl, R.string.review_cta_trustpilot);
                // Only this branch adds an icon: the logo is centered with an unspecified tint and
                // drawn through composeActionRow rather than renderCheckboxRow.
                ImagePainter logo = Analytics2.painterResource(R.drawable.ic_trustpilot_logo, impl, 0);
                HorizontalAlign iconAlignment = AlignmentValues.centerHorizontally;
                long color = ColorUtil.unspecified;
                ColorUtil tint = new ColorUtil(color);
                int invalid = (dirty & 0x380) != 256 ? 0 : flag;
                Object remembered = impl.rememberedValue();
                if (invalid != 0 || remembered == empty) {
                    remembered = new SelectorFunction0(onAction, (byte) 0);
                    impl.updateRememberedValue(remembered);
                }
                SharedHelpers.composeActionRow(buttonModifier, false, null, label, logo, iconAlignment, tint, (Function0) remembered, impl, 1802240);
                impl.end(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        // When a scope comes back, the registered lambda lets the runtime rerun this function
        // alone with the same arguments and changed flags.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TripleArgLambda(modifier, cta, onAction, changed, (byte) 23));
        }
    }

    public static final void BulletItem(String text, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(836908061);
        // text takes slot 0, with 4 when changed and 2 when unchanged; the body is skipped only
        // for (dirty & 3) == 2, meaning an unchanged text and bit 0 clear.
        int dirty = changed | (impl.changed(text) ? 4 : 2);
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ColorTokens companion = ColorTokens.INSTANCE;
            // The trailing 13 marks the first, third and fourth padding values as defaulted, so
            // only the 16 applies; the 14 below likewise leaves just the 8.
            Modifier rowModifier = ModifierFactory.paddingWithDefaults(companion, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            VerticalAlign alignment = AlignmentValues.centerVertically;
            LocalStateHolder measurePolicy = BindingExtensions.rowMeasurePolicy(Analytics2.startArrangement, alignment, impl, 48);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(impl, rowModifier);
            // Node setup keeps a fixed order: the node is created on first composition and reused
            // afterwards, then measure policy, locals and key hash are set before finishSetup,
            // with the modifier set last.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(NodeFactory.nodeConstructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, measurePolicy, NodeKeys.setMeasurePolicy);
            NodeUpdater.set(impl, localMap, NodeKeys.setLocalMap);
            NodeUpdater.set(impl, keyHash, NodeKeys.setKeyHash);
            NodeUpdater.finishSetup(impl);
            NodeUpdater.set(impl, materialized, NodeKeys.setModifier);
            Modifier iconModifier = BrushFactory.size(companion, 24.0F);
            ImagePainter painter = Analytics2.painterResource(R.drawable.ic_check, impl, 0);
            CompositionLocalKey colorsKey = ThemeLocals.colors;
            Icon.icon(painter, null, iconModifier, ((AppColors) impl.consume(colorsKey)).accent, impl, 440, 0);
            Modifier textModifier = ModifierFactory.paddingWithDefaults(companion, 8.0F, 0.0F, 0.0F, 0.0F, 14);
            TextStyleSpec style = ((Typography) impl.consume(ThemeLocals.typography)).body;
            // dirty & 0xe forwards text's change bits into the same slot of the text call, letting
            // it skip work when text is unchanged.
            TextComponent.text(text, textModifier, ((AppColors) impl.consume(colorsKey)).textPrimary, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl,
                    dirty & 0xe | 0x30, 0, 131064);
            // end(true) closes the layout node group opened above.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextRestartLambda(text, changed, (byte) 1));
        }
    }

    public static final void MascotImage(Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1554339411);
        // With no parameters of its own, the body is skipped only when changed is 0.
        if (impl.shouldExecute(changed & 1, changed != 0)) {
            Modifier imageModifier = ModifierFactory.paddingSymmetric(BrushFactory.fillMaxWidth(ColorTokens.INSTANCE, 1.0F), 32.0F, 16.0F);
            BoxImage.image(Analytics2.painterResource(R.drawable.img_mascot_with_heart, impl, 0), imageModifier, null, ContentScales.imageScale, 0.0F, null, impl, 25016, 104);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntRestartLambda(changed, (byte) 5));
        }
    }

    public static final void RoundedContainer(Modifier modifier, Function0 onClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1095669099);
        // onClick fills bits 4-6; skipping needs bit 1 from the caller plus an unchanged onClick,
        // which gives 2|16 = 18 under mask 0x13.
        int dirty = (impl.changedInstance(onClick) ? 32 : 16) | changed;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Both arrangements space items by 4, and the row content is a remembered composable
            // lambda holding onClick.
            FlowRowLayout.flowRow(BrushFactory.fillMaxWidth(modifier, 1.0F), new SpacedArrangement(4.0F, true, new SpacedAlignmentLambda((byte) 26)),
                    new SpacedArrangement(4.0F, true, new SpacedAlignmentLambda((byte) 25)), AlignmentValues.centerVertically, 0, 0,
                    ComposableLambdas.rememberLambda(1037890064, new ScreenContent2(onClick, (byte) 1), impl), impl, 1576368, 48);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LambdaDispatcher2(modifier, onClick, changed, (byte) 23));
        }
    }

    public static final void ReviewSheet(ReviewCtaType cta, boolean visible, Function1 onAction, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(2118724631);
        // Here all three parameters supply their own bits, so 146 means cta (2), visible (16) and
        // onAction (128) are all unchanged and bit 0 is clear.
        int dirty = (impl.changed(cta) ? 4 : 2) | changed | (impl.changed(visible) ? 32 : 16) | (impl.changedInstance(onAction) ? 256 : 128);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            BannerImage.show(ModifierExtensions.applyInsets(BrushFactory.fillElement), null, false,
                    ComposableLambdas.rememberLambda(818134401, new ReviewContent(cta, onAction, visible), impl), impl, 3072, 6);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda4(cta, visible, onAction, changed, (byte) 4));
        }
    }

    public static final void ReviewPanel(ReviewCtaType cta, boolean visible, String url, Function1 onAction, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1480974107);
        // There are four slots: cta at bits 1-3, visible at 4-6, url at 7-9 and onAction at 10-12.
        // Mask 0x493 with target 1170 skips only when all four are unchanged (2|16|128|1024) and
        // bit 0 is clear.
        int dirty = changed | (impl.changed(cta) ? 4 : 2) | (impl.changed(visible) ? 32 : 16) | (impl.changed(url) ? 256 : 128)
                | (impl.changedInstance(onAction) ? 2048 : 1024);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // rememberedValue reads slots in sequence, so the remember calls in this function must
            // run in the same order on every pass.
            Object remembered = impl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                // Created once with false and kept across recompositions; the embedded row needs
                // both this flag and a Trustpilot cta.
                remembered = MiscUtils.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(remembered);
            }
            MutableValueState showEmbeddedState = (MutableValueState) remembered;
            boolean showEmbedded;
            if (cta instanceof TrustpilotReviewCta && (Boolean) showEmbeddedState.getValue()) {
                showEmbedded = true;
            } else {
                showEmbedded = false;
            }
            Modifier boxModifier = Dimens.background(BrushFactory.fillElement, ((AppColors) impl.consume(ThemeLocals.colors)).background, ColorScheme2.rectangleShape);
            LayoutPolicy measurePolicy = BoxLayouts.boxMeasurePolicy(AlignmentValues.topStart, false);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(impl, boxModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(NodeFactory.nodeConstructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, measurePolicy, NodeKeys.setMeasurePolicy);
            NodeUpdater.set(impl, localMap, NodeKeys.setLocalMap);
            NodeUpdater.set(impl, keyHash, NodeKeys.setKeyHash);
            NodeUpdater.finishSetup(impl);
            NodeUpdater.set(impl, materialized, NodeKeys.setModifier);
            int actionBits = dirty & 0x1c00;
            // actionBits == 2048 means onAction was reported changed, and each remembered callback
            // capturing onAction is rebuilt only then or when its slot is empty.
            int invalidSelect = actionBits == 2048 ? 1 : 0;
            Object onSelect = impl.rememberedValue();
            if (invalidSelect != 0 || onSelect == empty) {
                // ReviewSheet receives this callback, which holds both onAction and the flag
                // state, in place of onAction itself.
                onSelect = new StateUpdatingLambda(onAction, showEmbeddedState, (byte) 1);
                impl.updateRememberedValue(onSelect);
            }
            // dirty & 0x7e forwards the cta and visible groups, which sit in the same slots in
            // both functions; onAction's bits are left out because a different callback is passed
            // down.
            ReviewSheet(cta, visible, (Function1) onSelect, impl, dirty & 0x7e);
            if (showEmbedded) {
                impl.startReplaceableGroup(-788742296);
                int invalidDismiss = actionBits == 2048 ? 1 : 0;
                Object dismissRemembered = impl.rememberedValue();
                if (invalidDismiss != 0 || dismissRemembered == empty) {
                    dismissRemembered = new CallbackLambda(onAction, (byte) 27);
                    impl.updateRememberedValue(dismissRemembered);
                }
                Function0 onDismiss = (Function0) dismissRemembered;
                int invalidResult = actionBits == 2048 ? 1 : 0;
                Object resultRemembered = impl.rememberedValue();
                if (invalidResult != 0 || resultRemembered == empty) {
                    resultRemembered = new ResultCallbackLambda(onAction, (byte) 18);
                    impl.updateRememberedValue(resultRemembered);
                }
                // dirty >> 6 & 0xe moves url's group from bits 7-9 into CollapsibleRow's slot 0,
                // so a changed url (256) becomes 4 and an unchanged one (128) becomes 2.
                CollapsibleRow(url, onDismiss, (Function1) resultRemembered, impl, dirty >> 6 & 0xe);
                impl.end(false);
            } else {
                // This empty group keeps the group layout consistent when showEmbedded flips.
                impl.startReplaceableGroup(-788552979);
                impl.end(false);
            }
            Modifier closeModifier = ModifierFactory.paddingAll(ModifierExtensions.applyStatusInsets(ColorTokens.INSTANCE), 8.0F);
            ImagePainter closeIcon = Analytics2.painterResource(R.drawable.ic_cross, impl, 0);
            String closeLabel = StringResources.stringResource(impl, R.string.close);
            // The non-short-circuit | runs impl.changed(showEmbedded) on every pass, so the slot
            // it reads is consumed even when onAction already changed.
            boolean invalidClose = actionBits == 2048 | impl.changed(showEmbedded);
            Object onClose = impl.rememberedValue();
            if (invalidClose || onClose == empty) {
                // The close callback captures the current showEmbedded value, which is why a
                // change in it also rebuilds the callback.
                onClose = new FlagInvoker(onAction, showEmbedded, (byte) 0);
                impl.updateRememberedValue(onClose);
            }
            SharedHelpers.renderCircularProgress(closeModifier, false, closeIcon, closeLabel, (Function0) onClose, impl, 512, 2);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ReviewPanelRestart(cta, visible, url, onAction, changed));
        }
    }

    public static final void RevealStarsAnimation(Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(432653953);
        if (impl.shouldExecute(changed & 1, changed != 0)) {
            // The animation fills the width inside 16 padding at a fixed aspect ratio, with the
            // raw animation scaled to fit the width.
            AnimationView.play(MiscUtils.aspectRatio(ModifierFactory.paddingSymmetric(BrushFactory.fillMaxWidth(ColorTokens.INSTANCE, 1.0F), 16.0F, 16.0F), 1.0517242F, false),
                    R.raw.mascot_reveal_stars, false, null, new Fit.FitWidth(null, 1, null), null, null, null, null, impl,
                    Fit.FitWidth.$stable << 21 | 6, 0, 8060);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntRestartLambda(changed, (byte) 4));
        }
    }

    public static final void CollapsibleRow(String url, Function0 onDismiss, Function1 onResult, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1984496440);
        int dirty;
        // Change bits are queried only for slots the caller left at 0; bits forwarded by
        // ReviewPanel, such as 4 for a changed url, are taken as given without a comparison.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onResult) ? 256 : 128;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            FillModifier fill = BrushFactory.fillElement;
            CompositionLocalKey colorsKey = ThemeLocals.colors;
            // The full-size box layers the theme background, the status and navigation bar insets
            // and the click blocker modifier, in that nesting order.
            Modifier boxModifier = ModifierExtensions.applyClickBlocker(ModifierExtensions.applyNavigationInsets(ModifierExtensions.applyStatusInsets(
                    Dimens.background(fill, ((AppColors) impl.consume(colorsKey)).background, ColorScheme2.rectangleShape))));
            LayoutPolicy measurePolicy = BoxLayouts.boxMeasurePolicy(AlignmentValues.topStart, false);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(impl, boxModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(NodeFactory.nodeConstructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, measurePolicy, NodeKeys.setMeasurePolicy);
            NodeUpdater.set(impl, localMap, NodeKeys.setLocalMap);
            NodeUpdater.set(impl, keyHash, NodeKeys.setKeyHash);
            NodeUpdater.finishSetup(impl);
            NodeUpdater.set(impl, materialized, NodeKeys.setModifier);
            Object remembered = impl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                // Starts true, so the progress indicator shows on first composition; the view
                // factory below is the only code here that receives this state.
                remembered = MiscUtils.mutableStateOf(Boolean.TRUE);
                impl.updateRememberedValue(remembered);
            }
            BooleanState loading = (MutableValueState) remembered;
            if (url != null) {
                impl.startReplaceableGroup(317236455);
                // The factory is rebuilt when url (4), onDismiss (32) or onResult (256) reads
                // changed, or when the slot is empty.
                int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | (((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0));
                Object factory = impl.rememberedValue();
                if (invalid != 0 || factory == empty) {
                    MultiCaseLambda created = new MultiCaseLambda(url, loading, onDismiss, onResult, (byte) 7);
                    impl.updateRememberedValue(created);
                    factory = created;
                }
                // A null url renders no embedded view, and the empty group below keeps the group
                // layout stable.
                EmbeddedView.render((Function1) factory, fill, null, impl, 48, 4);
                impl.end(false);
            } else {
                impl.startReplaceableGroup(318371396);
                impl.end(false);
            }
            // While loading is true, an accent-colored progress indicator is centered in the box.
            if ((Boolean) loading.getValue()) {
                impl.startReplaceableGroup(1118649387);
                BoxAlign alignment = AlignmentValues.center;
                ProgressArcKt.progressIndicator(BorderFactory.INSTANCE.border(ColorTokens.INSTANCE, alignment), ((AppColors) impl.consume(colorsKey)).accent, 0.0F, 0L, 0, 0.0F, impl, 0, 60);
                impl.end(false);
            } else {
                impl.startReplaceableGroup(318497380);
                impl.end(false);
            }
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new QuadArgLambda((byte) 12, changed, url, onDismiss, onResult));
        }
    }
}
