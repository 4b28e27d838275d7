/*
 * Packs many unrelated one-argument lambda bodies into one Function1, and the kind byte fixed at
 * construction chooses which body invoke runs. The bodies include builder configuration, flag
 * setters, value extractors, an IOException test, a text-processing activity filter, a keyframe
 * animation spec and transition factories. Kinds 0, 1 and 21 create nested instances of this class
 * with kinds 3, 2 and 22 and pass them as option callbacks. Any kind outside 0 to 28 falls to the
 * default transition body.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskDispatcher2 implements Function1 {
    // Selects which lambda body invoke runs.
    public final byte kind;

    // Instances made this way always throw when invoked.
    public TaskDispatcher2(LambdaOwner owner) {
        this.kind = 7;
    }

    @Override
    public final Object invoke(Object input) {
        TypeBuilder typeBuilder;
        Presenter presenter;
        Context context;
        KeyframeTimeline timeline;
        PropertyReceiver receiver;
        StateHolder stateHolder;
        ValueHolder valueHolder;
        QuizUiState quizUiState;
        RecapUiState recapUiState;
        byte b = this.kind;
        switch (b) {
            case 0:
                typeBuilder = (TypeBuilder)input;
                typeBuilder.getClass();
                // Kinds 0 and 21 pass the same flags (false, true) and mask 251. They differ only
                // in the nested callback, kind 3 or 22, and both of those call setFlag(false).
                TypeBuilder.withTypeOptions$default(typeBuilder, false, true, new TaskDispatcher2((byte)3), 251);
                return Unit.INSTANCE;
            case 1:
                typeBuilder = (TypeBuilder)input;
                typeBuilder.getClass();
                // Unlike kind 0, the first flag is true, and the nested callback, kind 2, calls
                // setOption(false) instead of setFlag.
                TypeBuilder.withTypeOptions$default(typeBuilder, true, true, new TaskDispatcher2((byte)2), 249);
                return Unit.INSTANCE;
            case 2:
                presenter = (Presenter)input;
                presenter.getClass();
                presenter.setOption(false);
                return Unit.INSTANCE;
            case 3:
                presenter = (Presenter)input;
                presenter.getClass();
                presenter.setFlag(false);
                return Unit.INSTANCE;
            case 4:
                // True for IOException and its subclasses; a null input gives false because
                // instanceof fails on null.
                return ((Throwable)input) instanceof IOException;
            case 5:
                SerializerCompanion companion = (SerializerCompanion)input;
                companion.getClass();
                return companion.value;
            case 6:
                ((Long)input).getClass();
                return Unit.INSTANCE;
            case 7:
                throw CollectionsStringsKt.toException(input);
            case 8:
                ((View)input).getClass();
                return Unit.INSTANCE;
            case 9:
                ((View)input).getClass();
                return Unit.INSTANCE;
            case 10:
                ScrollTrackingView scrollTrackingView = (ScrollTrackingView)input;
                // The refresh is skipped for views that are not attached to a window.
                if (scrollTrackingView.isAttachedToWindow()) {
                    scrollTrackingView.refresh();
                }
                return Unit.INSTANCE;
            case 11:
                context = (Context)input;
                // Lists the activities that accept PROCESS_TEXT intents with type text/plain, then
                // filters them into a list presized to the full result count.
                List intentActivities = context.getPackageManager().queryIntentActivities((new Intent()).setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                ArrayList arrayList = new ArrayList(intentActivities.size());
                for (final Object item : intentActivities) {
                    ResolveInfo resolveInfo = (ResolveInfo)item;
                    // Entries from this app's own package are always kept. Another package's entry
                    // is kept only if its activity is exported and either needs no permission or
                    // needs one this context holds. Example: an exported activity of another app
                    // that is guarded by a permission not granted here is dropped.
                    if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        if (!resolveInfo.activityInfo.exported) {
                            continue;
                        }
                        final String string = resolveInfo.activityInfo.permission;
                        if (string != null && context.checkSelfPermission(string) != PackageManager.PERMISSION_GRANTED) {
                            continue;
                        }
                        arrayList.add(item);
                    } else {
                        arrayList.add(item);
                    }
                }

                return arrayList;

            case 12:
                timeline = (KeyframeTimeline)input;
                // A 6000 ms cycle made of four quarter turns: each step moves 90 degrees over 300
                // ms and then holds for 1200 ms. For example, 90 is reached at 300 and held to
                // 1500, then 180 is reached at 1800 and held to 3000, and 360 is reached at 4800
                // and held to the end. The easing is set only on the first keyframe.
                timeline.durationMillis = 6000;
                timeline.at(90.0f, 300).easing = Easings.DEFAULT;

                timeline.at(90.0f, 1500);

                timeline.at(180.0f, 1800);

                timeline.at(180.0f, 3000);

                timeline.at(270.0f, 3300);

                timeline.at(270.0f, 4500);

                timeline.at(360.0f, 4800);

                timeline.at(360.0f, 6000);

                return Unit.INSTANCE;
            case 13:
                receiver = (PropertyReceiver)input;
                ProgressBarRangeInfo progressBarRangeInfo = ProgressBarRangeInfo.DEFAULT;
                ContentSetting[] settings = ContentKeys.delegatedProperties;
                PropertyKey semanticsProperty = SemanticsKeys.progressBarRangeInfo;
                ContentSetting setting = ContentKeys.delegatedProperties[1];
                semanticsProperty.getClass();
                // Sets the progress-bar range property on the receiver to
                // ProgressBarRangeInfo.DEFAULT.
                receiver.set(semanticsProperty, progressBarRangeInfo);
                return Unit.INSTANCE;
            case 14:
                ((DrawScope)input).getClass();
                return Unit.INSTANCE;
            case 15:
                ((TransitionScope)input).getClass();
                // Kinds 15, 16, 18 and 27 and the default branch all build the enter and exit pair
                // from the same arguments, and each call returns a new AnimationState.
                return new AnimationState(Transitions.enterTransition(null, 3), Transitions.exitTransition(null, 3));
            case 16:
                ((TransitionScope)input).getClass();
                return new AnimationState(Transitions.enterTransition(null, 3), Transitions.exitTransition(null, 3));
            case 17:
                quizUiState = (QuizUiState)input;
                quizUiState.getClass();
                // Returns the runtime Kotlin class of the state, so different state subclasses
                // give different results. Kind 28 does the same for RecapUiState.
                return ReflectionFactory.getKotlinClass(quizUiState.getClass());
            case 18:
                ((TransitionScope)input).getClass();
                return new AnimationState(Transitions.enterTransition(null, 3), Transitions.exitTransition(null, 3));
            case 19:
                valueHolder = (ValueHolder)input;
                valueHolder.getClass();
                return valueHolder.value;
            case 20:
                receiver = (PropertyReceiver)input;
                receiver.getClass();
                ContentKeys.applyValue(receiver, 7);
                return Unit.INSTANCE;
            case 21:
                typeBuilder = (TypeBuilder)input;
                typeBuilder.getClass();
                TypeBuilder.withTypeOptions$default(typeBuilder, false, true, new TaskDispatcher2((byte)22), 251);
                return Unit.INSTANCE;
            case 22:
                presenter = (Presenter)input;
                presenter.getClass();
                presenter.setFlag(false);
                return Unit.INSTANCE;
            case 23:
                stateHolder = (StateHolder)input;
                stateHolder.getClass();
                return stateHolder.currentValue();
            case 24:
                Long value = (Long)input;
                // Unboxing throws on a null Long; otherwise the same boxed value is returned
                // unchanged.
                value.longValue();
                return value;
            case 25:
                ((DrawScope)input).getClass();
                return Unit.INSTANCE;
            case 26:
                Dispatcher dispatcher = (Dispatcher)input;
                dispatcher.getClass();
                return dispatcher.target;
            case 27:
                ((TransitionScope)input).getClass();
                return new AnimationState(Transitions.enterTransition(null, 3), Transitions.exitTransition(null, 3));
            case 28:
                recapUiState = (RecapUiState)input;
                recapUiState.getClass();
                return ReflectionFactory.getKotlinClass(recapUiState.getClass());
            default:
                ((TransitionScope)input).getClass();
                return new AnimationState(Transitions.enterTransition(null, 3), Transitions.exitTransition(null, 3));
        }
    }

    /**
     * Stores the kind that invoke switches on. There is no range check, so an unknown kind reaches
     * the default branch.
     */
    public TaskDispatcher2(byte kind) {
        this.kind = kind;
    }
}
