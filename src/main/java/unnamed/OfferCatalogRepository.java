/*
 * Builds the list of offer product ids and a shared flow of offer state. The ids come from the
 * remote infographics config, followed by four fixed ids, all collected in a UniqueListBuilder.
 * The flow combines expired products with the infographics purchase state through
 * OfferStateLambda. It is then launched in the app scope.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OfferCatalogRepository implements OfferCatalog {

    public final List offerIds;
    public static final List OFFER_IDS = kotlin.collections.b.h(new String[]{"infographics_29_99",
            "infographics_bs_9_99", "infographics_bs_19_99", "infographics_offer_14_99"});
    public final BookListFlow offerFlow;

    public OfferCatalogRepository(GoodlyPlannerUseCase photoCache,
                                  JourneyContext subscriptionRepository,
                                  RemoteConfigSource remoteConfig,
                                  AppScopeProvider dispatcherProvider) {
        // Each getClass call makes a null argument fail here with a NullPointerException before
        // any state is built.
        photoCache.getClass();
        subscriptionRepository.getClass();
        remoteConfig.getClass();
        dispatcherProvider.getClass();

        final UniqueListBuilder offerIds_arrayList = new UniqueListBuilder();

        offerIds_arrayList.addAll(((InfographicsConfig) (((RemoteConfigManager2) remoteConfig).getConfig(ClassRefs.classOf(InfographicsConfig.class)))).productIds);
        offerIds_arrayList.addAll(OFFER_IDS);
        offerIds = CollectionsKt.k0(ListBuilders.build(offerIds_arrayList));


        final CombinedFlow offerInputFlow = new CombinedFlow(((SubscriptionManager) subscriptionRepository).expiredProducts,
                ((GoodlyPlannerStore) photoCache).infographicsPurchaseState(), new OfferStateLambda(this, null), (byte) 1);
        offerFlow = CommonUtils5.launchCollectingWithValue(offerInputFlow, ((AppScope) dispatcherProvider).scope,
                ShareStart.DEFAULT, null);
    }
}
