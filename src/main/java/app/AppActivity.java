/*
 * Hosts the app's screen: a fragment container under a loader overlay, with a splash
 * keep-on-screen condition. Lazily built values supply the scope, the component, the view model
 * and a launcher helper. onCreate installs the splash holder, runs the superclass creation,
 * subscribes to navigation and collects launcher data once. It then builds the views and starts
 * lifecycle-scoped collectors for the view model's events and loader state. The view model
 * receives intents from first creation and from onNewIntent, with a flag telling them apart.
 */
package app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.miretra.books.R;

import unnamed.ComponentInitializer;
import unnamed.ThemeUtils;
import unnamed.AppActivityInitializer;
import unnamed.StateSource;
import unnamed.EventChannel;
import androidx.lifecycle.Lifecycle;
import unnamed.ObservableData;
import unnamed.WindowHelper;
import org.koin.core.scope.Scope;
import kotlin.LazyThreadSafetyMode;
import unnamed.Api31KeyHolder;
import unnamed.AppCompatStateProvider;
import unnamed.ActivityCallback;
import unnamed.AppCompatContextListener;
import unnamed.CompatActivity;
import unnamed.KeyHolder;
import unnamed.Checks;
import unnamed.ScopeComponent;
import unnamed.ObserverAdapter;
import unnamed.LifecycleCollector;
import unnamed.ComponentHolder;
import unnamed.AppViewModel;
import unnamed.CoroutineUtils;
import unnamed.LazyHolder;
import unnamed.LazyValue;
import unnamed.LauncherHelper;
import unnamed.ScopeInitializer;
import unnamed.ActivityComponent;
import unnamed.ActivityBinder;
import unnamed.Component;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.CoroutineLauncher;
import unnamed.SplashCondition;
import unnamed.LazyKt;

public final class AppActivity
extends CompatActivity
implements ScopeComponent,
ComponentHolder {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Holds the Scope that getScope returns. The component lazy is built from that scope.
     */
    public final LazyHolder viewModelStore;
    public final LazyValue viewModel;
    public final LazyValue savedStateOwner;
    public final LazyValue launcherHelper;

    public AppActivity() {
        super(0);
        // These hooks are registered in the constructor, so they exist before any lifecycle
        // callback can need them.
        this.getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new AppCompatStateProvider(this));
        this.addOnContextAvailableListener(new AppCompatContextListener(this));
        this.viewModelStore = LazyKt.lazy(new ScopeInitializer(this, (byte) 2));
        // Mode NONE takes no lock, so this view model lazy must be read from a single thread.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppActivityInitializer(this, (byte) 1));
        new ActivityBinder(this, this);
        // Calling getScope here forces the scope during construction, so the component lazy
        // captures the scope value itself.
        Scope scope = this.getScope();
        // SYNCHRONIZED lazies lock on first access, so the component and the launcher helper are
        // each built once even when read from several threads.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.savedStateOwner = LazyKt.lazy(mode, new ComponentInitializer(scope, (byte) 0));
        this.launcherHelper = LazyKt.lazy(mode, new AppActivityInitializer(this, (byte) 0));
    }

    @Override
    public final Scope getScope() {
        return (Scope)this.viewModelStore.getValue();
    }

    @Override
    public final Component getComponent() {
        return (ActivityComponent)this.savedStateOwner.getValue();
    }

    /**
     * Runs the superclass creation and its scope check first, so the lifecycle and scope exist
     * before the activity subscribes as owner to the view model's navigation data.
     */
    public final void observeNavigation(Bundle bundle) {
        this.callSuperOnCreate(bundle);
        ObservableData observer = ((AppViewModel)this.viewModel.getValue()).navigation;
        ActivityCallback callback = new ActivityCallback(this, (byte) 6);
        observer.getClass();
        callback = new ActivityCallback(callback, (byte) 7);
        observer.observe(this, new ObserverAdapter(callback, (byte) 0));
        WindowHelper.setDecorFitsSystemWindows(this.getWindow(), false);
    }


    public final void callSuperOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null scope after creation is reported through Checks.error with a required-value
        // message.
        if (this.getScope() != null) {
            return;
        }
        Checks.error("Required value was null.");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        KeyHolder editEdgeToEdge;
        // API 31 or later gets the Api31KeyHolder variant, and older releases get the base
        // KeyHolder. install runs before the superclass onCreate inside observeNavigation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            editEdgeToEdge = new Api31KeyHolder(this);
        } else {
            editEdgeToEdge = new KeyHolder(this);
        }
        editEdgeToEdge.install();
        this.observeNavigation(bundle);
        LauncherHelper helper = (LauncherHelper)this.launcherHelper.getValue();
        helper.getClass();
        // Launcher data is collected only once.
        if (helper.started.compareAndSet(false, true)) {
            try {
                // If collection throws, the failure is swallowed and ready is still set to true,
                // so readiness never depends on collection succeeding.
                helper.collector.collectDataFromLauncherActivity(this);
            }
            catch (Throwable throwable) {
            }
            MutableStateFlow ready = helper.ready;
            Boolean value = Boolean.TRUE;
            ready.getClass();
            ready.setValue(value);
        }
        // Inflated with no parent, so the layout root's own layout params are dropped. It is added
        // below with match-parent params instead.
        View inflated = LayoutInflater.from(this).inflate(R.layout.view_app_loader_overlay, null);
        inflated.getClass();
        FrameLayout overlay = (FrameLayout)inflated;
        FrameLayout frameLayout = new FrameLayout(this);
        FragmentContainerView fragmentContainerView = new FragmentContainerView(this);
        fragmentContainerView.setId(R.id.fcv_app);
        fragmentContainerView.setBackgroundColor(ThemeUtils.resolveColor(fragmentContainerView, R.attr.colorBackground));
        // Order matters here: the container is added first and the overlay second, so the overlay
        // draws above the fragments until the loader state changes it.
        frameLayout.addView(fragmentContainerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.setContentView(frameLayout);
        // The keep-on-screen condition is set only after the content view exists, and it is given
        // this activity.
        editEdgeToEdge.setKeepOnScreenCondition(new SplashCondition(this, (byte) 0));
        WindowHelper.setDecorFitsSystemWindows(this.getWindow(), false);
        LazyValue viewModelLazy = this.viewModel;
        // A recreated activity has a non-null bundle and skips this step, so the launch intent is
        // handled only on a fresh start.
        if (bundle == null) {
            AppViewModel appViewModel = (AppViewModel)viewModelLazy.getValue();
            Intent intent = this.getIntent();
            intent.getClass();
            appViewModel.handleIntent(intent, true);
        }
        EventChannel events = ((AppViewModel)viewModelLazy.getValue()).events;
        Lifecycle.State destroyed = Lifecycle.State.DESTROYED;
        // Both collectors run in the lifecycle scope and end with it. Events are delivered to this
        // activity, and the loader state goes to the overlay.
        CoroutineLauncher.launch(CoroutineUtils.lifecycleScope(this.getLifecycle()), null, null, new LifecycleCollector(this, events, null, this), 3);
        StateSource loaderState = ((AppViewModel)viewModelLazy.getValue()).loader.state;
        CoroutineLauncher.launch(CoroutineUtils.lifecycleScope(this.getLifecycle()), null, null, new LifecycleCollector(this, loaderState, null, overlay), 3);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // getClass throws NullPointerException on a null intent, which rejects it before the
        // superclass sees it.
        intent.getClass();
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for later reads. handleIntent receives false here,
        // where first creation passes true.
        this.setIntent(intent);
        ((AppViewModel)this.viewModel.getValue()).handleIntent(intent, false);
    }
}
