/*
 * Maps navigation events to screen commands on an EffectSink. transformPair tests the event
 * against a long chain of instanceof checks; the first match builds the target screen, sends it
 * through one output call and returns null to mark the event consumed, while an event matching no
 * check is returned unchanged. Paywall screens come from the static helpers commandWithScreen and
 * wrapCommand, which fall back to the COMMON analytics context when none is given. Legal and
 * support links read their URLs from a lazily resolved UrlConfig and add the current locale; the
 * terms, privacy and subscription-terms links also send a tracking event first.
 */
package unnamed;

import kotlin.Unit;

import project.analytics.events.HeadwayContext;

public final class EventRouter extends Logger4 {
    /**
     * Receives the navigation commands; each matched event leads to one call on it, except the
     * unmatched-ordinal cases, which make none.
     */
    public final EffectSink output;
    /**
     * Read only in the LockedContentOpened branch, where it is cast to AccessProvider; an object
     * of another type makes that cast throw ClassCastException.
     */
    public final Handler2 settings;
    /**
     * Receives a TrackedEvent before the terms, privacy and subscription-terms pages are opened.
     */
    public final Analytics tracker;
    public final LocaleProvider localeProvider;
    /**
     * Resolved only when a link branch first calls getValue, where the value is cast to UrlConfig;
     * until then the config is not read.
     */
    public final LazyValue strings;

    public EventRouter(EffectSink output, Handler2 settings, Analytics tracker, LocaleProvider localeProvider, ConfigProvider configProvider) {
        super();
        // getClass on each argument throws NullPointerException for a null argument, so a router
        // is never built with a missing dependency.
        output.getClass();
        settings.getClass();
        tracker.getClass();
        localeProvider.getClass();
        configProvider.getClass();
        this.output = output;
        this.settings = settings;
        this.tracker = tracker;
        this.localeProvider = localeProvider;
        this.strings = LazyFactory.lazy(new q20(configProvider, (byte) 0));
    }

    // Bit 0 of mask drops the screen id.
    public static PaywallScreen commandWithScreen(AnalyticsContext context, Integer screenId, int mask) {
        // Callers pass mask 2 to keep the id (2 & 1 is 0) and mask 3 to drop it (3 & 1 is 1).
        Integer resolvedId = (mask & 1) != 0 ? null : screenId;
        OfferTrigger trigger = new OfferTrigger(resolvedId);
        // The result always carries a non-null context, COMMON when none was supplied, and true as
        // its third argument.
        return new PaywallScreen(trigger, context == null ? HeadwayContext.COMMON : context, true);
    }

    public static PaywallScreen wrapCommand(EventRouter router, AnalyticsContext context, PaywallTrigger trigger) {
        // The router is only null-checked; the result depends on the context and trigger alone.
        router.getClass();
        return new PaywallScreen(trigger, context == null ? HeadwayContext.COMMON : context, true);
    }

    @Override
    public final ModuleProvider transformPair(AnalyticsContext context, ModuleProvider event) {
        // Same reference as context, used later when OfferClicked resolves its context.
        AnalyticsContext originalContext = context;
        // Offer id used by SpecialOfferRequested and ExitOfferRequested.
        Integer defaultOfferId = 15891;
        // A null event throws NullPointerException before any test runs.
        event.getClass();
        boolean isAccountClicked = event instanceof AccountClicked;
        EffectSink output = this.output;
        // The screen depends on the account: no account opens sign-in args that carry the sign-up
        // flag, an anonymous account opens SimpleScreen 26, and any other account opens the
        // default auth screen.
        if (isAccountClicked) {
            AccountClicked accountClicked = (AccountClicked) event;
            UserAccount account = accountClicked.account;
            Screen screen;
            if (account == null) {
                boolean signUp = accountClicked.isSignUp;
                SignInArgs args = new SignInArgs(signUp);
                screen = new ArgsScreen(args, (byte) 2);
            } else if (account.isAnonymous()) {
                screen = new SimpleScreen((byte) 26);
            } else {
                DefaultAuthTarget target = DefaultAuthTarget.INSTANCE;
                screen = new AuthScreen(target, (byte) 0);
            }
            output.newRootScreen(screen);
            Unit.INSTANCE.getClass();
            return null;
        }
        boolean isProfileTabClicked = event instanceof ProfileTabClicked;
        // Plan used by PlanSelected for index 0.
        int defaultPlan = 3;
        if (isProfileTabClicked) {
            // With openSection the root becomes a decorated section screen; otherwise it is a
            // plain home screen.
            if (((ProfileTabClicked) event).openSection) {
                output.newRootScreen(Logger4.decorateIfPresent(context, new SectionScreen(3, false)));
                Unit.INSTANCE.getClass();
                return null;
            }
            output.newRootScreen(new HomeScreen(null));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ShareRequested || event instanceof InviteRequested) {
            // Share and invite events are passed to AuthScreen unchanged, as the screen's payload.
            output.newRootChain(new AuthScreen(event, (byte) 1));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof HomeRequested) {
            output.newRootScreen(new HomeScreen(null));
            Unit.INSTANCE.getClass();
            return null;
        }
        boolean isDiscoverRequested = event instanceof DiscoverRequested;
        // Shared by DiscoverRequested and AccountHomeRequested, both of which root at a home
        // screen on this destination.
        DiscoverDestination discover = DiscoverDestination.INSTANCE;
        if (isDiscoverRequested) {
            output.newRootScreen(new HomeScreen(discover));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof TabSelected) {
            // Ordinal 0 maps to TabDestination(3), 1 to repetition, 2 to insights, 3 to streak and
            // 4 to goals; any other ordinal calls noBranchMatched and returns null without
            // navigating.
            int ordinal = ((TabSelected) event).tab().ordinal();
            ModuleProvider tab;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                Assertions.noBranchMatched();
                                return null;
                            }
                            tab = new GoalsDestination();
                        } else {
                            tab = new StreakDestination();
                        }
                    } else {
                        tab = new InsightsDestination();
                    }
                } else {
                    tab = new RepetitionDestination();
                }
            } else {
                tab = new TabDestination(3);
            }
            output.newRootScreen(new HomeScreen(tab));
            Unit.INSTANCE.getClass();
            return null;
        }
        // Library, category, topic and challenge events go through newRootChain, while book,
        // summary, collection and saved events go through newRootScreen.
        if (event instanceof LibraryRequested) {
            LibraryDestination library = LibraryDestination.INSTANCE;
            output.newRootChain(new HomeScreen(library));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof BookRequested) {
            String bookId = ((BookRequested) event).bookId();
            // The id from the event becomes the destination's first argument, with null as the
            // second; summary does the same below.
            BookDestination destination = new BookDestination(bookId, null);
            output.newRootScreen(new HomeScreen(destination));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof SummaryRequested) {
            String summaryId = ((SummaryRequested) event).summaryId();
            SummaryDestination destination = new SummaryDestination(summaryId, null);
            output.newRootScreen(new HomeScreen(destination));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof CollectionRequested) {
            String collectionId = ((CollectionRequested) event).collectionId();
            CollectionDestination destination = new CollectionDestination(collectionId);
            output.newRootScreen(new HomeScreen(destination));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof SavedRequested) {
            SavedDestination saved = SavedDestination.INSTANCE;
            output.newRootScreen(new HomeScreen(saved));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof CategoryRequested) {
            String categoryId = ((CategoryRequested) event).categoryId();
            CategoryDestination destination = new CategoryDestination(categoryId);
            output.newRootChain(new HomeScreen(destination));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof TopicRequested) {
            String topicId = ((TopicRequested) event).topicId();
            TopicDestination destination = new TopicDestination(topicId);
            output.newRootChain(new HomeScreen(destination));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ChallengeRequested) {
            ChallengeRequested challengeRequested = (ChallengeRequested) event;
            String challengeId = challengeRequested.challengeId();
            ChallengeOrigin origin = challengeRequested.origin();
            // Both the id and the origin from the event go into the destination.
            ChallengeDestination destination = new ChallengeDestination(challengeId, origin);
            output.newRootChain(new HomeScreen(destination));
            Unit.INSTANCE.getClass();
            return null;
        }
        // The paywall branches from here to LimitPaywallRequested all root at a TabDestination(2)
        // home and chain a paywall screen after it, differing only in the trigger.
        if (event instanceof DeepLinkPaywallRequested) {
            TabDestination destination = new TabDestination(2);
            // The trigger records "deep_link" as its source string.
            output.newRootChain(new HomeScreen(destination), wrapCommand(this, context, new SourceTrigger("deep_link")));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ManualPaywallRequested) {
            TabDestination destination = new TabDestination(2);
            output.newRootChain(new HomeScreen(destination), wrapCommand(this, context, new ManualTrigger()));
            Unit.INSTANCE.getClass();
            return null;
        }
        boolean isUpgradeRequested = event instanceof UpgradeRequested;
        // Reused by UpgradeRequested, UpgradeBannerClicked, FreeTrialRequested and
        // HomeUpgradeClicked, so all four open a paywall with the same trigger instance.
        UpgradeTrigger upgradeTrigger = UpgradeTrigger.INSTANCE;
        if (isUpgradeRequested) {
            TabDestination destination = new TabDestination(2);
            output.newRootChain(new HomeScreen(destination), wrapCommand(this, context, upgradeTrigger));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof BannerPaywallRequested) {
            TabDestination destination = new TabDestination(2);
            output.newRootChain(new HomeScreen(destination), wrapCommand(this, context, BannerTrigger.INSTANCE));
            Unit.INSTANCE.getClass();
            return null;
        }
        boolean isOfferRequested = event instanceof OfferRequested;
        // Default for OfferRequested and for ordinal 0 of OfferBannerClicked and OfferClicked;
        // those two branches change it to 51892 for ordinal 1, which cannot reach later branches
        // because each branch returns.
        int offerId = 87125;
        if (isOfferRequested) {
            TabDestination destination = new TabDestination(2);
            // Mask 2 keeps the id, so this paywall carries 87125.
            output.newRootChain(new HomeScreen(destination), commandWithScreen(context, 87125, 2));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof PromoPaywallRequested) {
            TabDestination destination = new TabDestination(2);
            // The two promo branches differ only in the value given to PromoTrigger: 0 here and 1
            // below.
            output.newRootChain(new HomeScreen(destination), wrapCommand(this, context, new PromoTrigger(0)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof SecondPromoPaywallRequested) {
            TabDestination destination = new TabDestination(2);
            output.newRootChain(new HomeScreen(destination), wrapCommand(this, context, new PromoTrigger(1)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof LimitPaywallRequested) {
            TabDestination destination = new TabDestination(2);
            output.newRootChain(new HomeScreen(destination), wrapCommand(this, context, LimitTrigger.INSTANCE));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof OnboardingFinished) {
            // Onboarding completion uses the two-flag TabDestination constructor and chains no
            // paywall.
            TabDestination destination = new TabDestination(false, true);
            output.newRootChain(new HomeScreen(destination));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof GiftDeepLinkRequested) {
            TabDestination destination = new TabDestination(2);
            // The gift screen records "deep_link" as its source and is decorated with the context
            // before being chained after home.
            output.newRootChain(new HomeScreen(destination), Logger4.decorateIfPresent(context, new SourcedScreen("deep_link", (byte) 1)));
            Unit.INSTANCE.getClass();
            return null;
        }
        boolean isLockedContentOpened = event instanceof LockedContentOpened;
        // Reused by LockedContentOpened, SafeSpacePaywallRequested and ChatPaywallRequested.
        LockedContentTrigger lockedTrigger = LockedContentTrigger.INSTANCE;
        if (isLockedContentOpened) {
            // Inactive access with an offer available gives home plus decorated SimpleScreen 14;
            // inactive access without one gives home plus a locked-content paywall; active access
            // only sets home as root.
            if (!((AccessProvider) this.settings).access().isActive()) {
                if (((LockedContentOpened) event).offerAvailable()) {
                    output.newRootChain(new HomeScreen(null), Logger4.decorateIfPresent(context, new SimpleScreen((byte) 14)));
                    Unit.INSTANCE.getClass();
                    return null;
                }
                output.newRootChain(new HomeScreen(null), wrapCommand(this, context, lockedTrigger));
                Unit.INSTANCE.getClass();
                return null;
            }
            output.newRootScreen(new HomeScreen(null));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof SafeSpaceRequested) {
            ChatMode mode = ChatMode.TUTOR;
            // The chat screen is pushed with the source "safe_space" instead of replacing the
            // root.
            output.navigateTo(Logger4.decorateIfPresent(context, new ChatScreen(10, "safe_space", null, null)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof SafeSpacePaywallRequested) {
            // The paywall replaces the current screen rather than being stacked on top.
            output.replaceScreen(wrapCommand(this, context, lockedTrigger));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ChatPaywallRequested) {
            output.newRootChain(new HomeScreen(null), wrapCommand(this, context, lockedTrigger));
            Unit.INSTANCE.getClass();
            return null;
        }
        // Plain close events here and below only call goBack and build no screen.
        if (event instanceof ChatClosed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ChatLinkClicked) {
            String url = ((ChatLinkClicked) event).url();
            output.navigateTo(new WebScreen(url, true));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof OfferBannerClicked) {
            // Ordinal 0 keeps offerId 87125, ordinal 1 switches it to 51892, and any other ordinal
            // calls noBranchMatched and returns null; mask 2 keeps whichever id was chosen.
            int ordinal = ((OfferBannerClicked) event).kind().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Assertions.noBranchMatched();
                    return null;
                }
                offerId = 51892;
            }
            output.navigateTo(commandWithScreen(context, offerId, 2));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof SettingsPaywallRequested) {
            TabDestination destination = new TabDestination(2);
            output.newRootChain(new HomeScreen(destination), wrapCommand(this, context, new SettingsTrigger()));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof StartupPaywallRequested) {
            // The paywall already carries the context and is then decorated with the same context.
            output.navigateTo(Logger4.decorateIfPresent(context, wrapCommand(this, context, StartupTrigger.INSTANCE)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof SourcePaywallRequested) {
            String source = ((SourcePaywallRequested) event).source();
            // The source string from the event is passed through to the trigger unchanged.
            output.navigateTo(wrapCommand(this, context, new SourceTrigger(source)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof UpgradeBannerClicked) {
            output.navigateTo(wrapCommand(this, context, upgradeTrigger));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof SpecialOfferRequested) {
            output.navigateTo(commandWithScreen(context, defaultOfferId, 2));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof FeedbackClosed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof FeedbackSubmitted) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ReminderClosed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof PlanClosed || event instanceof PlanSkipped || event instanceof PurchaseClosed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        // Purchase cancellation and closing the args screen both go back.
        if (event instanceof PurchaseCancelled || event instanceof ArgsScreenClosed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof PurchaseLinkClicked) {
            String url = ((PurchaseLinkClicked) event).url();
            output.navigateTo(new WebScreen(url, true));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof PaywallDismissed) {
            output.navigateTo(Logger4.decorateIfPresent(context, new SimpleScreen((byte) 2)));
            Unit.INSTANCE.getClass();
            return null;
        }
        // Auth completion or skipping resets the root to a plain home screen.
        if (event instanceof AuthCompleted || event instanceof AuthSkipped) {
            output.newRootScreen(new HomeScreen(null));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof AuthHelpRequested) {
            output.navigateTo(Logger4.decorateIfPresent(context, new SimpleScreen((byte) 6)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ConsentDetailsRequested) {
            output.navigateTo(Logger4.decorateIfPresent(context, new SimpleScreen((byte) 19)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ConsentClosed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ConsentCompleted) {
            output.newRootScreen(new HomeScreen(null));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ProgressDetailsRequested) {
            output.navigateTo(Logger4.decorateIfPresent(context, new ProgressScreen((byte) 2)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ProgressClosed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ProgressCompleted) {
            output.newRootScreen(new HomeScreen(null));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ProgressDismissed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof RatingClosed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof RatingDismissed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof AuthFinished || event instanceof GoalsCompleted) {
            output.newRootScreen(new HomeScreen(null));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof GoalsDetailRequested) {
            String detailId = ((GoalsDetailRequested) event).id();
            // Goals and login details both open a DetailScreen with the event's id, but with
            // different type bytes (4 here, 3 for login), and only the login one is decorated.
            output.navigateTo(new DetailScreen(detailId, (byte) 4));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof LoginClosed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof LoginDetailRequested) {
            String detailId = ((LoginDetailRequested) event).id();
            output.navigateTo(Logger4.decorateIfPresent(context, new DetailScreen(detailId, (byte) 3)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof LoginCompleted) {
            output.newRootScreen(new HomeScreen(null));
            Unit.INSTANCE.getClass();
            return null;
        }
        // These five support events all open decorated SimpleScreen 18.
        if (event instanceof AccountSupportRequested || event instanceof AuthSupportRequested || event instanceof GoalsSupportRequested
                || event instanceof AuthRecoveryRequested || event instanceof AuthContactRequested) {
            output.navigateTo(Logger4.decorateIfPresent(context, new SimpleScreen((byte) 18)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ArticleClosed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ArticleLinkClicked) {
            String url = ((ArticleLinkClicked) event).url();
            // Article links use the one-argument WebScreen constructor, while chat, purchase and
            // subscription links pass true as a second argument.
            output.navigateTo(new WebScreen(url));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ArticleCompleted) {
            TabDestination destination = new TabDestination(2);
            output.newRootScreen(new HomeScreen(destination));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof AccountSettingsRequested) {
            // Account and home settings both open SimpleScreen 21 without decoration.
            output.navigateTo(new SimpleScreen((byte) 21));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof HomeSettingsRequested) {
            output.navigateTo(new SimpleScreen((byte) 21));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof GiftClosed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof GiftReplaced) {
            String source = ((GiftReplaced) event).source();
            // The gift screen replaces the current screen and uses type byte 0, whereas the other
            // gift screens here use 1.
            output.replaceScreen(new SourcedScreen(source, (byte) 0));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof GiftDismissed) {
            output.goBack();
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof RestoreOfferRequested) {
            // Mask 3 drops the id, which is already null here, so the trigger carries no id.
            output.navigateTo(Logger4.decorateIfPresent(context, commandWithScreen(context, null, 3)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ExitOfferRequested) {
            // The result of commandWithScreen is decorated with the same context it already
            // carries.
            output.navigateTo(Logger4.decorateIfPresent(context, commandWithScreen(context, defaultOfferId, 2)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof AccountHomeRequested) {
            output.newRootScreen(new HomeScreen(discover));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof SubscriptionLoginRequested) {
            // Each such branch creates a new PurchaseAuthTarget, while account clicks reuse the
            // DefaultAuthTarget singleton.
            PurchaseAuthTarget target = new PurchaseAuthTarget();
            output.newRootScreen(new AuthScreen(target, (byte) 0));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof PlanSelected) {
            int index = ((PlanSelected) event).index();
            // Index 0 maps to plan 3, 1 to 4, 2 to 5, 3 to 6, and any other index, negatives
            // included, to 7; for example index 2 yields PlanTrigger(5).
            int plan = index != 0 ? index != 1 ? index != 2 ? index != 3 ? 7 : 6 : 5 : 4 : defaultPlan;
            output.navigateTo(Logger4.decorateIfPresent(context, wrapCommand(this, context, new PlanTrigger(plan))));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof StoreLoginRequested || event instanceof StoreRestoreRequested || event instanceof CartLoginRequested) {
            PurchaseAuthTarget target = new PurchaseAuthTarget();
            output.newRootScreen(new AuthScreen(target, (byte) 0));
            Unit.INSTANCE.getClass();
            return null;
        }
        boolean isAuthTermsClicked = event instanceof AuthTermsClicked;
        // Cached in locals for the link branches that follow.
        LazyValue strings = this.strings;
        Analytics tracker = this.tracker;
        LocaleProvider localeProvider = this.localeProvider;
        // Eight terms-click events share this path: track code 15, then open the terms URL with
        // the current locale added.
        if (isAuthTermsClicked || event instanceof ConsentTermsClicked || event instanceof SubscriptionTermsClicked || event instanceof StoreTermsClicked
                || event instanceof SignInTermsClicked || event instanceof SignUpTermsClicked
                || event instanceof GoalsTermsClicked || event instanceof PurchaseTermsClicked) {
            tracker.track(new TrackedEvent(context, (byte) 15, false, false));
            // The first getValue on strings resolves the lazy config; later link clicks reuse it.
            String url = CommonUtils.addLocaleToUrl(((UrlConfig) strings.getValue()).termsUrl, localeProvider.currentLocale());
            output.navigateTo(new WebScreen(url));
            Unit.INSTANCE.getClass();
            return null;
        }
        // Eight privacy-click events share this path: track code 24, then open the privacy URL
        // with the locale added.
        if (event instanceof AuthPrivacyClicked || event instanceof ConsentPrivacyClicked || event instanceof SubscriptionPrivacyClicked
                || event instanceof StorePrivacyClicked || event instanceof SignInPrivacyClicked
                || event instanceof SignUpPrivacyClicked || event instanceof GoalsPrivacyClicked || event instanceof PurchasePrivacyClicked) {
            tracker.track(new TrackedEvent(context, (byte) 24, false, false));
            String url = CommonUtils.addLocaleToUrl(((UrlConfig) strings.getValue()).privacyUrl, localeProvider.currentLocale());
            output.navigateTo(new WebScreen(url));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof CancelSubscriptionClicked) {
            // Cancel subscription opens its localised URL without tracking.
            String url = CommonUtils.addLocaleToUrl(((UrlConfig) strings.getValue()).cancelSubscriptionUrl, localeProvider.currentLocale());
            output.navigateTo(new WebScreen(url));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof SubscriptionTermsLinkClicked) {
            // Tracked with code 23 before the subscription-terms URL is opened.
            tracker.track(new TrackedEvent(context, (byte) 23, false, false));
            String url = CommonUtils.addLocaleToUrl(((UrlConfig) strings.getValue()).subscriptionTermsUrl, localeProvider.currentLocale());
            output.navigateTo(new WebScreen(url));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof SubscriptionLinkClicked) {
            String url = ((SubscriptionLinkClicked) event).url();
            output.navigateTo(new WebScreen(url, true));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof FreeTrialRequested) {
            output.navigateTo(wrapCommand(this, context, upgradeTrigger));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof HomeUpgradeClicked) {
            output.navigateTo(wrapCommand(this, context, upgradeTrigger));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof StartGiftRequested) {
            // The three gift requests differ only in the source string: "on_start", "profile" or
            // "home".
            output.navigateTo(Logger4.decorateIfPresent(context, new SourcedScreen("on_start", (byte) 1)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof ProfileGiftRequested) {
            output.navigateTo(Logger4.decorateIfPresent(context, new SourcedScreen("profile", (byte) 1)));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof HomeGiftRequested) {
            output.navigateTo(Logger4.decorateIfPresent(context, new SourcedScreen("home", (byte) 1)));
            Unit.INSTANCE.getClass();
            return null;
        }
        // Ten help-click events open the support URL with the locale added and send no tracking.
        if (event instanceof AccountHelpClicked || event instanceof SubscriptionHelpClicked || event instanceof StoreHelpClicked
                || event instanceof AuthHelpClicked || event instanceof GoalsHelpClicked
                || event instanceof ProgressHelpClicked || event instanceof SignUpHelpClicked || event instanceof SignInHelpClicked
                || event instanceof HomeHelpClicked || event instanceof StartHelpClicked) {
            String url = CommonUtils.addLocaleToUrl(((UrlConfig) strings.getValue()).supportUrl, localeProvider.currentLocale());
            output.navigateTo(new WebScreen(url));
            Unit.INSTANCE.getClass();
            return null;
        }
        if (event instanceof OfferClicked) {
            // Offer ids are chosen as for OfferBannerClicked, but the PaywallScreen is built
            // directly with false as its third argument, whereas commandWithScreen passes true.
            int ordinal = ((OfferClicked) event).kind().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Assertions.noBranchMatched();
                    return null;
                }
                offerId = 51892;
            }
            Integer screenId = offerId;
            OfferTrigger trigger = new OfferTrigger(screenId);
            // originalContext equals context, so this matches the COMMON fallback used by the
            // helpers.
            AnalyticsContext resolvedContext = context == null ? HeadwayContext.COMMON : originalContext;
            output.navigateTo(new PaywallScreen(trigger, resolvedContext, false));
            Unit.INSTANCE.getClass();
            return null;
        }
        // No branch matched, so the event is handed back unchanged.
        return event;
    }
}
