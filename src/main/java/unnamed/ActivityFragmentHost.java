/*
 * Adapts a FragmentHost to the owner interfaces that fragment code calls, so views, back presses,
 * activity results, saved state and view models are all reached through one object. The host
 * passed in is kept as the delegate and also as the activity and context. Each interface method
 * forwards straight to the host.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class ActivityFragmentHost extends FlowOps implements ViewFinder, OnBackPressedOwner, ActivityResultOwner, SavedStateOwner, ViewModelOwner {
   public final FragmentHost host;
   public final Activity activity;
   public final Context context;
   public final Handler handler;
   public final HostFragmentManager fragmentManager;

   public ActivityFragmentHost(FragmentHost host) {
      this.host = host;
      // new Handler() with no arguments binds to the calling thread's Looper, so the constructor
      // must run on a thread that has one, normally the main thread.
      Handler handler = new Handler();
      this.activity = host;
      this.context = host;
      this.handler = handler;
      this.fragmentManager = new HostFragmentManager();
   }

   @Override
   public final View findViewById(int id) {
      return this.host.findViewById(id);
   }

   @Override
   public final boolean hasWindow() {
      // Uses peekDecorView, which does not create the decor view. The result is true only if the
      // host already has a window whose decor view exists.
      Window window = this.host.getWindow();
      boolean hasDecorView;
      if (window != null && window.peekDecorView() != null) {
         hasDecorView = true;
      } else {
         hasDecorView = false;
      }

      return hasDecorView;
   }

   @Override
   public final void onAttachFragment(BaseFragment fragment) {
      this.host.onAttachFragment(fragment);
   }

   @Override
   public final ResultRegistry getActivityResultRegistry() {
      return this.host.getActivityResultRegistry();
   }

   @Override
   public final LifecycleCallbacks getLifecycle() {
      // Returns the host's mFragmentLifecycleRegistry field directly, not the result of the host's
      // own getLifecycle.
      return this.host.mFragmentLifecycleRegistry;
   }

   @Override
   public final BackPressedDispatcher getOnBackPressedDispatcher() {
      return this.host.getOnBackPressedDispatcher();
   }

   @Override
   public final StateRegistry getSavedStateRegistry() {
      return this.host.getSavedStateRegistry();
   }

   @Override
   public final ModelStore getViewModelStore() {
      return this.host.getViewModelStore();
   }
}
