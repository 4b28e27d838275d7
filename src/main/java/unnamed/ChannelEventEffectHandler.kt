/*
 * Maps each UI event to navigation commands on the effect channel, using an integer code that
 * EventEffectTypes derives from the event. Most codes push, replace, pop to or reset to a
 * destination, usually wrapped with the parent analytics context by AnalyticsTracker, and return
 * null. A few return a NavigationResult, SummaryResult or CompletedResult, or the event itself,
 * for the caller to act on. Media events share emitMedia, which checks the feature gate before
 * opening the player. The summary events share buildSummary, which closes the screen and pushes
 * the results and spotlight screens in one batch. The session, state holder and feature gate are
 * read when each event arrives, so the same code can take a different path on a later call.
 */
package unnamed

import android.net.Uri
import kotlin.collections.CollectionsKt

/**
 * Turns UI events into navigation effects on the effect channel. session, featureGate and
 * stateHolder decide between outcomes for some events, and source supplies the web view URL.
 */
class ChannelEventEffectHandler(
@JvmField val effects: EffectChannel,
@JvmField val session: AccessSource,
@JvmField val stateHolder: StateHolderRef,
@JvmField val featureGate: FeatureGate,
@JvmField val source: SourceParams,
@JvmField val serviceLocator: ServiceLocator
) : EventEffectBase() {

/**
 * Returns null when navigation effects fully handle the event. Returns a result object
 * (NavigationResult, SummaryResult or CompletedResult) when the caller must act further. Returns
 * the event itself for code 102 and for any code not listed here.
 */
override fun handleEvent(parentCtx: AnalyticsContext?, event: EventEvent): EventEvent? {
        // Each branch casts the event to the type its code stands for. A code that does not match
        // the event's class fails with a ClassCastException rather than falling through.
        val eventTypeCode = EventEffectTypes.typeCode(event)
                // Several codes share a branch, such as 23 and 24, 52 with 54, 55, 61, 64 and 67,
                // or 135 through 156. None of those shared branches reads the event, so every code
                // in a group gets exactly the same effects and result.
                return when (eventTypeCode) {
                        // Only the home tab forwards the event's reselected and scrollToTop flags
                        // to its ScreenRequest. The plan, shorts, explore and library tabs each
                        // get a request with a single false. All five go through
                        // AnalyticsTracker.attach with the parent context.
                        0 -> {
                                // Only these five tab types are handled; any other TabSelected
                                // subtype throws.
                                val destination = when (val tab = event as TabSelected) {
                                        is HomeTabSelected -> AnalyticsTracker.attach(parentCtx, ScreenRequest(ScreenName.HOME, tab.reselected, tab.scrollToTop))
                                        is PlanTabSelected -> AnalyticsTracker.attach(parentCtx, ScreenRequest(ScreenName.PLAN, false))
                                        is ShortsTabSelected -> AnalyticsTracker.attach(parentCtx, ScreenRequest(ScreenName.SHORTS, false))
                                        is ExploreTabSelected -> AnalyticsTracker.attach(parentCtx, ScreenRequest(ScreenName.EXPLORE, false))
                                        is LibraryTabSelected -> AnalyticsTracker.attach(parentCtx, ScreenRequest(ScreenName.LIBRARY, false))
                                        else -> throw NoWhenBranchMatchedException()
                                }
                                // The tab request is sent with navigate, while codes 1 and 3 to 10
                                // use resetTo with an empty ScreenRequest.
                                effects.navigate(destination)
                                UnitSink.consume(Unit)
                                // This null is the when's value and so handleEvent's return; by
                                // the method's contract it tells the caller the event needs
                                // nothing more.
                                null
                        }

                        1 -> {
                                // resetTo takes an empty ScreenRequest and then the target. Codes
                                // 1, 3, 5 and 9 wrap the target with attachRoot, while 4, 6, 7, 8
                                // and 10 pass a bare destination with no analytics context.
                                effects.resetTo(ScreenRequest(), AnalyticsTracker.attachRoot(parentCtx, SimpleDestination(0)))
                                UnitSink.consume(Unit)
                                null
                        }

                        2 -> {
                                // The collection is taken from the event. Codes 33 and 117 build
                                // CollectionDestination with no argument, and 76 and 99 take the
                                // collection from their own events.
                                val collection = (event as CollectionOpened).collection
                                effects.navigate(AnalyticsTracker.attach(parentCtx, CollectionDestination(collection)))
                                UnitSink.consume(Unit)
                                null
                        }

                        3 -> {
                                // Code 3 resets to the content screen, whereas 17, 37 and 43 to 48
                                // navigate to the same ContentDestination. Both groups wrap it
                                // with attachRoot, and code 119 alone adds two false arguments.
                                effects.resetTo(ScreenRequest(), AnalyticsTracker.attachRoot(parentCtx, ContentDestination((event as ContentOpened).contentId)))
                                UnitSink.consume(Unit)
                                null
                        }

                        4 -> {
                                // Only the day id is passed; code 60 builds the same destination
                                // with the event's index as well.
                                effects.resetTo(ScreenRequest(), PlanDayDestination((event as PlanDayOpened).dayId))
                                UnitSink.consume(Unit)
                                null
                        }

                        5 -> {
                                val switchScreen = event as PlayerOpened
                                val screenId = switchScreen.contentId
                                // When the player is not available for this content, the content
                                // screen is opened instead. This event therefore always navigates
                                // and always returns null.
                                if (featureGate.isAvailable(screenId)) {
                                        // The player destination takes the event's mediaType; the
                                        // content fallback below is built from the content id
                                        // alone.
                                        effects.resetTo(
                                                        ScreenRequest(),
                                                                AnalyticsTracker.attachRoot(parentCtx, PlayerDestination(switchScreen.contentId, switchScreen.mediaType))
                                        )
                                        UnitSink.consume(Unit)
                                        null
                                } else {
                                        effects.resetTo(
                                                        ScreenRequest(),
                                                                AnalyticsTracker.attachRoot(parentCtx, ContentDestination(switchScreen.contentId))
                                        )
                                        UnitSink.consume(Unit)
                                        null
                                }
                        }

                        6 -> {
                                // The page number is fixed at 0 here and no analytics context is
                                // attached; code 22 takes the page from its event.
                                effects.resetTo(ScreenRequest(), PageDestination(0))
                                UnitSink.consume(Unit)
                                null
                        }

                        7 -> {
                                val article = event as ArticleOpened
                                // Plain article events pass 0 as the last argument and the variant
                                // events pass 1. The clicked article events at codes 20, 21, 38,
                                // 39 and 57 follow the same split.
                                effects.resetTo(ScreenRequest(), ArticleDestination(article.collectionId, article.articleId, 0))
                                UnitSink.consume(Unit)
                                null
                        }

                        8 -> {
                                val article = event as ArticleVariantOpened
                                effects.resetTo(ScreenRequest(), ArticleDestination(article.collectionId, article.articleId, 1))
                                UnitSink.consume(Unit)
                                null
                        }

                        9 -> {
                                // StoryDestination's second argument is a fixed number per caller:
                                // 2 here and at codes 32 and 116, 1 at code 81 and 0 at code 85.
                                effects.resetTo(ScreenRequest(), AnalyticsTracker.attachRoot(parentCtx, StoryDestination((event as StoryOpened).storyId, 2)))
                                UnitSink.consume(Unit)
                                null
                        }

                        10 -> {
                                // A fixed destination with no analytics context; the number 13
                                // appears nowhere else in this method.
                                effects.resetTo(ScreenRequest(), SimpleDestination(13))
                                UnitSink.consume(Unit)
                                null
                        }

                        11 -> {
                                // popTo with an empty ScreenRequest is shared by codes 11, 12, 13,
                                // 15 and 113 to 115; only code 14 pops to SimpleDestination(0)
                                // instead. Code 11 opens nothing afterwards.
                                effects.popTo(ScreenRequest())
                                UnitSink.consume(Unit)
                                null
                        }

                        12 -> {
                                effects.popTo(ScreenRequest())
                                // Popping first means the content screen lands on the popped stack
                                // rather than on top of the current screen.
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, ContentDestination((event as ContentReopened).contentId)))
                                UnitSink.consume(Unit)
                                null
                        }

                        13 -> {
                                // Like code 12 it pops first, then opens SimpleDestination(0), the
                                // destination code 1 resets to, wrapped with attachRoot.
                                effects.popTo(ScreenRequest())
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, SimpleDestination(0)))
                                UnitSink.consume(Unit)
                                null
                        }

                        14 -> {
                                // The pop target here is the destination that codes 1, 13, 15, 23
                                // and 24 open, not the empty request the other pops use.
                                effects.popTo(SimpleDestination(0))
                                UnitSink.consume(Unit)
                                null
                        }

                        15 -> {
                                // The stack is popped first. Both targets are then pushed in
                                // order, with the root destination first and the section on top.
                                effects.popTo(ScreenRequest())
                                // The root destination is wrapped with attachRoot and the section
                                // with attach, matching how codes 13 and 16 build each one alone.
                                val targets = arrayOf<NavigationDestination>(
                                        AnalyticsTracker.attachRoot(parentCtx, SimpleDestination(0)),
                                        AnalyticsTracker.attach(parentCtx, SectionDestination(6))
                                )
                                if (targets.isNotEmpty()) {
                                        // Each destination becomes a NavigationStep, and the whole
                                        // array is spread into a single navigateAll call, so both
                                        // steps go out together in array order.
                                        effects.navigateAll(*targets.map { NavigationStep(it) }.toTypedArray())
                                }
                                UnitSink.consume(Unit)
                                null
                        }

                        16 -> {
                                // This is the same section-6 destination as code 15's top step and
                                // code 88, pushed here without popping the stack first.
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SectionDestination(6)))
                                UnitSink.consume(Unit)
                                null
                        }

                        17 -> {
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, ContentDestination((event as HomeContentClicked).contentId)))
                                UnitSink.consume(Unit)
                                null
                        }

                        18 -> {
                                // emitMedia's return becomes the branch's value: null once the
                                // player is opened, or NavigationResult(MediaType.AUDIO) when the
                                // feature gate blocks the content id.
                                emitMedia(
                                        handler = this,
                                        context = parentCtx,
                                        mediaId = (event as HomeAudioClicked).contentId,
                                        mediaType = MediaType.AUDIO
                                )
                        }

                        19 -> {
                                // Same as code 18 with TEXT; a blocked id returns
                                // NavigationResult(MediaType.TEXT).
                                emitMedia(this, parentCtx, (event as HomeTextClicked).contentId, MediaType.TEXT)
                        }

                        20 -> {
                                val article = event as HomeArticleClicked
                                // Article taps from home, roadmap and content (20, 38, 57)
                                // navigate with attach, whereas code 7 resets to the same
                                // destination without a context.
                                effects.navigate(AnalyticsTracker.attach(parentCtx, ArticleDestination(article.collectionId, article.articleId, 0)))
                                UnitSink.consume(Unit)
                                null
                        }

                        21 -> {
                                val story = event as HomeArticleVariantClicked
                                effects.navigate(AnalyticsTracker.attach(parentCtx, ArticleDestination(story.collectionId, story.articleId, 1)))
                                UnitSink.consume(Unit)
                                null
                        }

                        22 -> {
                                val plan = event as HomePageClicked
                                // The page comes from the event: a HomePageClicked with page 3
                                // navigates to PageDestination(3) wrapped with the parent context.
                                effects.navigate(AnalyticsTracker.attach(parentCtx, PageDestination(plan.page)))
                                UnitSink.consume(Unit)
                                null
                        }

                        23, 24 -> {
                                // Codes 23 and 24 push the root destination directly, without the
                                // pop that code 13 sends first.
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, SimpleDestination(0)))
                                UnitSink.consume(Unit)
                                null
                        }

                        25 -> {
                                // Without an active session nothing is navigated, and a TEXT
                                // result is returned for the caller to handle.
                                if (session.state().isActive()) {
                                        // The cast runs only on the active path. With an inactive
                                        // session, the TEXT result comes back without the event's
                                        // type being checked.
                                        val content = (event as HomeSpotlightClicked).ids
                                        effects.navigate(AnalyticsTracker.attachRoot(parentCtx, SpotlightDestination(content)))
                                        UnitSink.consume(Unit)
                                        null
                                } else {
                                        // The result's media type is always TEXT here, whatever
                                        // the event holds.
                                        NavigationResult(MediaType.TEXT)
                                }
                            }

                        26 -> {
                                // Sent bare, without any analytics context, as at code 40.
                                effects.navigate(SimpleDestination(11))
                                UnitSink.consume(Unit)
                                null
                            }

                        27 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SimpleDestination(22)))
                                UnitSink.consume(Unit)
                                null
                            }

                        28 -> {
                                val link = event as HomeLinkClicked
                                val url = link.url
                                val external = link.external
                                // The external flag comes from the event here, while most other
                                // link events always pass true.
                                effects.navigate(WebLinkDestination(url, external))
                                UnitSink.consume(Unit)
                                null
                            }

                        29 -> {
                                // SectionDestination(4) is pushed by codes 29, 42, 50 and 75,
                                // always with attach.
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SectionDestination(4)))
                                UnitSink.consume(Unit)
                                null
                            }

                        30 -> {
                                // This is the same library request that the library tab builds
                                // under code 0.
                                effects.navigate(AnalyticsTracker.attach(parentCtx, ScreenRequest(ScreenName.LIBRARY, false)))
                                UnitSink.consume(Unit)
                                null
                            }

                        31 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SectionDestination(8)))
                                UnitSink.consume(Unit)
                                null
                            }

                        32 -> {
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, StoryDestination((event as HomeStoryClicked).storyId, 2)))
                                UnitSink.consume(Unit)
                                null
                            }

                        33 -> {
                                // The no-argument collection destination gets attachRoot here,
                                // while code 117 wraps the same destination with
                                // TrackedDestination only when a context exists.
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, CollectionDestination()))
                                UnitSink.consume(Unit)
                                null
                            }

                        34 -> {
                                val share = event as HomeShareClicked
                                val title = share.title
                                val text = share.text
                                val link = share.link
                                // ShareDestination's first argument is the fixed 4, followed by
                                // the event's title, text and link in that order.
                                effects.navigate(AnalyticsTracker.attach(parentCtx, ShareDestination(4, title, text, link)))
                                UnitSink.consume(Unit)
                                null
                            }

                        35 -> {
                                // back alone, with nothing opened after it; codes 91, 101 and the
                                // grouped codes further down do the same.
                                effects.back()
                                UnitSink.consume(Unit)
                                null
                            }

                        36 -> {
                                // The URL goes through unchanged and the external flag is always
                                // true; only code 97 alters a URL before opening it.
                                effects.navigate(WebLinkDestination((event as LinkOpened).url, true))
                                UnitSink.consume(Unit)
                                null
                            }

                        37 -> {
                                // The content id sits on the event's item, as with daily items at
                                // code 43 and offer items at code 74.
                                val contentId = (event as RoadmapContentClicked).item.id
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, ContentDestination(contentId)))
                                UnitSink.consume(Unit)
                                null
                            }

                        38 -> {
                                val article = event as RoadmapArticleClicked
                                effects.navigate(AnalyticsTracker.attach(parentCtx, ArticleDestination(article.collectionId, article.articleId, 0)))
                                UnitSink.consume(Unit)
                                null
                            }

                        39 -> {
                                val day = event as RoadmapArticleVariantClicked
                                effects.navigate(AnalyticsTracker.attach(parentCtx, ArticleDestination(day.collectionId, day.articleId, 1)))
                                UnitSink.consume(Unit)
                                null
                            }

                        40 -> {
                                effects.navigate(SimpleDestination(11))
                                UnitSink.consume(Unit)
                                null
                            }

                        41 -> {
                                effects.navigate(WebLinkDestination((event as RoadmapLinkClicked).url, true))
                                UnitSink.consume(Unit)
                                null
                            }

                        42 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SectionDestination(4)))
                                UnitSink.consume(Unit)
                                null
                            }

                        43 -> {
                                val contentId = (event as DailyContentClicked).item.id
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, ContentDestination(contentId)))
                                UnitSink.consume(Unit)
                                null
                            }

                        44 -> {
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, ContentDestination((event as CollectionContentClicked).contentId)))
                                UnitSink.consume(Unit)
                                null
                            }

                        45 -> {
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, ContentDestination((event as CategoryContentClicked).contentId)))
                                UnitSink.consume(Unit)
                                null
                            }

                        46 -> {
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, ContentDestination((event as RecommendationClicked).contentId)))
                                UnitSink.consume(Unit)
                                null
                            }

                        47 -> {
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, ContentDestination((event as SearchResultClicked).contentId)))
                                UnitSink.consume(Unit)
                                null
                            }

                        48 -> {
                                effects.navigate(AnalyticsTracker.attachRoot(parentCtx, ContentDestination((event as SavedContentClicked).contentId)))
                                UnitSink.consume(Unit)
                                null
                            }

                        49 -> {
                                val itemDescriptor = event as SavedMediaClicked
                                // The media type comes from the saved event itself, whereas codes
                                // 18 and 19 fix it to AUDIO and TEXT.
                                emitMedia(this, parentCtx, itemDescriptor.contentId, itemDescriptor.mediaType)
                            }

                        50 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SectionDestination(4)))
                                UnitSink.consume(Unit)
                                null
                            }

                        51 -> {
                                effects.navigate(WebLinkDestination((event as SavedLinkClicked).url, true))
                                UnitSink.consume(Unit)
                                null
                            }

                        // These codes only close the current screen and return null.
                        52, 54, 55, 61, 64, 67 -> {
                                effects.back()
                                UnitSink.consume(Unit)
                                null
                            }

                        53 -> {
                                // Of the replace calls in this method, only this one and code 65's
                                // go through AnalyticsTracker. Codes 56 and 74 wrap by hand, and
                                // 99 and 132 pass bare destinations.
                                effects.replace(AnalyticsTracker.attach(parentCtx, SimpleDestination(10)))
                                UnitSink.consume(Unit)
                                null
                            }

                        56 -> {
                                val effect = event as PlayerRequested
                                // The event's fields are read into locals with other names:
                                // mediaType into storyId, categoryId into articleId, isBookmarked
                                // into rating and isShared into feedbackText. They are then passed
                                // in the order PlayerDestination takes them.
                                val effect2 = effect.contentId
                                val storyId = effect.mediaType
                                val articleId = effect.categoryId
                                val rating = effect.isBookmarked
                                val feedbackText = effect.isShared
                                // Unlike code 5, an unavailable player here does not fall back to
                                // the content screen. Nothing is navigated, and the event's media
                                // type is handed back to the caller.
                                if (featureGate.isAvailable(effect2)) {
                                        val articleImageVisitor: Destination = PlayerDestination(effect2, storyId, articleId, null, rating, feedbackText)
                                        // The destination is wrapped only when a parent context
                                        // exists; a null context uses the bare destination.
                                        // Replace rather than navigate swaps out the current
                                        // screen.
                                        effects.replace(if (parentCtx != null) TrackedDestination(parentCtx, articleImageVisitor) else articleImageVisitor)
                                        null
                                } else {
                                        // The result carries the event's media type, the value
                                        // held in storyId.
                                        NavigationResult(storyId)
                                }
                            }

                        57 -> {
                                val code = event as ContentArticleClicked
                                effects.navigate(AnalyticsTracker.attach(parentCtx, ArticleDestination(code.collectionId, code.articleId, 0)))
                                UnitSink.consume(Unit)
                                null
                            }

                        58 -> {
                                effects.navigate(WebLinkDestination((event as ContentLinkClicked).url, true))
                                UnitSink.consume(Unit)
                                null
                            }

                        59 -> {
                                // TrackedDestination is built from the content id alone here and
                                // then wrapped by attach. This differs from the two-argument
                                // TrackedDestination that later branches use to add a context.
                                effects.navigate(AnalyticsTracker.attach(parentCtx, TrackedDestination((event as ContentRelatedClicked).contentId)))
                                UnitSink.consume(Unit)
                                null
                            }

                        60 -> {
                                val sectionId = event as ContentPlanDayClicked
                                // Unlike code 4, the event's index goes into PlanDayDestination
                                // along with the day id, and it is sent with navigate rather than
                                // resetTo.
                                effects.navigate(AnalyticsTracker.attach(parentCtx, PlanDayDestination(sectionId.dayId, sectionId.index)))
                                UnitSink.consume(Unit)
                                null
                            }

                        62 -> {
                                // "summary_finish" is reported only when the finish flag is set;
                                // otherwise buildSummary returns null.
                                val entry = event as SummaryFinished
                                // buildSummary's return, a SummaryResult or null, is this branch's
                                // value and goes straight back to the caller.
                                buildSummary(
                                        parentContext = parentCtx,
                                        milestones = entry.milestones,
                                        steps = entry.steps,
                                        roadmapItemId = entry.roadmapItem,
                                        isDay7Milestone = entry.isDay7Milestone,
                                        isSubscriptionSynced = entry.isSubscriptionSynced,
                                        navAction = if (entry.finish) "summary_finish" else null
                                )
                        }

                        63 -> {
                                // The exit path always passes false for the day-7 flag. It reports
                                // "summary_exit" only when exit is set.
                                val save = event as SummaryExited
                                // Arguments are passed by position in the order code 62 names
                                // them; only the day-7 flag and the action differ.
                                buildSummary(parentCtx, save.milestones, save.steps, save.roadmapItem, false, save.isSubscriptionSynced, if (save.exit) "summary_exit" else null)
                            }

                        65 -> {
                                // back is sent before replace, so the replace applies to whatever
                                // screen is current once the event's screen has closed.
                                effects.back()
                                val contentId = (event as SummaryContentClicked).contentId
                                effects.replace(AnalyticsTracker.attachRoot(parentCtx, ContentDestination(contentId)))
                                UnitSink.consume(Unit)
                                null
                            }

                        66 -> {
                                // The screen is closed whether or not a result is returned;
                                // SummaryResult is returned only when finish is set.
                                effects.back()
                                val finish = (event as SummaryClosed).finish
                                val result = SummaryResult("summary_finish")
                                if (finish) result else null
                            }

                        68 -> {
                                val effect = event as SummaryContinued
                                // With openNext the current screen is replaced by the next one
                                // instead of being closed. The finish result below does not depend
                                // on this choice.
                                if (effect.openNext) {
                                        effects.replace(AnalyticsTracker.attach(parentCtx, SimpleDestination(25)))
                                } else {
                                        effects.back()
                                }
                                val finish = effect.finish
                                val result = SummaryResult("summary_finish")
                                if (finish) result else null
                            }

                        // The store's isActive is checked first, and the session is read only when
                        // it is true, because && stops at the first false operand.
                        69, 70 -> {
                                // A null isActive value counts as false. The screen is closed on
                                // both paths, and CompletedResult is returned only when the store
                                // is active while the session is not.
                                if (stateHolder.store.isActive.value == true && !session.state().isActive()) {
                                        effects.back()
                                        CompletedResult
                                } else {
                                        effects.back()
                                        null
                                }
                            }

                        71, 72, 73 -> {
                                // Unlike 69 and 70, these codes read no state and never return a
                                // result.
                                effects.back()
                                null
                            }

                        74 -> {
                                val numericValue = (event as OfferContentClicked).item.id
                                // Codes 74, 77, 79, 81, 116 to 119, 121 and 122 wrap by hand
                                // instead of going through AnalyticsTracker. They use
                                // TrackedDestination(parentCtx, destination) when a context exists
                                // and the bare destination otherwise.
                                val preview: Destination = ContentDestination(numericValue)
                                // This replaces rather than pushes, so going back from the content
                                // skips the screen that raised the event.
                                effects.replace(if (parentCtx != null) TrackedDestination(parentCtx, preview) else preview)
                                null
                            }

                        75 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SectionDestination(4)))
                                null
                            }

                        76 -> {
                                // The collection comes from the event, as at code 2, and is pushed
                                // with attach.
                                effects.navigate(AnalyticsTracker.attach(parentCtx, CollectionDestination((event as LearningCollectionClicked).collection)))
                                null
                            }

                        77 -> {
                                val sku = (event as LearningContentClicked).contentId
                                val preview: Destination = ContentDestination(sku)
                                effects.navigate(if (parentCtx != null) TrackedDestination(parentCtx, preview) else preview)
                                null
                            }

                        78 -> {
                                val media = event as LearningMediaClicked
                                // The branch's value is emitMedia's result, as for codes 18, 19,
                                // 49, 80, 82 and 120.
                                emitMedia(this, parentCtx, media.contentId, media.mediaType)
                            }

                        79 -> {
                                val weekNumber = (event as UpcomingContentClicked).contentId
                                val preview: Destination = ContentDestination(weekNumber)
                                effects.navigate(if (parentCtx != null) TrackedDestination(parentCtx, preview) else preview)
                                null
                            }

                        80 -> {
                                val pkg = event as UpcomingMediaClicked
                                emitMedia(this, parentCtx, pkg.contentId, pkg.mediaType)
                            }

                        81 -> {
                                val storyId = (event as LearningStoryClicked).storyId
                                val preview: Destination = StoryDestination(storyId, 1)
                                effects.navigate(if (parentCtx != null) TrackedDestination(parentCtx, preview) else preview)
                                null
                            }

                        82 -> {
                                val story = event as ContinueMediaClicked
                                val content = story.contentId
                                val mediaType = when (story.progress) {
                                        is TextProgress -> MediaType.TEXT
                                        is AudioProgress -> MediaType.AUDIO
                                        else -> MediaType.TEXT
                                }
                                // The progress start index is passed as categoryId and the end
                                // index as mediaTypeInt. A text progress from 4 to 9 opens the
                                // player with categoryId 4 and mediaTypeInt 9.
                                val config2 = story.progress.startIndex
                                // Only TextProgress and AudioProgress carry an end index. Any
                                // other progress type throws here, so such an event never reaches
                                // emitMedia, even though the media type above defaulted to TEXT.
                                val config3Int = when (val progress = story.progress) {
                                        is TextProgress -> progress.endIndex
                                        is AudioProgress -> progress.endIndex
                                        else -> throw NoWhenBranchMatchedException()
                                }
                                emitMedia(
                                        handler = this,
                                        context = parentCtx,
                                        mediaId = content,
                                        mediaType = mediaType,
                                        categoryId = config2,
                                        mediaTypeInt = config3Int
                                )
                            }

                        // Codes 83 to 96 each send one effect and return null whatever it does.
                        // The effect is a fixed destination with attach, a story, a home request,
                        // a web link or a back.
                        83 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SectionDestination(1)))
                                null
                            }

                        84 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SectionDestination(9)))
                                null
                            }

                        85 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, StoryDestination((event as LearningStoryOpened).storyId, 0)))
                                null
                            }

                        86 -> {
                                // A home request with a single false, like the non-home tabs under
                                // code 0, rather than the two flags the home tab forwards.
                                effects.navigate(AnalyticsTracker.attach(parentCtx, ScreenRequest(ScreenName.HOME, false)))
                                null
                            }

                        87 -> {
                                effects.navigate(WebLinkDestination((event as LearningLinkClicked).url, true))
                                null
                            }

                        88 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SectionDestination(6)))
                                null
                            }

                        89 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SimpleDestination(15)))
                                null
                            }

                        90 -> {
                                val level = event as AnnouncementLinkClicked
                                effects.navigate(WebLinkDestination(level.url, true))
                                null
                            }

                        91 -> {
                                effects.back()
                                null
                            }

                        92 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SimpleDestination(1)))
                                null
                            }

                        93 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SectionDestination(5)))
                                null
                            }

                        94 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SimpleDestination(7)))
                                null
                            }

                        95 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SimpleDestination(23)))
                                null
                            }

                        96 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SimpleDestination(24)))
                                null
                            }

                        97 -> {
                                // Only DefaultSourceParams is handled here; any other SourceParams
                                // fails this cast with a ClassCastException.
                                val params = source as DefaultSourceParams
                                // sMs is assigned on each of the three paths below before the
                                // single navigate uses it.
                                val sMs: String
                                // The setting is read from its current value on every event, so a
                                // change applies from the next event on.
                                if (!params.settings.value.appendToken) {
                                        sMs = params.baseUrl()
                                } else {
                                        val value = params.session.credentials.token.value
                                        // A blank token is treated as missing
                                        val token = if (value.isBlank()) null else value
                                        // The token is appended only when the setting asks for it
                                        // and the stored token is not blank. In every other case
                                        // the plain base URL is opened.
                                        if (token != null) {
                                                val uri = Uri.parse(params.baseUrl())
                                                // Existing query parameters are kept and the token
                                                // is added after them, so a base ending in "?a=1"
                                                // with token "t" becomes "?a=1&token=t".
                                                sMs = uri.buildUpon().appendQueryParameter("token", token).build().toString()
                                        } else {
                                                sMs = params.baseUrl()
                                        }
                                }
                                // Only this branch opens a WebViewDestination; its second argument
                                // is fixed at 0.
                                effects.navigate(WebViewDestination(sMs, 0))
                                null
                            }

                        98 -> {
                                effects.navigate(SimpleDestination(5))
                                null
                            }

                        99 -> {
                                val sku2 = (event as CollectionSwitched).collection
                                // A bare destination with no analytics context, sent with replace.
                                effects.replace(CollectionDestination(sku2))
                                null
                            }

                        100 -> {
                                effects.navigate(WebLinkDestination((event as CollectionLinkClicked).url, true))
                                // The link is opened before the screen that raised it is closed.
                                // Code 133 follows the same order.
                                effects.back()
                                null
                            }

                        101 -> {
                                effects.back()
                                null
                            }

                        102 -> {
                                effects.back()
                                // The event is returned after the screen closes, so the caller
                                // receives it just as it receives unlisted codes.
                                event
                            }

                        103 -> {
                                // HomeTabSelected is built with the single argument 2 and handed
                                // to resetToTab inside a TabDestination; it does not pass through
                                // code 0's tab branch.
                                val screenRequest = HomeTabSelected(2)
                                effects.resetToTab(TabDestination(screenRequest))
                                null
                            }

                        104 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SectionDestination(0)))
                                null
                            }

                        105 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SimpleDestination(29)))
                                null
                            }

                        106, 112 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SectionDestination(2)))
                                null
                            }

                        107, 108 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SimpleDestination(6)))
                                null
                            }

                        109, 111 -> {
                                effects.back()
                                null
                            }

                        110 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SimpleDestination(19)))
                                null
                            }

                        113, 114, 115 -> {
                                // Same pop as code 11, with nothing opened after it.
                                effects.popTo(ScreenRequest())
                                null
                            }

                        116 -> {
                                val packageId = (event as ProfileStoryClicked).storyId
                                val packageName: Destination = StoryDestination(packageId, 2)
                                effects.navigate(if (parentCtx != null) TrackedDestination(parentCtx, packageName) else packageName)
                                null
                            }

                        117 -> {
                                val collection: Destination = CollectionDestination()
                                effects.navigate(if (parentCtx != null) TrackedDestination(parentCtx, collection) else collection)
                                null
                            }

                        118 -> {
                                // SELECT mode and 1 are fixed values, not read from the event.
                                val selection: Destination = CollectionDestination(SelectionMode.SELECT, 1)
                                effects.navigate(if (parentCtx != null) TrackedDestination(parentCtx, selection) else selection)
                                null
                            }

                        119 -> {
                                val selection = (event as PlanContentClicked).contentId
                                // The two false arguments after the id appear only here; every
                                // other ContentDestination gets the id alone.
                                val bookmarkJsonFields: Destination = ContentDestination(selection, false, false)
                                effects.navigate(if (parentCtx != null) TrackedDestination(parentCtx, bookmarkJsonFields) else bookmarkJsonFields)
                                null
                            }

                        120 -> {
                                val effect = event as PlanMediaClicked
                                val notificationId = effect.contentId
                                val notificationContext = effect.mediaType
                                // A missing media type falls back to TEXT. Plan media also opens
                                // with bookmarking and sharing off, while the other callers keep
                                // the true defaults.
                                val packageType = notificationContext ?: MediaType.TEXT
                                emitMedia(this, parentCtx, notificationId, packageType, isBookmarked = false, isShared = false)
                            }

                        121 -> {
                                // Same rule as code 25: an inactive session skips navigation and
                                // returns a TEXT result.
                                if (session.state().isActive()) {
                                        // As at code 25, the cast sits inside the active branch.
                                        val notificationText = (event as PlanSpotlightClicked).ids
                                        // The trigger is LEARNING_PLAN here and AFTER_SUMMARY in
                                        // buildSummary; codes 25 and 122 build
                                        // SpotlightDestination without one.
                                        val appNotification: Destination = SpotlightDestination(notificationText, SpotlightTrigger.LEARNING_PLAN)
                                        effects.navigate(if (parentCtx != null) TrackedDestination(parentCtx, appNotification) else appNotification)
                                        null
                                } else {
                                        NavigationResult(MediaType.TEXT)
                                }
                            }

                        122 -> {
                                val effect = event as PlanSpotlightOpened
                                val title = effect.title
                                val ids = effect.ids
                                val selection: Destination = SpotlightDestination(title, ids)
                                effects.navigate(if (parentCtx != null) TrackedDestination(parentCtx, selection) else selection)
                                null
                            }

                        123 -> {
                                val articleId = (event as ArticleLinkClicked).article.url
                                // This link is opened without an external flag, unlike the other
                                // link events.
                                effects.navigate(WebLinkDestination(articleId))
                                null
                            }

                        124, 125, 126 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SimpleDestination(3)))
                                null
                            }

                        127, 128, 131, 134 -> {
                                effects.back()
                                null
                            }

                        129 -> {
                                effects.navigate(AnalyticsTracker.attach(parentCtx, SimpleDestination(4)))
                                null
                            }

                        130 -> {
                                // Two screens are closed before the link is opened.
                                effects.back()
                                effects.back()
                                // A bare cast whose only effect is the type check: an event of
                                // another type throws ClassCastException here, after both backs
                                // were already sent.
                                event as DemoCallRequested
                                // The link is a fixed address, not read from the event, and opens
                                // with the external flag true.
                                effects.navigate(WebLinkDestination("https://calendly.com/d/example/business-demo-call", true))
                                null
                            }

                        132 -> {
                                // A bare destination sent with replace, with no analytics context.
                                effects.replace(SectionDestination(3))
                                null
                            }

                        133 -> {
                                val ackBuffer = event as NotificationLinkClicked
                                val url = ackBuffer.url
                                // The local named content holds the event's external flag, which
                                // goes straight into WebLinkDestination.
                                val content = ackBuffer.external
                                effects.navigate(WebLinkDestination(url, content))
                                effects.back()
                                null
                            }

                        135, 136, 137, 138, 139, 140, 141, 142, 143, 144, 145, 146,
                        147, 148, 149, 150, 151, 152, 153, 154, 155, 156 -> {
                                // The largest group: each of these codes only closes the screen
                                // and returns null, never the event itself.
                                effects.back()
                                null
                            }

                        else -> event
                }
    }

    /**
     * Closes the current screen, then opens the summary results and, when enabled, spotlight suggestions
     * built from the first three milestones.
     */
    fun buildSummary(
        parentContext: AnalyticsContext?,
        milestones: List<*>,
        steps: List<*>,
        roadmapItemId: RoadmapItem,
        isDay7Milestone: Boolean,
        isSubscriptionSynced: Boolean,
        navAction: String?
    ): SummaryResult? {
        // The current screen is closed before anything is pushed, so the results and spotlight
        // open on top of the screen beneath it.
        effects.back()
        // The destinations are gathered first so both screens go out in one navigateAll call, in
        // list order: results, then spotlight.
        val toExecute = buildList<NavigationDestination> {
            // With no steps the results screen is skipped, but the spotlight may still be added
            // below.
            if (steps.isNotEmpty()) {
                // The results screen gets the steps, the roadmap item and the day-7 flag;
                // milestones only feed the spotlight.
                add(AnalyticsTracker.attach(parentContext, SummaryResultsDestination(steps, roadmapItemId, isDay7Milestone)))
            }

            // The spotlight needs a synced subscription, at least one milestone and an enabled
            // config. The config is looked up only when the first two conditions hold.
            if (isSubscriptionSynced && milestones.isNotEmpty()) {
                // The service locator's answer is cast to SpotlightConfig; an object of another
                // type would throw ClassCastException.
                val pendinglimit = serviceLocator.get(SpotlightConfig::class) as SpotlightConfig
                if (pendinglimit.enabled) {
                    val first3 = CollectionsKt.a0(CollectionsKt.h0(3, milestones))
                    // Wrapped with attach like the results screen, and tagged with the
                    // AFTER_SUMMARY trigger.
                    add(AnalyticsTracker.attach(parentContext, SpotlightDestination(first3, SpotlightTrigger.AFTER_SUMMARY)))
                }
            }
        }

        // When neither screen qualifies, only the back step takes effect.
        if (toExecute.isNotEmpty()) {
            effects.navigateAll(*toExecute.map { NavigationStep(it) }.toTypedArray())
        }

        // A null navAction yields no result even though navigation has taken place.
        return navAction?.let { SummaryResult(it) }
    }
    /**
     * emitMedia sits in the companion and takes the handler as an argument, so handleEvent passes
     * this; it reads only featureGate and effects from it.
     */
    companion object {

/**
 * Opens the player when the content is available, otherwise returns a result carrying the media type.
 */
fun emitMedia(
        handler: ChannelEventEffectHandler,
        context: AnalyticsContext?,
        mediaId: String,
        mediaType: MediaType,
        categoryId: Int? = null,
        mediaTypeInt: Int? = null,
        isBookmarked: Boolean = true,
        isShared: Boolean = true
    ): NavigationResult? {
        // When the gate rejects the media id, nothing is navigated and the media type is returned
        // for the caller to react to. A null return means the player was opened.
        if (handler.featureGate.isAvailable(mediaId)) {
            // categoryId and mediaTypeInt stay null for every caller except code 82, which passes
            // the progress's start and end indexes.
            val mediaRequest: Destination = PlayerDestination(mediaId, mediaType, categoryId, mediaTypeInt, isBookmarked, isShared)
            // Wrapped with TrackedDestination only when a context is given, the same rule as
            // handleEvent's later branches.
            handler.effects.navigate(
                if (context != null) TrackedDestination(context, mediaRequest) else mediaRequest
            )
            return null
        }
        return NavigationResult(mediaType)
    }
}
}
