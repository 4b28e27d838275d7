/*
 * Routes collection of one upstream flow through one of several collector wrappers, chosen by a
 * byte tag. The three untyped fields are only interpreted when collect runs. At that point the tag
 * decides how upstream is cast, which collector class wraps the downstream, how transform is cast
 * and which integer goes with them. The constructor checks nothing, so a tag paired with the wrong
 * upstream or transform type fails later, with ClassCastException inside collect.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow whose collection is selected by [kind]: each kind casts [upstream] to its
 * concrete source and wraps the downstream collector together with [transform].
 */
class DispatchingFlow(
    @JvmField val upstream: Flow<*>,
    @JvmField val transform: Any?,
    @JvmField val kind: Byte,
) : Flow<Any?>
{

    /**
     * Suspends until the chosen upstream completes or its wrapper stops it. Values reach collector
     * only through that wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Any?>)
    {
        // The byte is widened to Int, so tags 0 to 28 hit explicit branches and every other value,
        // negative bytes included, falls to else.
        when (kind.toInt())
        {
            // Several tags reuse the same wrapper class with a different integer third argument.
            // For example, UiStateCollector gets 3 here but 9 for tag 4, so a branch's casts and
            // its integer must be edited together.
            0 -> (upstream as hf1<*>).collect(UiStateCollector(collector,
                transform as BookRateViewModel, 3))
            1 -> (upstream as i9d<*>).collect(KeyFilterCollector(collector,
                transform as BookReaderViewModel, 2))
            2 -> (upstream as TransformingFlow2<*>).collect(ListTransform(collector,
                transform as List<*>, 0))
            3 -> (upstream as StringFlow).collect(StringCollector(collector,
                transform as String, 2))
            4 -> (upstream as CachedSource<*>).collect(UiStateCollector(collector,
                transform as BookRepository, 9))
            5 -> (upstream as MergedSource<*>).collect(MapCollector(collector,
                transform as Map<*, *>, 0))
            // Tags 6, 9, 12, 15 to 21 and 28 collect upstream as a plain Flow without a cast, so
            // only the transform cast can fail there.
            6 -> upstream.collect(MapCollector(collector, transform as Map<*, *>, 1))
            7 -> (upstream as MergedSource<*>).collect(ListTransform(collector,
                transform as List<*>, 5))
            8 -> (upstream as i9d<*>).collect(UiStateCollector(collector,
                transform as StoryViewModel, 11))
            9 -> upstream.collect(UiStateCollector(collector, transform as ValueHolder, 13))
            10 -> (upstream as ConfigSource2).collect(UiStateCollector(collector,
                transform as ResultHolder, 14))
            // The collected flow here is the flow property read from upstream, not upstream
            // itself.
            11 -> (upstream as WrappedFlow).flow.collect(UiStateCollector(collector,
                transform as FormViewModel, 17))
            12 -> upstream.collect(UiStateCollector(collector, transform as BookSource, 18))
            13 -> (upstream as ParamFlow).collect(UiStateCollector(collector,
                transform as LifeGoalsViewModel, 20))
            14 -> (upstream as MergedSource<*>).collect(UiStateCollector(collector,
                transform as LibraryEvent, 21))
            15 -> upstream.collect(UiStateCollector(collector,
                transform as SubscriptionStateRepository, 22))
            16 -> upstream.collect(UiStateCollector(collector, transform as ConfigFlow, 23))
            17 -> upstream.collect(UiStateCollector(collector, transform as AudioStore, 25))
            18 -> upstream.collect(UiStateCollector(collector,
                transform as MultiSuspendLambda, 29))
            19 -> upstream.collect(CollectorDispatcher(collector,
                transform as Function2<*, *, *>, 0))
            20 -> upstream.collect(OperatorCollector(collector,
                transform as UserSettingsManager, 5))
            21 -> upstream.collect(CollectorDispatcher(collector, transform as ContentRecord, 4))
            22 -> (upstream as ListFlow).collect(ListTransform(collector,
                transform as List<*>, 9))
            23 -> (upstream as Flow2<*>).collect(CollectorDispatcher(collector,
                transform as StringTransform, 5))
            24 -> (upstream as CachedSource<*>).collect(OperatorCollector(collector,
                transform as ResultTransform, 17))
            25 -> (upstream as ConfigSource2).collect(CollectorDispatcher(collector,
                transform as PlaybackStatus, 9))
            // Upstream is itself a DispatchingFlow, so collection first runs its own dispatch on
            // its own tag, and only then do values reach this wrapper.
            26 -> (upstream as DispatchingFlow).collect(CollectorDispatcher(collector,
                transform as EmissionTransform, 10))
            27 -> (upstream as Flow2<*>).collect(ListTransform(collector,
                transform as List<*>, 10))
            28 -> upstream.collect(CollectorDispatcher(collector,
                transform as Function1<*, *>, 14))
            else -> (upstream as Flow2<*>).collect(CollectorDispatcher(collector,
                transform as FlagHolder2, 15))
        }
    }

}
