/*
 * Function-reference object for SurveyDialog's proceed step: each call either advances the
 * survey's current question index or completes the survey. It reads and writes the shared
 * stepIndex state and reads the answers map. On completion it runs collectAnswers, then onSuccess,
 * then onDone, in that order.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SurveyProceedAction extends ReflectiveFunctionReference implements Function0 {
    public SurveyProceedAction(
            SurveyModel survey,
            Function0 onSuccess,
            Function0 onDone,
            IntStateValue stepIndex,
            AnswerStateMap answers,
            Function1 onError) {
        super(0, SurveyDialog.class, "proceed",
                "SurveyDialog$proceed(Lproject/entity/Survey;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/snapshots/SnapshotStateMap;Lkotlin/jvm/functions/Function1;)V",
                0);
        this.survey = survey;
        this.onSuccess = onSuccess;
        this.onDone = onDone;
        this.stepIndex = stepIndex;
        this.answers = answers;
        this.onError = onError;
    }

    // Moves to the next question that passes the check, or finishes the survey when none is left.
    @Override
    public final Object invoke() {
        ParcelableIntValue stepIndex = (ParcelableIntValue) this.stepIndex;
        // The search starts after the current step. For example, at step 1 of 4 questions it
        // checks indices 2 and 3. A start at or past the question count gives an empty range, and
        // the survey finishes at once.
        int start = stepIndex.getIntValue() + 1;
        SurveyModel survey = this.survey;
        Iterator iterator = RangeFactory.until(start, survey.questions.size()).iterator();
        AnswerStateMap snapshotStateMap;
        Object next;
        int intValue;
        do {
            boolean hasNext = ((IteratorFlag) iterator).hasNext;
            // The map is assigned before the hasNext test, so it is set even when the range is
            // empty and is then used by collectAnswers.
            snapshotStateMap = this.answers;
            if (!hasNext) {
                next = null;
                break;
            }
            next = ((IntValueIterator) iterator).next();
            intValue = ((Number) next).intValue();
        } while (!AppUtils2.isAnswered((Question2) survey.questions.get(intValue), snapshotStateMap));
        Integer nextIndex = (Integer) next;
        // A null index means no later question qualified, so stepIndex is left unchanged.
        if (nextIndex != null) {
            stepIndex.setIntValue(nextIndex);
        } else {
            AppUtils2.collectAnswers(this.onError, survey, snapshotStateMap);
            this.onSuccess.invoke();
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }

    public final SurveyModel survey;
    public final Function0 onSuccess;
    public final Function0 onDone;
    public final IntStateValue stepIndex;
    public final AnswerStateMap answers;
    public final Function1 onError;
}
