/*
 * Builds one object on demand for each index byte, chosen once at construction: enum and list
 * serializers, a component registry, app-function inventories and an invoker, main-looper
 * handlers, a coroutine context, an executor wrapper and a few fixed values. invoke is a single
 * switch with no shared state, so one instance always yields the same kind of result. Indexes 0 to
 * 28 each have a case, and any other value, including negatives, reaches the default branch. Index
 * 0 returns null, and so do indexes 17 and 18 when loading fails, so callers must check before
 * use.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.appfunctions.internal.AggregatedAppFunctionInventory;
import androidx.appfunctions.internal.AggregatedAppFunctionInvoker;
import androidx.appfunctions.internal.SchemaAppFunctionInventory;

import feature.activity.personal.section.DailyMissionView;

import java.lang.annotation.Annotation;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DependencyFactory implements Function0
{
    /**
     * Selects the branch taken in invoke and never changes after construction.
     */
    public final byte index;
    
    public DependencyFactory(final byte index) {
        this.index = index;
    }
    
    @Override
    public final Object invoke() {
        switch (this.index) {
            // Serializer for OccurrenceCountOperator. The serial-name array is parallel to
            // values(), so adding, removing or reordering enum constants needs a matching change
            // here. The annotation array holds one null per constant and must keep the same
            // length.
            default: {
                return CoroutineUtilsKt.createEnumSerializer("com.talsano.surveys.entities.survey.EventTriggerOccurrenceCountOperator", OccurrenceCountOperator.values(), new String[] { "is_equal", "is_not_equal", "is_greater_than", "is_greater_than_or_equal", "is_less_than", "is_less_than_or_equal", "is_between", "is_not_between" }, new Annotation[][] { null, null, null, null, null, null, null, null });
            }
            case 2: {
                return new ElementListSerializer(AttributeSerializer.INSTANCE);
            }
            case 4: {
                return SurveyInteractionType.Companion.serializer();
            }
            case 5: {
                // Same four wire names as the API-side enum at index 7, so both lists must change
                // together.
                return CoroutineUtilsKt.createEnumSerializer("com.talsano.surveys.entities.models.ContactAction.SurveyInteractionType", SurveyInteractionType.values(), new String[] { "seen", "answered", "completed", "closed" }, new Annotation[][] { null, null, null, null});
            }
            case 6: {
                return ApiSurveyInteractionType.Companion.serializer();
            }
            case 7: {
                return CoroutineUtilsKt.createEnumSerializer("com.talsano.surveys.infrastructure.network.contacts.ContactsApiModels.SurveyInteractionType", ApiSurveyInteractionType.values(), new String[] { "seen", "answered", "completed", "closed" }, new Annotation[][] { null, null, null, null});
            }
            case 9: {
                final int itemType = DailyMissionView.itemType;
                // A new adapter using the mission diff callback is built on each call.
                return new TaskListAdapter(DiffCallbacks.missionDiff);
            }
            case 10: {
                return CoroutineUtilsKt.createEnumSerializer("data.source.local.key_value.data_store.entity.DataStoreReviewState.Placement", ReviewPlacement.values(), new String[] { "primary", "secondary" }, new Annotation[][] { null, null });
            }
            case 11: {
                // Fourteen serial names, matched by position to the AnswerType constants.
                return CoroutineUtilsKt.createEnumSerializer("com.talsano.surveys.entities.survey.SurveyAnswerType", AnswerType.values(), new String[] { "smiley_scale", "single", "multiple", "text", "date", "csat", "numerical_scale", "rating", "matrix", "nps", "form", "button_next", "button_close", "button_link" }, new Annotation[][] { null, null, null, null, null, null, null, null, null, null, null, null, null, null});
            }
            case 12: {
                return CoroutineUtilsKt.createEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", GroupOperator.values(), new String[] { "or", "and" }, new Annotation[][] { null, null });
            }
            case 13: {
                return new ElementListSerializer(ReviewStateSerializer.INSTANCE);
            }
            case 14: {
                return CoroutineUtilsKt.createEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition", DateCondition.values(), new String[] { "has_any_value", "question_is_answered", "question_is_not_answered" }, new Annotation[][] { null, null, null });
            }
            case 15: {
                // Indexes 15, 24 and 27 each build a new list serializer over TextValueSerializer.
                return new ElementListSerializer(TextValueSerializer.INSTANCE);
            }
            case 16: {
                ComponentRegistry registry;
                try {
                    // Tries an implementation resolved by GeneratedClassLoader with an empty
                    // separator and an "Impl" suffix. Any Exception falls back to a plain
                    // ComponentRegistry, so a failed load still yields a registry.
                    registry = (ComponentRegistry)GeneratedClassLoader.loadImpl(ComponentRegistry.class, "", "Impl");
                }
                catch (Exception ex) {
                    registry = new ComponentRegistry();
                }
                return registry;
            }
            case 17: {
                try {
                    // A failure to load the schema inventory yields null instead of an exception.
                    // Index 18 does the same for the aggregated inventory.
                    return (SchemaAppFunctionInventory)GeneratedClassLoader.loadImpl(SchemaAppFunctionInventory.class, "$", "_Impl");
                }
                catch (Exception ex2) {
                    return null;
                }
            }
            case 18: {
                try {
                    return (AggregatedAppFunctionInventory)GeneratedClassLoader.loadImpl(AggregatedAppFunctionInventory.class, "$", "_Impl");
                }
                catch (Exception ex3) {
                    return null;
                }
            }
            case 19: {
                // Prefers generatedInventory() when it is non-null, otherwise takes the lazily
                // held schemaInventory value.
                if (AppFunctionInventories.generatedInventory() != null) {
                    return AppFunctionInventories.generatedInventory();
                }
                return (SchemaAppFunctionInventory)AppFunctionInventories.schemaInventory.getValue();
            }
            case 20: {
                // Unlike indexes 17 and 18, there is no catch here, so a failed load propagates to
                // the caller.
                return (AggregatedAppFunctionInvoker)GeneratedClassLoader.loadImpl(AggregatedAppFunctionInvoker.class, "$", "_Impl");
            }
            case 21: {
                // Indexes 21 and 26 only return Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            case 22: {
                // Handler bound to the main looper, wrapped in CoroutineContext2 with null and
                // false as the other two arguments.
                final Handler handler = new Handler(Looper.getMainLooper());
                final int state = HandlerDispatchers.state;
                return new CoroutineContext2(handler, null, false);
            }
            case 24: {
                return new ElementListSerializer(TextValueSerializer.INSTANCE);
            }
            case 25: {
                return new Handler(Looper.getMainLooper());
            }
            case 1: {
                return new ElementListSerializer(ContactSerializer.INSTANCE);
            }
            case 3: {
                return new ElementListSerializer(ContactActionSerializer.INSTANCE);
            }
            case 26: {
                return Unit.INSTANCE;
            }
            case 23: {
                // Each call starts a separate single-thread executor, whose one worker runs
                // submitted tasks one at a time in submission order. The getClass() call on the
                // next line only serves as a non-null check.
                final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
                singleThreadExecutor.getClass();
                return new ExecutorWrapper(singleThreadExecutor);
            }
            case 27: {
                return new ElementListSerializer(TextValueSerializer.INSTANCE);
            }
            case 28: {
                return new ElementListSerializer(n18.a);
            }
            case 8: {
                // Passes twenty fixed Integer constants, in this order, through b.h and then a.d.
                return kotlin.collections.a.d(kotlin.collections.b.h(new Integer[] { -6131976, -12472941, -9590083, -10325250, -1270206, -3111426, -5200202, -9540751, -7625589, -12674900, -2184581, -2190469, -11643667, -12546213, -4099438, -9257535, -8688422, -9325222, -13850146, -5855374 }));
            }
            case 0: {
                return null;
            }
        }
    }
}
