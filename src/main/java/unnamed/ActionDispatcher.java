/*
 * Packs many unrelated zero-argument callbacks into one Function0. The kind byte, fixed at
 * construction, picks a branch of invoke, and that branch casts target to the type it expects, so
 * a kind paired with the wrong target fails with ClassCastException only when invoked. Some
 * branches act and return Unit.INSTANCE; others build and return a value such as an
 * SQLiteOpenHelper, a Toast, an InputMethodManager or a list of part descriptions.
 * MediaSessionCommandTask uses the same byte-switch pattern, running a controller's command
 * against the session reached through host.h.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import feature.onboarding_journey.steps.additional_questions.DashedLineView;

import io.customer.messaginginapp.inbox.data.InboxApi;
import io.customer.messaginginapp.ui.InlineInAppMessageView;
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class ActionDispatcher implements Function0 {
    public ActionDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Branch selector for invoke: 0 to 28 each have a case, and any other value, negatives
     * included, runs the default branch.
     */
    public final byte kind;
    /**
     * Receiver for the chosen branch; its runtime type must match the cast in that case.
     */
    public final Object target;

    /**
     * Reads both final fields once and returns whatever the selected branch yields, which is
     * Unit.INSTANCE for every side-effect-only case.
     */
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AIChatReply reply = (AIChatReply) target;
                ReplyCallback callback = reply.callback;
                // With no callback set this branch does nothing; the message is handed over only
                // when one exists.
                if (callback != null) {
                    callback.invoke(reply.message);
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((Closeable2) target).close();
                return Unit.INSTANCE;
            case 2: {
                // The list is presized to the array length and filled in array order, so an empty
                // parts array gives an empty list.
                Part[] parts = ((PartGroup) target).parts;
                ArrayList list = new ArrayList<>(parts.length);
                int length = parts.length;
                for (int index = 0; index < length; index++) {
                    list.add(parts[index].describe());
                }
                return CollectionsKt.i0(list);
            }
            case 3: {
                StreamSource source = (StreamSource) target;
                return new DrawableCallbackAdapter(source, (byte) 1);
            }
            case 4:
                return ComponentState.compute((ComponentState) target);
            case 5: {
                ObjectTriple triple = (ObjectTriple) target;
                CompletionFlag flag = (CompletionFlag) triple.first;
                TaskContext context = (TaskContext) triple.second;
                Task task = (Task) triple.third;
                // The flag is set before the task is handed to the executor, so it is already true
                // by the time the TaskRunnable is queued.
                flag.done = true;
                ((TaskExecutor) context.executor).execute(new TaskRunnable(context, task, (byte) 3));
                return Unit.INSTANCE;
            }
            case 6: {
                ((LazyComponent) target).ensureCreated();
                return Unit.INSTANCE;
            }
            case 7:
                return ((OptionSet) ((OptionHolder) target).options).values();
            case 8: {
                DatabaseConfig config = (DatabaseConfig) target;
                Context context = config.context;
                String name = config.name;
                SQLiteOpenHelper helper;
                // The no-backup directory is used only when a name exists and the config asks for
                // it; for example name "app.db" becomes an absolute path under
                // getNoBackupFilesDir(). A null name always goes through the else branch
                // unchanged.
                if (name != null && config.useNoBackupDirectory) {
                    File file = new File(context.getNoBackupFilesDir(), name);
                    helper = new DatabaseOpenHelper(context, file.getAbsolutePath(), new MediaSessionHelper((byte) 11), config.callback, config.allowDataLoss);
                } else {
                    helper = new DatabaseOpenHelper(context, config.name, new MediaSessionHelper((byte) 11), config.callback, config.allowDataLoss);
                }
                // The write-ahead logging choice is applied to the helper before it is returned,
                // so it is in place before the caller opens the database.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            }
            case 9: {
                Http2Connection connection = (Http2Connection) target;
                Settings settings = Http2Connection.W;
                try {
                    connection.T.u(2, 0, false);
                } catch (IOException e) {
                    // A failed write shuts the connection down as a protocol error.
                    ErrorCode code = ErrorCode.PROTOCOL_ERROR;
                    connection.a(code, code, e);
                }
                return Unit.INSTANCE;
            }
            case 10:
                return InboxApi.a((InboxApi) target);
            case 11:
                return Composables.wrap(((ScopeProvider) target).provide());
            case 12: {
                FormViewModel model = (FormViewModel) target;
                return new StateSubscriber(model.state, new ScopeReceiver(model.scope, model.stateWriter, (byte) 1));
            }
            case 13:
                return InlineInAppMessageView.b((InlineInAppMessageView) target);
            case 14:
                return InlineInAppMessageViewController.g((InlineInAppMessageViewController) target);
            case 15: {
                // A null service passes the cast and is returned as null; only a service of
                // another type makes the cast fail.
                Object systemService = ((View) ((MultiRoleWrapper) target).view).getContext().getSystemService("input_method");
                return (InputMethodManager) systemService;
            }
            case 16:
                return ((InstanceFactory) target).create();
            case 17: {
                PermissionState state = ((PermissionHolder) target).state;
                // Gives false only when the permission was requested and not granted; a permission
                // never requested, or one granted, gives true.
                return state.isRequested() && !state.isGranted() ? false : true;
            }
            case 18: {
                AdditionalQuestionsFragment fragment = (AdditionalQuestionsFragment) target;
                LazyValue pathDivider = fragment.pathDivider;
                // Runs only while the root view exists and the view lifecycle is not destroyed.
                // ensureInitialized comes before the state is read.
                if (fragment.rootView != null) {
                    ViewLifecycle lifecycle = fragment.getViewLifecycle();
                    lifecycle.ensureInitialized();
                    if (lifecycle.registry.currentState != LifecycleState.DESTROYED) {
                        ((ViewGroup) fragment.questionWrapper.getValue()).setVisibility(View.VISIBLE);
                        ((DashedLineView) pathDivider.getValue()).setVisibility(View.VISIBLE);
                        DashedLineView.a((DashedLineView) pathDivider.getValue());
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                AdditionalQuestionsFragment2 fragment = (AdditionalQuestionsFragment2) target;
                LazyValue pathDivider = fragment.pathDivider;
                // Same guard and steps as kind 18, applied to the second fragment type.
                if (fragment.rootView != null) {
                    ViewLifecycle lifecycle = fragment.getViewLifecycle();
                    lifecycle.ensureInitialized();
                    if (lifecycle.registry.currentState != LifecycleState.DESTROYED) {
                        ((ViewGroup) fragment.questionWrapper.getValue()).setVisibility(View.VISIBLE);
                        ((DashedLineView) pathDivider.getValue()).setVisibility(View.VISIBLE);
                        DashedLineView.a((DashedLineView) pathDivider.getValue());
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 20: {
                BooksSelectionFragment fragment = (BooksSelectionFragment) target;
                // The view model is looked up each time this kind runs, and its onBookClicked,
                // which takes a BookSnippet and returns a List, is wrapped as a method reference
                // inside the handler.
                return new BookClickHandler(new MethodReference(1, fragment.getViewModel(), JourneyBookViewModel.class, "onBookClicked",
                        "onBookClicked(Lproject/entity/BookSnippet;)Ljava/util/List;", 8, (byte) 1));
            }
            case 21: {
                BaseFragment fragment = (ExitToastFragment) target;
                // The Toast is built on the application context rather than the fragment's;
                // duration 0 is Toast.LENGTH_SHORT.
                return Toast.makeText(fragment.requireContext().getApplicationContext(),
                        fragment.getString(com.miretra.books.R.string.journey_message_double_press_to_exit), 0);
            }
            case 22:
                return ((JourneyUiState) target).steps.size();
            case 23: {
                BaseFragment fragment = (OnboardingJourneyStatementFragment) target;
                List steps = (List) JourneySteps.steps.getValue();
                BaseBundle arguments = fragment.arguments;
                JourneyStep step = null;
                Number index;
                // The step index comes from the fragment arguments; a missing bundle and a bundle
                // without the key both leave index null.
                if (arguments != null) {
                    if (!arguments.containsKey("KEY_JOURNEY_STEP_DATA")) {
                        arguments = null;
                    }
                    if (arguments != null) {
                        index = arguments.getInt("KEY_JOURNEY_STEP_DATA");
                    } else {
                        index = null;
                    }
                } else {
                    index = null;
                }
                // An index such as 2 selects the third step, and one outside the list throws from
                // List.get. A null index leads to CoroutineErrors.fail with the message.
                if (index != null) {
                    step = (JourneyStep) steps.get(index.intValue());
                } else {
                    CoroutineErrors.fail("Required value was null.");
                }
                return step;
            }
            case 24: {
                FormViewModel2 model = (FormViewModel2) target;
                // The pending action runs only while completed is false; a null action is skipped.
                if (!(Boolean) model.completed.getValue()) {
                    PendingAction action = model.pendingAction;
                    if (action != null) {
                        action.run();
                    }
                }
                return Unit.INSTANCE;
            }
            case 25:
                ((ScreenViewModel2) target).getViewModel().dispatch(Action.INSTANCE);
                return Unit.INSTANCE;
            // Same dispatch as kind 25, but the view model comes from the host's lazy holder.
            case 26:
                ((ScreenStateModel) ((ScreenHost) target).viewModel.getValue()).dispatch(Action.INSTANCE);
                return Unit.INSTANCE;
            case 27: {
                InputTarget inputTarget = (InputTarget) target;
                // Passing false creates a connection that does not treat the view as a full
                // editor.
                return new BaseInputConnection(inputTarget.view, false);
            }
            case 28: {
                LibraryViewModel libraryViewModel = ((LibraryScreen) target).getViewModel();
                BookListState books = libraryViewModel.books;
                CoroutineStateWriter stateWriter = libraryViewModel.stateWriter;
                // Only the first item counts, and an empty list does nothing. Its name goes into
                // the launched ActionRecord first and then into the ItemOpened event posted
                // through the same state writer.
                ItemWithValue first = (ItemWithValue) CollectionsKt.firstOrNull((List) books.items.getValue());
                if (first != null) {
                    String packName = first.name;
                    CoroutineHelper.launch(new ActionRecord(stateWriter, packName, (byte) 13), libraryViewModel.scope);
                    libraryViewModel.post(stateWriter, new ItemOpened(packName));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Nothing is posted while ssoCode is null.
                SsoLoginViewModel model = ((B2bSsoLoginFragment) target).getViewModel();
                String code = model.ssoCode;
                if (code != null) {
                    OnSsoAuth event = new OnSsoAuth(code);
                    model.post(model.stateWriter, event);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/**
 * The media session's commands for a controller (play, prepare, pause, stop, skips, seeks);
 * kind picks the command.
 */
final class MediaSessionCommandTask implements gf8 {
   /**
    * Command selector for a: 0 to 10 have cases, and any other value runs the default.
    */
   public final byte kind;
   public final hf8 host;

   public MediaSessionCommandTask(hf8 host, byte kind) {
      super();
      this.kind = kind;
      this.host = host;
   }

   /**
    * The marker argument is not stored; it only selects this overload, which fixes kind at 1.
    */
   public MediaSessionCommandTask(hf8 host, hsa marker) {
      super();
      this.kind = (byte)1;
      this.host = host;
   }

   /**
    * Each case reaches the session through host.h. Every case except 6 calls J() on it before
    * using its player t, while case 6 passes the controller straight to m.
    */
   @Override
   public final void a(td8 controller) {
      byte kind = this.kind;
      rc8 session;
      switch(kind) {
      case 0:
         session = this.host.h;
         session.J();
         haa player = session.t;
         if (wze.b0(player, session.p)) {
            wze.H(player);
         } else if (player != null) {
            if (player.P0(1)) {
               player.I();
            }
         }
         break;
      case 1:
         session = this.host.h;
         session.J();
         // The callback is read from session.e before F(controller) runs, and the getClass() call
         // throws NullPointerException if that callback is null.
         if (session.t.V0() != null) {
            cc8 callback = session.e;
            session.F(controller);
            callback.getClass();
            cm.N(new knc(-6));
         }
         break;
      case 2:
         session = this.host.h;
         session.J();
         session.t.Q();
         break;
      case 3:
         session = this.host.h;
         session.J();
         session.t.x();
         break;
      case 4:
         session = this.host.h;
         session.J();
         session.t.E0();
         break;
      case 5:
         session = this.host.h;
         session.J();
         session.t.G0();
         break;
      case 6:
         this.host.h.m(controller, true);
         break;
      case 7:
         session = this.host.h;
         session.J();
         session.t.a();
         break;
      case 8:
         session = this.host.h;
         session.J();
         session.t.stop();
         break;
      case 9:
         session = this.host.h;
         session.J();
         session.t.Z();
         break;
      case 10:
         session = this.host.h;
         session.J();
         session.t.F0();
         break;
      default:
         session = this.host.h;
         session.J();
         haa currentPlayer = session.t;
         String unusedValue = wze.a;
         // Same P0(1)-guarded I() call as kind 0 uses when wze.b0 is false, but with no wze.b0
         // check.
         if (currentPlayer != null) {
            if (currentPlayer.P0(1)) {
               currentPlayer.I();
            }
         }
      }

   }
}
