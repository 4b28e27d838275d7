/*
 * Packs many Compose-style content lambdas into one Function2 class. A byte kind picks the branch,
 * and three untyped slots hold the values that branch captured. invoke receives a composer and a
 * boxed int of changed bits. Most branches ignore those bits and forward the slots, cast to that
 * branch's types, to one named composable along with a value from ComposeUtils.changedFlags.
 * Branches 4, 16, 17 and 26 run their body inline instead: they skip the group when the changed
 * bits allow it, and they cache callbacks in the composer's remembered values, rebuilding them
 * only on first run or when an input changes. The slot order each constructor uses must match the
 * casts in the branch for that kind.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
   /**
    * Selects the invoke branch. Values 0 to 28 have their own cases, and any other value,
    * including negative bytes, falls to the default branch.
    */
   public final byte kind;
   /**
    * The three slots hold the captured arguments, and their types depend on kind. invoke casts
    * them without checks, so pairing a kind with the wrong slot contents fails with
    * ClassCastException when invoke runs.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Builds the kind 14 wrapper with stats in first, the modifier in second and onChange in third.
    * This matches case 14, which passes first, third and second to PageStatsView in that order.
    */
   public ComposeLambdaWrapper(PageStats stats, Function1 onChange, ListState modifier, int flags) {
      kind = 14;
      this.first = stats;
      this.third = onChange;
      this.second = modifier;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      byte kind = this.kind;
      // The composer returns this sentinel from rememberedValue when nothing is stored yet. The
      // inline branches compare against it by identity to create their callbacks on the first run.
      LayoutAnchor empty = ComposeSentinels.EMPTY;
      switch(kind) {
      case 0: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         ListComposables.ItemsList((List) first, (ItemsState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 1: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         // For kind 1 the slots are read as second, first, third. This matches the constructor
         // further down, which stores items in second and the modifier in first.
         ListComposables.ItemsHeader((ItemsState) second, (ListState) first, (Function0) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 2: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         ListComposables.SelectionRow((ListState) first, (SelectionState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 3: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         SubscriptionComposables.SubscriptionCard((SubscriptionDetails) first, (Function0) second, (Function0) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 4: {
         ListState modifier = (ListState) first;
         MutableSetState selection = (MutableSetState) second;
         ContentLambda content = (ContentLambda) third;
         zs2 composer = (zs2) composerObject;
         int changed = (Integer) changedObject;
         // When the low two bits equal 2, shouldRun is false and the body may be skipped. For
         // example, changed = 6 gives 6 & 3 = 2. Any other low pair forces the body to run. The
         // lowest bit is passed to shouldExecute separately.
         boolean shouldRun = (changed & 3) != 2;
         ComposeContext context = (ComposeContext) composer;
         if (context.shouldExecute(changed & 1, shouldRun)) {
            // The StateCallback wrapping selection is created only while the slot still holds the
            // empty sentinel, so later runs reuse that first instance.
            Object callback = context.rememberedValue();
            if (callback == empty) {
               callback = new StateCallback(selection, (byte) 0);
               context.updateRememberedValue(callback);
            }

            // The remembered callback is attached to the caller's modifier before the result is
            // materialized against the context.
            ListState combined = ComposeHelpers2.thenWith(modifier, (Function1) callback);
            LayoutPolicy policy = BoxLayout.policy(LayoutAnchor.START, true);
            int keyHash = Long.hashCode(context.compoundKeyHash);
            LocalValues locals = context.currentLocals();
            ListState materialized = MiscUtils.composeModifier(context, combined);
            NodeFactory.INSTANCE.getClass();
            // emits a layout node that hosts the content lambda
            context.startNode();
            // While inserting, a new LAYOUT node is created; otherwise the node already at this
            // position is reused. Either way, the updates below apply to the current node.
            if (context.inserting) {
               context.createNode(NodeConstructors.LAYOUT);
            } else {
               context.useNode();
            }

            // The node updates run in a fixed order: policy, locals and key hash, then commit,
            // then the materialized modifier. Content is invoked only after that, inside the node,
            // and endNode closes the node.
            FlowMapper.update(context, policy, NodeUpdates.policy);
            FlowMapper.update(context, locals, NodeUpdates.locals);
            FlowMapper.update(context, keyHash, NodeUpdates.keyHash);
            FlowMapper.commit(context);
            FlowMapper.update(context, materialized, NodeUpdates.modifier);
            content.invoke(context, Integer.valueOf(0));
            context.endNode(true);
         } else {
            // When execution is not needed, nothing in this branch runs and the composer moves
            // past the whole group.
            context.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 5: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         UiUtils2.ComposeLabelRow((ListState) first, (LabelState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 6: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         OptionComposables.OptionRow((ListState) first, (OptionState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 7: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         // ContentSection receives 385 through changedFlags rather than the value 1 that most
         // cases use.
         ContentComposables.ContentSection((ListState) first, (ContentState) second, (ContentLambda) third, composer, ComposeUtils.changedFlags(385));
         return Unit.INSTANCE;
      }
      case 8: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         DiscountCalculator.DiscountCard((ListState) first, (DiscountState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 9: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         GoalComposables.GoalCard((ListState) first, (GoalState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 10: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         // Here first holds the GoalBooks value and third holds the modifier, unlike most cases,
         // where the modifier sits in first.
         BookComposables.BookShelf((GoalBooks) first, (BookListState) second, (ListState) third, composer, ComposeUtils.changedFlags(449));
         return Unit.INSTANCE;
      }
      case 11: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         UiUtils2.ComposeHideToggle((ListState) first, (ToggleState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 12: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         NoticeComposables.NoticeCard((ListState) first, (NoticeState) second, (Function0) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 13: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         BookUtils.PageView((BookPage) first, (PageState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 14: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         // The slots are passed as first, third, second, following the kind 14 constructor rather
         // than positional order.
         StatsComposables.PageStatsView((PageStats) first, (Function1) third, (ListState) second, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 15: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         SpannableUtils.PlanHeaderView((PlanHeader) first, (Function0) second, (Function0) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 16: {
         RecapState recap = (RecapState) first;
         RecapData data = (RecapData) second;
         Function0 onClose = (Function0) third;
         zs2 composer = (zs2) composerObject;
         int changed = (Integer) changedObject;
         boolean shouldRun = (changed & 3) != 2;
         ComposeContext context = (ComposeContext) composer;
         if (context.shouldExecute(changed & 1, shouldRun)) {
            // A full-width modifier with fraction 1.0 is the base that the remembered callback and
            // the padding extend.
            ListState modifier = Sizing.fillWidth(BaseModifier.INSTANCE, 1.0F);
            boolean recapChanged = context.changed(recap);
            Object callback = context.rememberedValue();
            // The RecapLambda is rebuilt on the first run and whenever recap differs from the
            // value the composer last saw. Otherwise the cached instance is reused, so the
            // modifier chain keeps the same callback object.
            if (recapChanged || callback == empty) {
               callback = new RecapLambda(recap, (byte) 14);
               context.updateRememberedValue(callback);
            }

            ListState withAction = BookUtils.thenApply(modifier, (Function1) callback);
            // Padding goes on after the callback modifier: padSymmetric with 24 and 0, then
            // padEdges with 16 as its second value.
            ListState padded = FlowLauncher.padEdges(FlowLauncher.padSymmetric(withAction, 24.0F, 0.0F, 2), 0.0F, 16.0F, 0.0F, 0.0F, 13);
            UiUtils2.ComposeLearningPlanRecap(data, onClose, padded, context, 0);
         } else {
            context.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 17: {
         ThemeState screenState = (ThemeState) first;
         LearningPlanViewModel viewModel = (LearningPlanViewModel) second;
         FooterState footer = (FooterState) third;
         zs2 composer = (zs2) composerObject;
         int changed = (Integer) changedObject;
         boolean shouldRun = (changed & 3) != 2;
         ComposeContext context = (ComposeContext) composer;
         if (context.shouldExecute(changed & 1, shouldRun)) {
            // State and actions are read from their holders on every run, so a new actions object
            // leads to a new dispatcher below.
            LearningPlanState state = (LearningPlanState) screenState.getValue();
            LearningPlanActions actions = (LearningPlanActions) viewModel.actionHandler.getValue();
            boolean actionsChanged = context.changedInstance(actions);
            Object onAction = context.rememberedValue();
            // The onAction dispatcher bound to actions is recreated only when actions is a
            // different instance than last time or nothing is remembered yet.
            if (actionsChanged || onAction == empty) {
               ViewStateDispatcher dispatcher = new ViewStateDispatcher(1, actions, LearningPlanActions.class, "onAction", "onAction(Lfeature/learning_plan/Action$Tab;)V", 0, (byte) 2);
               context.updateRememberedValue(dispatcher);
               onAction = dispatcher;
            }

            AppHelpers.ScreenWithTabs(state, (Function1) (ActionFunction) onAction, context, 0);
            // A second remembered slot holds the footer callback, keyed on the view model instance
            // in the same way.
            boolean viewModelChanged = context.changedInstance(viewModel);
            Object onFooter = context.rememberedValue();
            if (viewModelChanged || onFooter == empty) {
               onFooter = new PlanLambda(viewModel, (byte) 28);
               context.updateRememberedValue(onFooter);
            }

            SpannableUtils.PlanFooter(footer, (Function0) onFooter, context, 0);
         } else {
            context.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 18: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         ComposeHelpersKt.LearningPlanCard((ListState) first, (CardState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 19: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         ComposeHelpersKt.PlanListSection((ListState) first, (PlanListState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 20: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         ComposeHelpersKt.MascotPanel((ListState) first, (String) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 21: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         // ComposeLearningPlanProgress receives 7 through changedFlags, as do GoalActions and the
         // default branch.
         UiUtils2.ComposeLearningPlanProgress((ListState) first, (ProgressState) second, (Function0) third, composer, ComposeUtils.changedFlags(7));
         return Unit.INSTANCE;
      }
      case 22: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         // GoalActions takes the flags and the composer before the three slot values.
         GoalComposables.GoalActions(ComposeUtils.changedFlags(7), composer, (ListState) first, (Function0) second, (Function0) third);
         return Unit.INSTANCE;
      }
      case 23: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         StatsComposables.HistoryRow((ListState) first, (HistoryState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 24: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         UiUtils2.ComposeRecommendationsSection((ListState) first, (RecommendationsState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 25: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         // For kind 25 the first two slots are strings and the third is the modifier.
         PaidTrialPlansKt.TrialPlanRow((String) first, (String) second, (ListState) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 26: {
         Activity activity = (HostActivity) first;
         OnboardingSheet sheet = (OnboardingSheet) second;
         ThemeState screenState = (ThemeState) third;
         zs2 composer = (zs2) composerObject;
         int changed = (Integer) changedObject;
         boolean shouldRun = (changed & 3) != 2;
         ComposeContext context = (ComposeContext) composer;
         if (context.shouldExecute(changed & 1, shouldRun)) {
            OnboardingState state = (OnboardingState) screenState.getValue();
            // The activity window's decor view is handed to the onboarding screen together with
            // the state and both callbacks.
            View decorView = activity.getWindow().getDecorView();
            OnboardingActions actions = (OnboardingActions) sheet.actions.getValue();
            boolean actionsChanged = context.changedInstance(actions);
            Object onAction = context.rememberedValue();
            if (actionsChanged || onAction == empty) {
               ViewStateDispatcher dispatcher = new ViewStateDispatcher(1, actions, OnboardingActions.class, "onAction", "onAction(Lfeature/product_onboarding/Action;)V", 0, (byte) 20);
               context.updateRememberedValue(dispatcher);
               onAction = dispatcher;
            }

            Function1 actionCallback = (Function1) (ActionFunction) onAction;
            // The hide callback is bound to the sheet and rebuilt when the sheet instance changes,
            // mirroring the onAction dispatcher above.
            boolean sheetChanged = context.changedInstance(sheet);
            Object onHide = context.rememberedValue();
            if (sheetChanged || onHide == empty) {
               ActionCallback2 hideCallback = new ActionCallback2(0, sheet, OnboardingSheet.class, "hide", "hide()V", 0, (byte) 15);
               context.updateRememberedValue(hideCallback);
               onHide = hideCallback;
            }

            OnboardingComposables.OnboardingScreen(state, decorView, actionCallback, (Function0) (ActionFunction) onHide, context, 8);
         } else {
            context.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 27: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         DiscountCalculator.DiscountBanner((ListState) first, (BannerState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 28: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         UiUtils.ReviewSection((ListState) first, (ReviewState) second, (Function1) third, composer, ComposeUtils.changedFlags(1));
         return Unit.INSTANCE;
      }
      default: {
         zs2 composer = (zs2) composerObject;
         ((Integer) changedObject).intValue();
         // Handles every kind not matched by an earlier case.
         ReviewCtaComposables.ReviewCta((ListState) first, (ReviewCtaState) second, (Function1) third, composer, ComposeUtils.changedFlags(7));
         return Unit.INSTANCE;
      }
      }
   }

   /**
    * Builds the kind 1 wrapper with items in second and the modifier in first, so case 1 can pass
    * them to ItemsHeader in that order.
    */
   public ComposeLambdaWrapper(ItemsState items, ListState modifier, Function0 onClick, int flags) {
      kind = 1;
      this.second = items;
      this.first = modifier;
      this.third = onClick;
   }

   /**
    * General constructor with the kind given first. Callers must place each value in the slot that
    * kind's branch casts it from.
    */
   public ComposeLambdaWrapper(byte kind, int flags, Object first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Same as the constructor above, except the kind comes last.
    */
   public ComposeLambdaWrapper(Object first, Object second, Object third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
