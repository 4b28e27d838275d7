/*
 * Builds the ordered list of journey steps once, in the constructor. Each JourneyStep's own
 * progress is the starting point. Depending on remote configuration, the social-proof split group,
 * the audit flag and the device's Android version, a step may get a new title or extra pages:
 * social proofs, an option screen, a notification permission page and an extra screen. allItems is
 * derived lazily from that steps list, currentPage starts empty, and trackScreenView reports the
 * screen through the navigator.
 */
package com.miretra.books.presentation.screens.landing.journey;

import android.os.Build;

import com.miretra.books.R;

import java.util.ArrayList;
import java.util.List;

import project.analytics.events.HeadwayContext;
import project.entity.system.JourneyData;
import project.entity.system.SocialProofsSplit;
import project.presentation.BaseViewModel;

import unnamed.AnchorScreen;
import unnamed.Analytics;
import unnamed.AvailableOptionScreen;
import unnamed.BaseLambda;
import unnamed.ContentItem;
import unnamed.EspAudit;
import unnamed.EventDispatcher;
import unnamed.IterableUtils;
import unnamed.JourneyContent;
import unnamed.JourneyExtraScreen;
import unnamed.JourneyPage;
import unnamed.JourneyProgress;
import unnamed.JourneyScreenEvent;
import unnamed.JourneyStep;
import unnamed.Lazies;
import unnamed.LazyValue;
import unnamed.LiveValue;
import unnamed.MutableCollectionUtils;
import unnamed.NotificationPermissionScreen;
import unnamed.NullSafe;
import unnamed.Producer;
import unnamed.RemoteConfig;
import unnamed.SessionStore;
import unnamed.SocialProofScreen;
import unnamed.UnavailableOptionScreen;
import unnamed.UserPreferences;

public final class JourneyViewModel extends BaseViewModel {

    public final Analytics analytics;
    public final SessionStore sessionStore;
    public final JourneyData journeyData;
    public final EventDispatcher navigator;
    public final RemoteConfig remoteConfig;
    public final UserPreferences preferences;
    /**
     * Holds one entry per JourneyStep value, in enum order. Each entry is either the step's own
     * progress or a modified copy of it.
     */
    public final List<JourneyProgress> steps;
    /**
     * Flat list of every page of every step, produced by AllItemsSupplier through Lazies.
     */
    public final LazyValue allItems;
    /**
     * Starts holding null, so readers must handle the case where no page has been set yet.
     */
    public final LiveValue<Integer> currentPage;

    public JourneyViewModel(Analytics analytics,
                                     SessionStore sessionStore,
                                     JourneyData journeyData,
                                     EventDispatcher navigator,
                                     RemoteConfig remoteConfig,
                                     UserPreferences preferences) {
        super(HeadwayContext.JOURNEY);

        this.analytics = analytics;
        this.sessionStore = sessionStore;
        this.journeyData = journeyData;
        this.navigator = navigator;
        this.remoteConfig = remoteConfig;
        this.preferences = preferences;

        SocialProofsSplit.Group a_group = SocialProofsSplit.Group.A;
        SocialProofsSplit.Group b_group = SocialProofsSplit.Group.B;

        // The capacity equals the final size, because the loop adds exactly one progress per step.
        List<JourneyProgress> resultList = new ArrayList<>(JourneyStep.values().length);

        for (JourneyStep item : JourneyStep.values()) {
            JourneyProgress journeyProgress = item.progress;
            // These are the step's unmodified pages. A title swap built from them drops any page
            // inserted earlier in the same iteration, which is why each title swap runs before
            // that step's insertions.
            List<JourneyPage> content = journeyProgress.pages;

            // Across the steps, group A gets social proofs 0, 1 and 2 in ABOUT_YOU, ASPIRATION and
            // LIKE_TIME. Group B gets 0, 1 and 2 in ASPIRATION, LIKE_TIME and FINAL. Any other
            // group gets none. getSocialProofs therefore needs at least three entries.
            SocialProofsSplit esp = remoteConfig.getSocialProofsSplit();

            if (item == JourneyStep.ABOUT_YOU) {
                if (EspAudit.isEnabled() && remoteConfig.getFixedContentConfig().getShowFixedContent()) {
                    journeyProgress = new JourneyProgress(R.string.audit_esp_journey_progress_title_about_you, content);
                }

                if (esp.getGroup() == a_group) {
                    List<?> reviews = JourneyContent.getSocialProofs();
                    journeyProgress = JourneyProgress.insertPageDefault(journeyProgress, new JourneyPage(SocialProofScreen.class, reviews.get(0), 0, 4), 0, 2);
                }
            }

            if (item == JourneyStep.ASPIRATION) {
                if (EspAudit.isEnabled() && remoteConfig.getFixedContentConfig().getShowFixedContent()) {
                    journeyProgress = new JourneyProgress(R.string.audit_esp_journey_progress_title_aspiration, content);
                }

                // Exactly one of the two option screens is inserted, chosen by the availability
                // flag.
                if (remoteConfig.getAvailabilityConfig().getAvailable()) {
                    journeyProgress = journeyProgress.insertPage(new JourneyPage(AvailableOptionScreen.class, null, 0, 4), 0);
                } else {
                    journeyProgress = journeyProgress.insertPage(new JourneyPage(UnavailableOptionScreen.class, null, 0, 4), 0);
                }

                // API level 33 is where Android requires runtime permission to post notifications,
                // so older devices get no permission page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    journeyProgress = JourneyProgress.insertPageDefault(journeyProgress, new JourneyPage(NotificationPermissionScreen.class, null, 0, 4), 0, 2);
                }

                // Each insertion works on the result of the previous one, so the positions passed
                // here are relative to a list that already holds the option and permission pages.
                if (esp.getGroup() == a_group) {
                    List<?> reviews = JourneyContent.getSocialProofs();
                    journeyProgress = JourneyProgress.insertPageDefault(journeyProgress, new JourneyPage(SocialProofScreen.class, reviews.get(1), 0, 4), 0, 2);
                } else if (esp.getGroup() == b_group) {
                    List<?> reviews = JourneyContent.getSocialProofs();
                    journeyProgress = JourneyProgress.insertPageDefault(journeyProgress, new JourneyPage(SocialProofScreen.class, reviews.get(0), 0, 4), 0, 2);
                }

                if (remoteConfig.getExtraScreenConfig().getShowScreenOnJourney()) {
                    // Insert the extra screen right after the anchor screen, if present
                    int index = -1;
                    // The scan runs after all earlier insertions, so the position counts inserted
                    // pages too. For example, an anchor found at position 3 gives index 4 for the
                    // extra screen.
                    int position = 0;
                    for (JourneyPage page : journeyProgress.pages) {
                        if (NullSafe.areEqual(page.screen, AnchorScreen.class)) {
                            index = position;
                            break;
                        }

                        ++position;
                    }

                    // With no anchor screen in the step, the extra screen is skipped even when the
                    // flag is on.
                    if (index != -1) {
                        journeyProgress = journeyProgress.insertPage(new JourneyPage(JourneyExtraScreen.class, null, 0, 6), ++index);
                    }
                }
            }

            if (item == JourneyStep.LIKE_TIME) {
                if (EspAudit.isEnabled() && remoteConfig.getFixedContentConfig().getShowFixedContent()) {
                    // Unlike the other title swaps, this one maps the current pages rather than
                    // the original content, replacing only the payloads of matching ContentItem
                    // pages.
                    List<JourneyPage> items = journeyProgress.pages;

                    List<JourneyPage> mappedAuditItem = new ArrayList<>(items.size());
                    for (JourneyPage page : items) {
                        if (page.payload instanceof ContentItem) {
                            String id = ((ContentItem) page.payload).id;
                            // Id of the replacement item to look up for this payload
                            String lookupId = null;
                            // Two ids look themselves up and a third looks up a different id. Any
                            // other id leaves lookupId null, and the page is kept unchanged. The
                            // id must not be null, since switching on a null String throws.
                            switch (id) {
                                case "25b18b7579814e20b68b":
                                case "f3652bdbfd3e410c86e7":
                                    lookupId = id;
                                    break;
                                case "73806b37cacc40a3b85c":
                                    lookupId = "iCGnG1FvVGb0sFFTCVQw";
                                    break;
                            }

                            if (lookupId != null) {
                                ContentItem review = null;
                                // Every fixed-content entry is cast to ContentItem, and the first
                                // one with a matching id wins.
                                for (Object candidate : JourneyContent.getFixedContent()) {
                                    if (NullSafe.areEqual(((ContentItem) candidate).id, lookupId)) {
                                        review = (ContentItem) candidate;
                                        break;
                                    }
                                }

                                // If nothing matches, the page's own payload is used, so the page
                                // is still copied.
                                if (review == null) {
                                    review = (ContentItem) page.payload;
                                }

                                page = JourneyPage.copy(page, null, review, 0, 5);
                            }
                        }

                        mappedAuditItem.add(page);
                    }

                    // The social proof inserted below goes into this rebuilt list.
                    journeyProgress = new JourneyProgress(R.string.audit_esp_journey_progress_title_like_time, mappedAuditItem);
                }

                if (esp.getGroup() == a_group) {
                    List<?> reviews = JourneyContent.getSocialProofs();
                    journeyProgress = JourneyProgress.insertPageDefault(journeyProgress, new JourneyPage(SocialProofScreen.class, reviews.get(2), 0, 4), 0, 2);
                } else if (esp.getGroup() == b_group) {
                    List<?> reviews = JourneyContent.getSocialProofs();
                    journeyProgress = JourneyProgress.insertPageDefault(journeyProgress, new JourneyPage(SocialProofScreen.class, reviews.get(1), 0, 4), 0, 2);
                }
            }

            if (item == JourneyStep.FINAL) {
                if (esp.getGroup() == b_group) {
                    List<?> reviews = JourneyContent.getSocialProofs();
                    journeyProgress = JourneyProgress.insertPageDefault(journeyProgress, new JourneyPage(SocialProofScreen.class, reviews.get(2), 0, 4), 0, 2);
                }
            }

            // Every step is added exactly once, whether or not any branch changed it.
            resultList.add(journeyProgress);
        }

        steps = resultList;
        allItems = Lazies.create(new AllItemsSupplier());
        currentPage = new LiveValue<>(null);
    }

    @Override
    public void trackScreenView() {
        // screenContext comes from BaseViewModel, which received the journey context in the
        // constructor.
        navigator.dispatch(new JourneyScreenEvent(screenContext));
    }

    // Pages of all steps flattened into one list
    private final class AllItemsSupplier extends BaseLambda implements Producer {
        public AllItemsSupplier() {
            super(0);
        }

        @Override
        public Object produce() {
            // Pages are concatenated in step order. For example, steps with 3, 5 and 2 pages give
            // 10 items, and the first page of the third step is item 8.
            Iterable<JourneyProgress> allSteps = JourneyViewModel.this.steps;
            List destination = new ArrayList();

            for (JourneyProgress progress : allSteps) {
                MutableCollectionUtils.addAll(destination, progress.pages);
            }

            return IterableUtils.toList(destination);
        }
    }
}
