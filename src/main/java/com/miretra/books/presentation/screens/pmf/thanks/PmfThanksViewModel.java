/*
 * Passes only the general survey context to the base class and holds no state.
 */
package com.miretra.books.presentation.screens.pmf.thanks;

import project.analytics.events.HeadwayContext;
import project.presentation.BaseViewModel;

public final class PmfThanksViewModel extends BaseViewModel {
    public PmfThanksViewModel() {
        super(HeadwayContext.PMF_SURVEY);
    }
}
