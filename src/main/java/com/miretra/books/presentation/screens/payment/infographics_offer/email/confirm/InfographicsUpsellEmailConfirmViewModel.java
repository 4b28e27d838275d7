/*
 * Shows the account's email on the infographics confirmation step and then moves on to the
 * congratulations step. The constructor subscribes to the account stream on the given scheduler
 * and writes each account's email into the email LiveData, which has no value until the first
 * account arrives. The primary action navigates to OpenInfographicsCongrats with the inherited
 * context.
 */
package com.miretra.books.presentation.screens.payment.infographics_offer.email.confirm;

import project.analytics.events.HeadwayContext;
import project.entity.user.Account;
import project.presentation.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.EmailRouter;
import androidx.lifecycle.MutableLiveData;
import unnamed.Navigator;
import unnamed.OpenInfographicsCongrats;
import unnamed.RxUtils;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.Unit;

public final class InfographicsUpsellEmailConfirmViewModel extends BaseViewModel {

    public final EmailRouter emailRouter;
    public final Navigator navigator;
    public final MutableLiveData<String> email;

    public InfographicsUpsellEmailConfirmViewModel(final AccountRepository accountRepository, final Scheduler scheduler, EmailRouter emailRouter, Navigator navigator) {
        super(HeadwayContext.INFOGRAPHICS);

        this.emailRouter = emailRouter;
        this.navigator = navigator;

        this.email = new MutableLiveData<>();

        addDisposable(RxUtils.subscribeSingle(accountRepository.observeAccount().observeOn(scheduler),
                account -> {
                    // The account repository and scheduler are used only for this subscription and
                    // are not kept as fields; addDisposable holds the subscription for the view
                    // model's lifetime.
                    setValue(email, ((Account) account).getEmail());
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void onPrimaryAction() {
        this.navigator.navigate(new OpenInfographicsCongrats(this.context));
    }
}
