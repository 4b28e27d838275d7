/*
 * Handler taking an Insight from InsightsCardsFragment, with its action chosen by kind: 0 asks for
 * confirmation before deleting, and any other value shares the insight. Sharing reads the view
 * model's selected value and builds a share intent from it and the insight text. It then posts a
 * chooser through shareIntentEvent and tracks an analytics event.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareIntentAction implements Function1 {
    public final byte kind;
    public final InsightsCardsFragment host;

    public ShareIntentAction(InsightsCardsFragment insightsCardsFragment, byte b) {
        this.kind = b;
        this.host = insightsCardsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent createChooser;
        switch (this.kind) {
            case 0:
                Insight insight = (Insight) obj;
                // The deletion itself runs in the DispatchingFunction0 given to the dialog, which
                // is bound to the host and this insight.
                CommonUtils4.showCardDeleteDialog(this.host, new DispatchingFunction0(this.host, insight, (byte) 19));
                return Unit.INSTANCE;
            default:
                Insight insight2 = (Insight) obj;
                FeedViewModel viewModel = this.host.getViewModel();
                viewModel.getClass();
                Value value = (Value) viewModel.selectedValue.getValue();
                // With no selected value, nothing is shared or tracked, and the call still returns
                // Unit.
                if (value != null) {
                    SingleLiveEvent shareEvent = viewModel.shareIntentEvent;
                    ShareIntentProviderImpl provider = (ShareIntentProviderImpl) ((ShareIntentProvider) viewModel.shareIntentProvider);
                    ShareContent context = DialogUtils.toShareContent(value);
                    String formatItems = insight2.formatItems();
                    // The formatted items pass through fromHtml so that the intent carries plain
                    // text, while the analytics event below gets the unconverted string.
                    String text = UiHelpers3.fromHtml(formatItems).toString();
                    Context context2 = provider.context;
                    ShareSettingsRepository2 shareSettingsRepository2 = provider.shareSettingsRepository;
                    int i = insight2.page;
                    // The page goes out one higher, so page 0 is sent as 1.
                    Intent shareIntent = AppUtil.buildShareIntent(context2, shareSettingsRepository2, context, new MediaSessionHelper(Integer.valueOf(i + 1)), text, ((FirebaseAuthRepository) provider.authRepository).getCurrentUid());
                    createChooser = Intent.createChooser(ShareIntentProviderImpl.prepareShareIntent(shareIntent), null);
                    shareEvent.post(createChooser);
                    viewModel.analytics.track(new ShareInsightEvent(viewModel.source, value, insight2.formatItems()));
                }
                return Unit.INSTANCE;
        }
    }
}
