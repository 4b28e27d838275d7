/*
 * Each invoke call casts target to the type its kind case expects, does that case's single step,
 * and returns either a produced value or Unit.INSTANCE when the step is only a side effect. Both
 * fields are final, so one instance repeats the same action on every call. A kind paired with the
 * wrong target type fails with ClassCastException at the cast. Kinds 0 to 28 have their own cases,
 * and any other byte value, including negatives, reaches the default progress-ratio branch.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import feature.onboarding_journey.steps.additional_questions.DashedLineView;

import io.customer.messaginginapp.inbox.data.InboxApi;
import io.customer.messaginginapp.ui.InlineInAppMessageView;
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

// Runs one of several bundled actions on target; kind selects which one.
public final class DispatchingSupplier implements Function0 {

    public final byte kind;

    public final Object target;

    public DispatchingSupplier(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0 -> {
                return ((ValueFactory) target).create();
            }
            case 1 -> {
                ArgumentsHolder holder = (ArgumentsHolder) target;
                // A new Bundle is built on each call, and every key and value of the source's
                // string map is cast to String and copied in with putString.
                android.os.Bundle bundle = new android.os.Bundle();
                Iterator iterator = ((StringMapSource) holder.source).asStringMap().entrySet().iterator();
                while (iterator.hasNext()) {
                    java.util.Map.Entry next = (java.util.Map.Entry) iterator.next();
                    bundle.putString((String) next.getKey(), (String) next.getValue());
                }
                return bundle;
            }
            case 2 -> {
                LookaheadTracker tracker = (LookaheadTracker) target;
                LookaheadCallback onLookaheadCompleted = tracker.onLookaheadCompleted;
                // The tracker's stored lookahead result goes to the callback only when one is
                // registered; with no callback the case just returns Unit.
                if (onLookaheadCompleted != null) {
                    onLookaheadCompleted.invoke(tracker.lookaheadResult);
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                ((ConnectorService) target).close();
                return Unit.INSTANCE;
            }
            case 4 -> {
                // The list holds one current() value per state node, in the order the group's
                // states iterate, and is then passed to CollectionsKt.l0 for the returned value.
                ArrayList arrayList = new ArrayList();
                for (StateNode nextState : ((StateGroup) target).states) {
                    arrayList.add(nextState.current());
                }
                return CollectionsKt.l0(arrayList);
            }
            case 6 -> {
                return DerivedValue.compute((DerivedValue) target);
            }
            case 5 -> {
                return new OwnerCallback((CallbackOwner) target, (byte) 1);
            }
            case 7 -> {
                ArgsHolder args = (ArgsHolder) target;
                TaskState taskState = (TaskState) args.first;
                TaskRunner runner = (TaskRunner) args.second;
                TaskRequest request = (TaskRequest) args.third;
                // The started flag is set first, before the request is wrapped in a TaskDispatch
                // of kind 4 and submitted to the runner's executor.
                taskState.started = true;
                ((TaskExecutor) runner.executor).execute(new TaskDispatch(runner, request, (byte) 4));

                return Unit.INSTANCE;
            }
            case 9 -> {
                return ((LazyProvider) ((ProviderHolder) target).provider).get();
            }
            case 8 -> {
                ((RefreshTarget) target).refresh();
                return Unit.INSTANCE;
            }
            case 10 -> {
                oc5 freshInstance = (oc5) target;
                Context context = freshInstance.a;
                String str = freshInstance.b;
                SQLiteOpenHelper helper;
                // When b is null or d is false, b goes to the helper unchanged; only a non-null b
                // with d set becomes an absolute path under the context's no-backup files
                // directory. Write-ahead logging is then set from g.
                if (str == null || !freshInstance.d) {
                    helper = new nc5(context, freshInstance.b, new qb8((byte) 12), freshInstance.c, freshInstance.e);
                } else {
                    helper = new nc5(context, new File(context.getNoBackupFilesDir(), str).getAbsolutePath(), new qb8((byte) 12), freshInstance.c, freshInstance.e);
                }
                helper.setWriteAheadLoggingEnabled(freshInstance.g);
                return helper;
            }
            case 13 -> {
                return InboxApi.a((InboxApi) target);
            }
            case 11 -> {
                ((AuthViewModel) ((AuthFragment) target).authViewModel.getValue()).signInWith("GOOGLE");
                return Unit.INSTANCE;
            }
            case 12 -> {
                Http2Connection http2Connection = (Http2Connection) target;
                Settings settings = Http2Connection.V;
                try {
                    // An IOException from this call is not rethrown; it is passed to a with
                    // PROTOCOL_ERROR as both codes, and the case still returns Unit.
                    http2Connection.S.u(2, 0, false);
                } catch (IOException e) {
                    http2Connection.a(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                }
                return Unit.INSTANCE;
            }
            case 15 -> {
                return InlineInAppMessageView.b((InlineInAppMessageView) target);
            }
            case 14 -> {
                return TextFormatter.format(((FormatSource) target).value());
            }
            case 16 -> {
                return InlineInAppMessageViewController.g((InlineInAppMessageViewController) target);
            }
            case 17 -> {
                Object systemService = ((View) ((ViewRef) target).view).getContext().getSystemService("input_method");
                return (InputMethodManager) systemService;
            }
            case 18 -> {
                return ((DefaultValueSource) target).get();
            }
            case 19 -> {
                ConnectionState connectionState = ((AvailabilityCheck) target).state;
                // Returns false only while the connection state is active and not yet complete; an
                // inactive state, or an active one that is complete, yields true.
                return Boolean.valueOf(!(connectionState.isActive() && !connectionState.isComplete()));
            }
            case 20 -> {
                QuestionStepFragment stepFragment = (QuestionStepFragment) target;
                LazyViewHolder lazy = stepFragment.dashedLine;
                // Work happens only when d0 is non-null and, after w().b() runs, the state read
                // from d.i is not DESTROYED; then the container and dashed line become visible and
                // the line's animation restarts. Every path returns Unit.
                if (stepFragment.d0 != null) {
                    wb5 ui = stepFragment.w();
                    ui.b();

                    if (ui.d.i != LifecycleState.DESTROYED) {
                        ((ViewGroup) stepFragment.contentContainer.getValue()).setVisibility(View.VISIBLE);
                        ((DashedLineView) lazy.getValue()).setVisibility(View.VISIBLE);
                        DashedLineView.restartAnimation((DashedLineView) lazy.getValue());
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 21 -> {
                QuestionStepResultFragment resultFragment = (QuestionStepResultFragment) target;
                LazyViewHolder lazy = resultFragment.dashedLine;
                // Same guarded steps as kind 20, applied to the result fragment's own container
                // and dashed line.
                if (resultFragment.d0 != null) {
                    wb5 ui = resultFragment.w();
                    ui.b();
                    if (ui.d.i != LifecycleState.DESTROYED) {
                        ((ViewGroup) resultFragment.contentContainer.getValue()).setVisibility(View.VISIBLE);
                        ((DashedLineView) lazy.getValue()).setVisibility(View.VISIBLE);
                        DashedLineView.restartAnimation((DashedLineView) lazy.getValue());
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 22 -> {
                // Wraps a bound reference to the view model's onBookClicked in a
                // ClickListenerAdapter; a new adapter is built on each call.
                return new ClickListenerAdapter(new BoundFunctionCall(1, ((JourneyBooksFragment) target).getViewModel(), JourneyBookViewModel.class, "onBookClicked", "onBookClicked(Lproject/entity/BookSnippet;)Ljava/util/List;", 8, (byte) 1));
            }
            case 23 -> {
                JourneyFragment journeyFragment = (JourneyFragment) target;
                // The toast is only created, with the application context and the
                // double-press-to-exit message; nothing here shows it, so the caller must call
                // show.
                return Toast.makeText(journeyFragment.Y().getApplicationContext(), journeyFragment.t(com.miretra.books.R.string.journey_message_double_press_to_exit), Toast.LENGTH_SHORT);
            }
            case 25 -> {
                Number num;
                JourneyStepFragment stepFragment = (JourneyStepFragment) target;
                List steps = (List) JourneySteps.all.getValue();
                Bundle bundle = stepFragment.g;
                JourneyStep step = null;
                if (bundle == null) {
                    num = null;
                } else {
                    // A bundle without the key is treated like a missing bundle, so num is null in
                    // both cases; otherwise the stored int is boxed.
                    if (!bundle.containsKey("KEY_JOURNEY_STEP_DATA")) {
                        bundle = null;
                    }
                    num = bundle != null ? Integer.valueOf(bundle.getInt("KEY_JOURNEY_STEP_DATA")) : null;
                }

                // With no index, the message goes to ErrorHelper.throwIllegalArgumentMessage
                // instead of indexing; with index 2 the third entry of JourneySteps.all is
                // returned as a JourneyStep.
                if (num == null) {
                    ErrorHelper.throwIllegalArgumentMessage("Required value was null.");
                } else {
                    step = (JourneyStep) steps.get(num.intValue());
                }
                return step;
            }
            case 24 -> { return ((JourneyProgress) target).steps.size(); }
            case 27 -> {
                ((SummaryFragment) target).getViewModel().onAction(DismissAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 26 -> {
                SessionController controller = (SessionController) target;
                // The session is ended only while the closed flag reads false and a session is
                // present; a closed controller or null session leaves everything untouched.
                if (!((Boolean) controller.closed.getValue()).booleanValue()) {
                    SessionHandle session = controller.session;
                    if (session != null) {
                        session.end();
                    }
                }
                return Unit.INSTANCE;
            }
            case 28 -> {
                ((OfferViewModel) ((OfferFragment) target).offerViewModel.getValue()).onAction(DismissAction.INSTANCE);
                return Unit.INSTANCE;
            }
            // The cast makes this float division: current 3 and total 4 give 0.75, and total 0
            // gives Infinity or NaN rather than an exception.
            default -> {
                ProgressState progress = (ProgressState) target;
                return Float.valueOf((float) progress.current / progress.total);
            }
        }
    }
}
