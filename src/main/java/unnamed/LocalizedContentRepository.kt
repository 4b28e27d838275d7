/*
 * Reads and writes per-locale series labels, categories and translations through the store's
 * context, keying every query by series id and the locale's language tag. Categories are read as
 * two row sets, joined in memory by category id and sorted. They are written back as category rows
 * plus flattened item rows in a single write.
 */
package unnamed

import java.util.Locale

public class LocalizedContentRepository(
  private val store: ContentStore,
) : ContentSource {
  public suspend fun fetchLabels(seriesId: String, locale: Locale): Any? {
    val lang = locale.toLanguageTag()
    val rows = runDatabaseRead(store.context, LabelsQuery(seriesId, lang, store, null, 0), true, false)
    return ResultMappers.labels.map(rows)
  }

  public suspend fun fetchCategories(seriesId: String, locale: Locale): List<CategoryEntry> {
    val lang = locale.toLanguageTag()
    // Both reads use the same query class with different selectors; the casts fix which result
    // holds the categories and which holds the items.
    val rows = runDatabaseRead(store.context, CategoryQueries(seriesId, lang, null, 9), true, false) as List<CategoryRecord>
    val records = runDatabaseRead(store.context, CategoryQueries(seriesId, lang, null, 10), true, false) as List<CategoryItemRecord>
    // Item rows grouped by their category id, in the order they were read
    val recordsByCategory = LinkedHashMap<Int?, MutableList<CategoryItemRecord>>()
    for (record in records) {
      recordsByCategory.getOrPut(record.categoryId) { ArrayList() }.add(record)
    }
    return rows.sortedWith(ContentComparator(10)).map { row ->
      val title = row.title
      val id = row.id
      // A category with no item rows gets an empty list rather than null.
      val items = recordsByCategory[row.id] ?: emptyList()
      val converted = SharedHelpers.newArrayList(items)
      for (item in items) {
        // Rows that cannot be converted are skipped
        val entry = try {
          // An exception while building an item drops only that item; the rest of the category is
          // kept and then sorted.
          CategoryItem(item.position, item.count, item.key, item.title, item.subtitle, item.imageUrl)
        } catch (e: Exception) {
          null
        }
        if (entry != null) {
          converted.add(entry)
        }
      }
      CategoryEntry(title, id, converted.sortedWith(ContentComparator(11)))
    }
  }

  public suspend fun storeTranslations(
    seriesId: String,
    locale: Locale,
    entries: List<TranslationEntry>,
  ) {
    val lang = locale.toLanguageTag()
    val records = CollectionMapping.mapAll(entries, TranslationRecordsMapper(seriesId, lang, 3)).flatten()
    runDatabaseWrite(store.context, TranslationsWrite(store, seriesId, lang, records, null, 0))
  }

  public suspend fun storeCategories(
    seriesId: String,
    locale: Locale,
    categories: List<CategoryEntry>,
  ) {
    val lang = locale.toLanguageTag()
    // A category whose record fails to build is left out of the category rows, yet its items are
    // still built below.
    val records = categories.mapNotNull { category ->
      try {
        CategoryRecord(
          id = category.id,
          seriesName = seriesId,
          language = lang,
          title = category.name,
        )
      } catch (e: Exception) {
        null
      }
    }
    val itemRecords = categories.map { category ->
      ItemRecordsBuilder(seriesId, category.id, lang).build(category) as List<*>
    }.flatten()
    runDatabaseWrite(store.context, CategoriesWrite(store, seriesId, lang, records, itemRecords, null))
  }
}
