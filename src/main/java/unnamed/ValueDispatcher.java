/*
 * One Function0 whose id selects what invoke returns, so a single class can serve as many
 * zero-argument factories. The products are serializers for lists and enums, implementations
 * looked up through ImplLoader, dispatchers backed by the main looper or by a single-thread
 * executor, a main-looper Handler, Unit, and a fixed list of integers. Each enum serializer pairs
 * a serial name with one wire name per enum constant.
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

public final class ValueDispatcher implements Function0 {

    /**
     * Set once at construction; ids 0 to 28 each have their own case, and every other value takes
     * the default branch.
     */
    public final byte id;

    public ValueDispatcher(byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Cases that call a constructor return a new object on every invoke; caching, if wanted,
        // is left to the caller.
        switch (this.id) {
            case 0:
                return new ElementListSerializer(ContactActionSerializer.INSTANCE);
            case 1:
                return new ElementListSerializer(InteractionSerializer.INSTANCE);
            case 2:
                return InteractionType.Companion.serializer();
            case 3:
                // Arguments are the serial name, the constants, one wire name per constant and
                // per-constant annotations; the name and annotation arrays line up with values()
                // by index.
                return BuiltinSerializers.createEnumSerializer("com.talsano.surveys.entities.models.ContactAction.SurveyInteractionType", InteractionType.values(), new String[]{"seen", "answered", "completed", "closed"}, new Annotation[][]{null, null, null, null});
            case 4:
                return ContactsInteractionType.Companion.serializer();
            case 5:
                // Uses the same four wire names as case 3, for a different enum under its own
                // serial name.
                return BuiltinSerializers.createEnumSerializer("com.talsano.surveys.infrastructure.network.contacts.ContactsApiModels.SurveyInteractionType", ContactsInteractionType.values(), new String[]{"seen", "answered", "completed", "closed"}, new Annotation[][]{null, null, null, null});
            case 6:
                // Wraps a fixed array of twenty Integer values with kotlin.collections helpers;
                // the values and their order are kept exactly as written.
                return kotlin.collections.a.d(kotlin.collections.b.h(new Integer[]{-6131976, -12472941, -9590083, -10325250, -1270206, -3111426, -5200202, -9540751, -7625589, -12674900, -2184581, -2190469, -11643667, -12546213, -4099438, -9257535, -8688422, -9325222, -13850146, -5855374}));
            case 7: {
                // read only so that DailyMissionView gets initialised first
                int initMarker = DailyMissionView.initMarker;
                return new TaskListAdapter(ComparatorKind.VECTOR_KEYS);
            }
            case 8:
                // Two wire names that map by index onto ReviewPlacement.values().
                return BuiltinSerializers.createEnumSerializer("data.source.local.key_value.data_store.entity.DataStoreReviewState.Placement", ReviewPlacement.values(), new String[]{"primary", "secondary"}, new Annotation[][]{null, null});
            case 9:
                // Fourteen wire names map by index onto AnswerType.values(), so adding or
                // reordering a constant needs the same change here.
                return BuiltinSerializers.createEnumSerializer("com.talsano.surveys.entities.survey.SurveyAnswerType", AnswerType.values(), new String[]{"smiley_scale", "single", "multiple", "text", "date", "csat", "numerical_scale", "rating", "matrix", "nps", "form", "button_next", "button_close", "button_link"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null});
            case 10:
                // "or" and "and" map by index onto DisplayLogicOperator.values().
                return BuiltinSerializers.createEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", DisplayLogicOperator.values(), new String[]{"or", "and"}, new Annotation[][]{null, null});
            case 11:
                return new ElementListSerializer(ConditionSerializer.INSTANCE);
            case 12:
                // Three wire names that map by index onto DateCondition.values().
                return BuiltinSerializers.createEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition", DateCondition.values(), new String[]{"has_any_value", "question_is_answered", "question_is_not_answered"}, new Annotation[][]{null, null, null});
            case 13:
                // Ids 13, 24 and 27 all build the same list-of-strings serializer.
                return new ElementListSerializer(StringSerializer.INSTANCE);
            case 14:
                // Any Exception from the lookup falls back to a new ImplRegistry, so this case
                // never returns null.
                try {
                    return (ImplRegistry) ImplLoader.load(ImplRegistry.class, "", "Impl");
                } catch (Exception e) {
                    return new ImplRegistry();
                }
            case 15:
                Class cls = SchemaAppFunctionInventory.class;
                try {
                    // Here a failed lookup returns null instead, as in case 16, so callers must
                    // handle a missing inventory.
                    return (SchemaAppFunctionInventory) ImplLoader.load(cls, "$", "_Impl");
                } catch (Exception unused) {
                    return null;
                }
            case 16:
                Class cls2 = AggregatedAppFunctionInventory.class;
                try {
                    return (AggregatedAppFunctionInventory) ImplLoader.load(cls2, "$", "_Impl");
                } catch (Exception unused2) {
                    return null;
                }
            case 17:
                // generated() is called twice, once to test and once to return it; when it is
                // null, the value of the fallback lazy holder is used.
                return InventoryProvider.generated() != null ? InventoryProvider.generated() : (SchemaAppFunctionInventory) InventoryProvider.fallback.getValue();
            case 18:
                // Unlike the other lookups, exceptions from this load are not caught and reach the
                // caller.
                return (AggregatedAppFunctionInvoker) ImplLoader.load(AggregatedAppFunctionInvoker.class, "$", "_Impl");
            case 19:
                // Ids 19 and 23 both just return Unit.INSTANCE.
                return Unit.INSTANCE;
            case 20: {
                // The handler posts to the main looper; the null and false arguments go to
                // HandlerDispatcher unchanged.
                Handler handler = new Handler(Looper.getMainLooper());
                // read only so that HandlerDispatchers gets initialised first
                int initMarker = HandlerDispatchers.initMarker;
                return new HandlerDispatcher(handler, null, false);
            }
            case 21: {
                // Each invoke creates its own single-thread executor for the returned dispatcher.
                ExecutorService service = Executors.newSingleThreadExecutor();
                return new ExecutorDispatcher(service);
            }
            case 22:
                return new Handler(Looper.getMainLooper());
            case 23:
                return Unit.INSTANCE;
            case 24:
                return new ElementListSerializer(StringSerializer.INSTANCE);
            case 25:
                return new ElementListSerializer(LongSerializer.INSTANCE);
            case 26:
                // Eight wire names map by index onto OccurrenceCountOperator.values().
                return BuiltinSerializers.createEnumSerializer("com.talsano.surveys.entities.survey.EventTriggerOccurrenceCountOperator", OccurrenceCountOperator.values(), new String[]{"is_equal", "is_not_equal", "is_greater_than", "is_greater_than_or_equal", "is_less_than", "is_less_than_or_equal", "is_between", "is_not_between"}, new Annotation[][]{null, null, null, null, null, null, null, null});
            case 27:
                return new ElementListSerializer(StringSerializer.INSTANCE);
            case 28:
                // Four wire names map by index onto OccurrenceTimeOperator.values().
                return BuiltinSerializers.createEnumSerializer("com.talsano.surveys.entities.survey.EventTriggerOccurrenceTimeOperator", OccurrenceTimeOperator.values(), new String[]{"is_greater_than_or_equal", "is_less_than_or_equal", "is_between", "is_not_between"}, new Annotation[][]{null, null, null, null});
            default:
                // Any unlisted id, including negatives and values above 28, gets this seven-name
                // PropertyOperator serializer.
                return BuiltinSerializers.createEnumSerializer("com.talsano.surveys.entities.survey.EventTriggerPropertyOperator", PropertyOperator.values(), new String[]{"is_equal", "is_not_equal", "contains", "does_not_contain", "exists", "does_not_exist", "any"}, new Annotation[][]{null, null, null, null, null, null, null});
        }
    }
}
