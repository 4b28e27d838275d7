/*
 * View model for journey summaries. The constructor resolves CoachSettings, builds a summary flow
 * from notes, books, the coach type and the journey's intimacy-coach flag, and exposes the result
 * as state; onResume logs an event through the navigator channel.
 */
package unnamed;

import project.analytics.events.HeadwayContext;
import project.journey.JourneyData;

public final class JourneySummaryController extends BaseViewModel
{
    public final MappedState state;
    public final EventChannel navigator;
    public final CoachSettings coach;
    public final boolean intimacyCoach;
    
    @Override
    public final void onResume() {
        // Runs on every resume, so one event is tracked each time, tagged with the current
        // screenContext.
        this.navigator.track(new BreathLog(this.screenContext(), (byte)9));
    }
    
    public JourneySummaryController(final BookRepository bookRepository, final NoteFlow noteFlow, final EventChannel navigator, final ServiceLocator serviceLocator, final JourneyData obj) {
        super(HeadwayContext.JOURNEY_SUMMARIES_AMOUNT, null);
        // All five arguments are null-checked before any field is set.
        bookRepository.getClass();
        noteFlow.getClass();
        navigator.getClass();
        serviceLocator.getClass();
        obj.getClass();
        this.navigator = navigator;
        // Coach and intimacyCoach are resolved first because building the state below reads
        // coach.type and intimacyCoach.
        this.coach = (CoachSettings)((ServiceProvider2)serviceLocator).get(ClassRefs.of(CoachSettings.class));
        this.intimacyCoach = obj.isIntimacyCoach();
        // bookRepository and noteFlow are used only here and not kept; the flow is transformed,
        // seeded with InitialValue through toState, then wrapped in MappedState.
        this.state = new MappedState(this.toState(new FlowTransform(SummaryFlows.create(noteFlow, bookRepository, this.coach.type, this.intimacyCoach), (byte)27), InitialValue.INSTANCE), (byte)3);
    }
}
