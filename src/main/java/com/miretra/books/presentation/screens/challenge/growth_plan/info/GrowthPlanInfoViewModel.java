/*
 * Feeds the growth plan info screen with journey items. The constructor subscribes to the
 * repository's journey stream, maps each emitted list through a JourneysMapper wrapped in
 * ClipJourneysMapper and MapperAdapter, and writes the result into the journeys LiveData. The
 * subscription starts on the injected scheduler and is handed to addDisposable. Until the first
 * mapped list arrives, journeys holds JourneyDefaults.EMPTY. A back press becomes a BackCommand
 * sent through the router.
 */
package com.miretra.books.presentation.screens.challenge.growth_plan.info;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.entity.system.JourneyData;
import project.presentation.BaseViewModel;

import unnamed.BackCommand;
import kotlin.jvm.functions.Function1;
import unnamed.JourneyDefaults;
import unnamed.JourneyRepository;
import unnamed.JourneysMapper;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.Observable;
import unnamed.MappedStream;
import unnamed.MapperAdapter;
import unnamed.Router;
import unnamed.Rx;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.Unit;

public final class GrowthPlanInfoViewModel extends BaseViewModel {

    public final Router navigator;
    /**
     * Written in this class only by JourneysSubscriber, so observers see the default list first
     * and then one value per mapped emission.
     */
    public final MutableLiveData<List<JourneyData.Item>> journeys;


    public GrowthPlanInfoViewModel(
            final Router router,
            final JourneysMapper journeysMapper,
            final JourneyRepository journeyRepository,
            final Scheduler scheduler
    ) {

        super(HeadwayContext.CHALLENGES);
        navigator = router;
        journeys = new MutableLiveData<List<JourneyData.Item>>(
                JourneyDefaults.EMPTY
        );
        Observable journeysObservable = journeyRepository.observeJourneys();
        ClipJourneysMapper clipMapper = new ClipJourneysMapper(journeysMapper);
        MapperAdapter function = new MapperAdapter(clipMapper, 12);

        // Receives each mapped list and pushes it into journeys through updateValue. It returns
        // Unit because the Kotlin function type needs a result.
        class JourneysSubscriber extends Lambda
                implements
                Function1
        {

            public JourneysSubscriber()
            {

                super(1);
            }

            @Override
            public Object invoke(Object o)
            {

                List<JourneyData.Item> it = (List<JourneyData.Item>) o;

                Companion.updateValue(journeys, it);
                return Unit.INSTANCE;
            }
        }

        JourneysSubscriber subscriber;
        addDisposable(Rx.subscribe(new MappedStream<>(journeysObservable, function).subscribeOn(scheduler), subscriber = new JourneysSubscriber()));
    }

    @Override
    public void onBackPressed()
    {

        navigator.navigate(new BackCommand(getHeadwayContext()));
    }
}
