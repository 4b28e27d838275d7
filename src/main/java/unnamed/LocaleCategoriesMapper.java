/*
 * Maps a Locale to a flow of categories for the user or guest id held in $excludeFrom. Id 0
 * observes the categories table, maps results with CategoryRowMapper, then chains a
 * CategoryTransform. Any other id observes category_order and categories with a query keyed by the
 * locale's language tag, maps each element with OrderedCategoryMapper, and chains the transform in
 * its other mode. Both branches hand the store, id and locale to the transform.
 */
package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class LocaleCategoriesMapper implements Function1 {
    public final byte $$id;
    public final NoteStore this$0;
    public final String $excludeFrom;

    public LocaleCategoriesMapper(NoteStore $receiver, String $excludeFrom, byte $id) {
        this.$$id = $id;
        this.this$0 = $receiver;
        this.$excludeFrom = $excludeFrom;
    }

    @Override
    public final Object invoke(Object o) {
        switch ($$id) {
            case 0: {
                Locale locale = (Locale) o;
                NoteStore store = this.this$0;
                // The store's data source is cast to CategoryDataSource; any other type throws
                // ClassCastException.
                CategoryDataSource dataSource = (CategoryDataSource) store.dataSource;
                CategoryDao dao = dataSource.dao;
                String userOrGuestId = this.$excludeFrom;
                QueryFlow flow = QueryFlows.observe(dao.database, new String[]{"categories"}, new QueryBlock(userOrGuestId, null, (byte) 1));
                return FlowMapper.chain(FlowMapper.mapWith(new FlowAdapter(flow, (byte) 8), CategoryRowMapper.INSTANCE), new CategoryTransform(store, userOrGuestId, locale, null, (byte) 1));
            }
            default: {
                Locale locale = (Locale) o;
                NoteStore store = this.this$0;
                CategoryDataSource dataSource = (CategoryDataSource) store.dataSource;
                CategoryDao dao = dataSource.dao;
                // The locale is passed as a BCP 47 tag; for example, Locale.US gives "en-US".
                String languageTag = locale.toLanguageTag();
                String userOrGuestId = this.$excludeFrom;
                return FlowMapper.chain(FlowMapper.mapEachWith(ChannelFactory.toFlow(QueryFlows.observe(dao.database, new String[]{"category_order", "categories"}, new LocalizedQueryBlock(languageTag, userOrGuestId, null, (byte) 12))), OrderedCategoryMapper.INSTANCE), new CategoryTransform(store, userOrGuestId, locale, null, (byte) 0));
            }
        }
    }
}
