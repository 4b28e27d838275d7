/*
 * Picks the fragment that a one-byte screen kind stands for. createFragment switches on the byte:
 * most kinds build a bare fragment, kind 26 also sets the onboarding's starting action, and kind
 * 28 picks one paywall by walking the user stats and remote config in a fixed order. Lazy holders
 * from PaywallDependencies are read on each call, so the choice follows their current values.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import feature.collection.CollectionsFragment;
import feature.home.for_you.ForYouFragment;
import feature.home.library.LibraryFragment;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.JvmClassMappingKt;

import project.billing.entities.Subscription;

public final class MainRouterScreen implements ScreenArgs {
    /**
     * Kinds 0 to 28 each name a screen; since the byte is signed, a value such as -1 or 29 falls
     * to the default branch.
     */
    public final byte type;
    public MainRouterScreen(byte b) {
        this.type=b;
    }
    @Override
    public final Fragment createFragment(FragmentFactory request) {
        switch (type){
            case 0:
                return new AboutFragment();
            case 1:
                return new AccountFragment();
            case 2:
                return new AchievementsFragment();
            case 3:
                return new AuthFragment();
            case 4:
                return new BookFragment();
            case 5:
                return new CategoriesFragment();
            case 6:
                return new ChallengeFragment();
            case 7:
                return new CollectionsFragment();
            case 8:
                return new ForYouFragment();
            case 9:
                return new EmailConfirmFragment();
            case 10:
                return new InfographicsEmailCongratScreen();
            case 11:
                return new EmailInputFragment();
            case 12:
                return new EmailSentFragment();
            case 13:
                return new EmailVerifyFragment();
            case 14:
                return new GoalsFragment();
            case 15:
                return new HomeFragment();
            case 16:
                return new InsightsFragment();
            case 17:
                return new LibraryFragment();
            case 18:
                return new LanguageFragment();
            case 19:
                return new LoginEmailFragment();
            case 20:
                return new HomeFragment();
            case 21:
                return new MenuFragment();
            case 22:
                return new ShadowlessSettingsNotificationsFragment();
            case 23:
                return new OfferFragment();
            case 24:
                return new ManageSubscriptionFragment();
            case 25:
                return new ExitToastFragment();
            case 26:
            {
                // Unlike the other onboarding kinds, this one carries FlowOnboardingStart under
                // the "INITIAL_ACTION" key, in a new Bundle handed to mergeArguments together with
                // the fragment.
                FlowOnboardingWoFragment FlowOnboardingWoFragment = new FlowOnboardingWoFragment();
                Bundle bundle14 = new Bundle();
                FlowOnboardingStart initialAction = FlowOnboardingStart.INSTANCE;
                bundle14.putSerializable("INITIAL_ACTION", initialAction);
                SharedHelpers.mergeArguments(FlowOnboardingWoFragment, bundle14);
                return FlowOnboardingWoFragment;
            }
            case 27:
                return new PaymentFlowFragment();
            case 28: {
                LazyHolder lazy = PaywallDependencies.userStats;
                Fragment screen;
                // A true session state wins outright, and no remote config is read.
                if (((UserStatsManagerImpl) lazy.getValue()).sessionState.getValue()) {
                    screen = new SessionPaywallFragment();
                } else {
                    LazyHolder lazy2 = PaywallDependencies.remoteConfig;
                    RemoteConfigSource configSource = (RemoteConfigSource) lazy2.getValue();
                    ProductsState configResponse = (ProductsState) configSource.getConfig(JvmClassMappingKt.getKotlinClass(ProductsState.class));
                    // Only an ActiveProducts config leads to the two-plan landing, and only when
                    // both of its product ids resolve to a non-null list.
                    if (!(configResponse instanceof NoProductsConfig) && configResponse instanceof ActiveProducts) {
                        ActiveProducts activeProducts = (ActiveProducts) configResponse;
                        List<Subscription> subsPair = PaywallDependencies.products(
                                new OldProductId(activeProducts.getPrimaryProductId()),
                                new OldProductId(activeProducts.getSecondaryProductId()));
                        if (subsPair != null) {
                            // Returns at once with the plans attached, so the shared return at the
                            // end is not reached.
                            return LandingArgsReader.withPlans(new TwoPlanLandingFragment(), subsPair);
                        }
                    }
                    RemoteConfigSource configSource2 = (RemoteConfigSource) lazy2.getValue();
                    TrialOfferConfig trialOfferConfig = (TrialOfferConfig) configSource2.getConfig(JvmClassMappingKt.getKotlinClass(TrialOfferConfig.class));
                    // True whenever the trial offer can't be shown, so TrialOfferPaywallFragment
                    // needs three things at once: a TrialOfferConfigOn config, a resolvable
                    // product id and hasAccess() true.
                    if (trialOfferConfig instanceof TrialOfferConfigOff || !(trialOfferConfig instanceof TrialOfferConfigOn)
                            || PaywallDependencies.products(new OldProductId(((TrialOfferConfigOn) trialOfferConfig).productId)) == null
                            || !PaywallDependencies.subscriptions().hasAccess()) {
                        RemoteConfigSource configSource3 = (RemoteConfigSource) lazy2.getValue();
                        ProductStatus installmentConfig = (ProductStatus) configSource3.getConfig(JvmClassMappingKt.getKotlinClass(ProductStatus.class));
                        // Built the same way for the installment trial: an ActiveProduct config, a
                        // product that resolves and access are all needed, and a miss on any one
                        // of them goes on to the checks below.
                        if (installmentConfig instanceof InstallmentConfigOff || !(installmentConfig instanceof ActiveProduct)
                                || PaywallDependencies.products(new OldProductId(((ActiveProduct) installmentConfig).getPrimaryProductId())) == null
                                || !PaywallDependencies.subscriptions().hasAccess()) {
                            RemoteConfigSource configSource4 = (RemoteConfigSource) lazy2.getValue();
                            // The featured paywall needs its config enabled and access too, so a
                            // user without access passes to the locale and discount checks.
                            if (((FeaturedPaywallConfig) configSource4.getConfig(JvmClassMappingKt.getKotlinClass(FeaturedPaywallConfig.class))).enabled
                                    && PaywallDependencies.subscriptions().hasAccess()) {
                                screen = new FeaturedPaywallFragment();
                            } else {
                                LocaleProvider localeProvider = (LocaleProvider) PaywallDependencies.localeProvider.getValue();
                                Locale defaultLocale = AppLocales.defaultLocale;
                                // The locale match is checked before the discount state, so a
                                // matching locale gets the stacked-plans screen even when a
                                // discount is on.
                                if (localeProvider.matches(AppLocales.nonTrialStackedLocale)) {
                                    screen = new PaywallOnboardingNonTrialStackedPlansScreen();
                                } else if (((UserStatsManagerImpl) lazy.getValue()).discountState.getValue()) {
                                    // The discount branch shows the Pro variant only when
                                    // hasAccess() is true.
                                    screen = PaywallDependencies.subscriptions().hasAccess()
                                            ? new PaywallOnboardingDiscountedProFragment() : new PaywallOnboardingDiscountedFragment();
                                } else {
                                    RemoteConfigSource configSource5 = (RemoteConfigSource) lazy2.getValue();
                                    // Parses as (enabled && access) ? Compose : (access ? Pro :
                                    // plain). Example: compose enabled but no access gives
                                    // PaywallOnboardingFragment, while compose disabled with
                                    // access gives PaywallOnboardingProFragment.
                                    screen = ((ComposePaywallConfig) configSource5.getConfig(JvmClassMappingKt.getKotlinClass(ComposePaywallConfig.class))).enabled
                                            && PaywallDependencies.subscriptions().hasAccess() ? new ComposePaywallFragment()
                                            : PaywallDependencies.subscriptions().hasAccess() ? new PaywallOnboardingProFragment() : new PaywallOnboardingFragment();
                                }
                            }
                        } else {
                            screen = new InstallmentTrialOnboardingFragment();
                        }
                    } else {
                        screen = new TrialOfferPaywallFragment();
                    }
                }
                return screen;
            }
            // Any kind not matched above opens the splash screen.
            default:
                return new SplashFragment();
        }
    }
}
