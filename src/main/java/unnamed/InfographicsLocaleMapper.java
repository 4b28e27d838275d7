/*
 * Turns a Locale into a query result for infographics content in that language. The locale's BCP
 * 47 tag, for example "en-US" for Locale.US, goes into a ContentQuery. That query runs against the
 * repository's sync-helper data source, and the result is mapped and wrapped in an
 * InfographicsResultHandler bound to the same loader and locale. The variant byte picks offer
 * previews or full infographics.
 */
package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class InfographicsLocaleMapper implements Function1 {
    public final byte variant;
    public final InfographicsLoader source;

    public InfographicsLocaleMapper(final InfographicsLoader source, final byte variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object invoke(final Object o) {
        // Only variant 0 gives offer previews. Every other value takes the full infographics
        // branch.
        switch (this.variant) {
            case 0: {
                final Locale locale = (Locale)o;
                locale.getClass();
                final InfographicsLoader source = this.source;
                // source.repository must be an InfographicsRepository or the cast throws
                // ClassCastException. The getClass() calls that follow null-check the locale,
                // repository, tag and helper.
                final InfographicsRepository repository = (InfographicsRepository)source.repository;
                repository.getClass();
                final ItemSyncHelper syncHelper = repository.syncHelper;
                final String languageTag = locale.toLanguageTag();
                languageTag.getClass();
                syncHelper.getClass();
                // Queries the "infographics_offer_previews" name with ContentQuery variant 9, maps
                // through BookMapping.OFFER_PREVIEWS, and attaches handler variant 1.
                return UiUtils.withHandler(FlowOps.map(PaintFactory.query(syncHelper.dataSource, new String[] { "infographics_offer_previews" }, new ContentQuery(languageTag, null, (byte)9)), BookMapping.OFFER_PREVIEWS), new InfographicsResultHandler(source, locale, null, (byte)1));
            }
            default: {
                final Locale locale2 = (Locale)o;
                locale2.getClass();
                final InfographicsLoader source2 = this.source;
                final InfographicsRepository repository2 = (InfographicsRepository)source2.repository;
                repository2.getClass();
                final ItemSyncHelper syncHelper2 = repository2.syncHelper;
                final String languageTag2 = locale2.toLanguageTag();
                languageTag2.getClass();
                syncHelper2.getClass();
                // Queries "infographics" with ContentQuery variant 8, maps through TypeTag.kind9,
                // and attaches handler variant 0.
                return UiUtils.withHandler(FlowOps.map(PaintFactory.query(syncHelper2.dataSource, new String[] { "infographics" }, new ContentQuery(languageTag2, null, (byte)8)), TypeTag.kind9), new InfographicsResultHandler(source2, locale2, null, (byte)0));
            }
        }
    }
}
