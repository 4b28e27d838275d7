/*
 * View model for the delete-account screen, under the DELETE_ACCOUNT context: it holds the account
 * repository and analytics plus two fresh event holders, and reports a reset to analytics.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class DeleteAccountViewModel extends LifecycleAwareComponent {
   public final AccountRepository accountRepository;
   public final Analytics analytics;
   public final StateHolder3 sideEffects;
   public final EventChannel2 actions;

   public DeleteAccountViewModel(AccountRepository accountRepository, Analytics analytics) {
      super(HeadwayContext.DELETE_ACCOUNT, null);
      // Each getClass call throws NullPointerException at once if that dependency is null.
      accountRepository.getClass();
      analytics.getClass();
      this.accountRepository = accountRepository;
      this.analytics = analytics;
      this.sideEffects = new StateHolder3();
      this.actions = new EventChannel2();
   }

   @Override
   public final void onReset() {
      // Tracks a ContextEvent built from the current context with the fixed kind byte 17.
      ContextEvent event = new ContextEvent(this.getContext(), (byte) 17);
      this.analytics.track(event);
   }
}
