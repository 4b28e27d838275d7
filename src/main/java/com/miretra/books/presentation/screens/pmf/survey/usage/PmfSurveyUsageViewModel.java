/*
 * Keeps a survey usage choice in step with the survey store. The constructor seeds selectedUsage
 * from the store's current answer, selectUsage updates the LiveState and then saves, and onResume
 * logs a screen view.
 */
package com.miretra.books.presentation.screens.pmf.survey.usage;

import project.analytics.events.HeadwayContext;
import project.entity.pmf.AppUsageDisappointing;
import project.presentation.BaseViewModel;

import unnamed.Analytics;
import unnamed.Checks;
import unnamed.LiveState;
import unnamed.PmfSurveyStore;
import unnamed.ViewScreenEvent;

public final class PmfSurveyUsageViewModel extends BaseViewModel {
    public final PmfSurveyStore surveyStore;
    public final Analytics analytics;
    public final LiveState<AppUsageDisappointing> selectedUsage = new LiveState<>();

    public PmfSurveyUsageViewModel(PmfSurveyStore surveyStore, Analytics analytics) {
        super(HeadwayContext.PMF_SURVEY_USAGE);
        this.surveyStore = surveyStore;
        this.analytics = analytics;
        // A saved answer is shown again when the screen is rebuilt; with none saved, selectedUsage
        // is left as created.
        AppUsageDisappointing usage = surveyStore.current().getUsage();
        if (usage != null) {
            update(this.selectedUsage, usage);
        }
    }

    @Override
    public void onResume() {
        this.analytics.track(new ViewScreenEvent(this.headwayContext));
    }

    public final void selectUsage(AppUsageDisappointing selection) {
        Checks.checkNotNull(selection, "selection");
        update(this.selectedUsage, selection);
        this.surveyStore.saveUsage(selection);
    }

}
