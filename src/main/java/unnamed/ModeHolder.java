/*
 * Implements many single-method interfaces, and the byte type given to the constructor selects the
 * behavior of bind, getKey, prepare, toString and provideValue. Static helpers map View visibility
 * to VisibilityState, and filter and order TopicCategory entries by keys taken from the given
 * strings. The instance methods cover pass-through string coding, MessageDigest lookup, client
 * plugin setup with cache phases, record conversion and flag reads. The remaining methods return
 * fixed values or do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.iid.Registrar;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public class ModeHolder implements
    ValueCodec, ScaleCalculator, DigestFactory,
    kotlin.coroutines.f, ComponentFactory, SpacingSource,
    RecordMapper, CreatorSource, ClientPluginSpec, StateRestorable, ValueProvider2, ValueSupplier {

  public static final ModeHolder TYPE_1 = new ModeHolder((byte) 1);
  public static final ModeHolder TYPE_2 = new ModeHolder((byte) 2);
  public static final ModeHolder TYPE_4 = new ModeHolder((byte) 4);
  public static final ModeHolder TYPE_5 = new ModeHolder((byte) 5);
  public static final ModeHolder TYPE_6 = new ModeHolder((byte) 6);
  public static final ModeHolder TYPE_24 = new ModeHolder((byte) 24);
  public static final ModeHolder TYPE_25 = new ModeHolder((byte) 25);
  public static final ModeHolder TYPE_26 = new ModeHolder((byte) 26);
  public static final ModeHolder TYPE_27 = new ModeHolder((byte) 27);
  public static final ModeHolder TYPE_28 = new ModeHolder((byte) 28);
  public static final ModeHolder TYPE_29 = new ModeHolder((byte) 29);

  public static ModeHolder lastInstance;

  public final byte type;

  public ModeHolder(byte type) {
    this.type = type;
  }

  /**
   * A view that is VISIBLE but fully transparent counts as INVISIBLE; any other view is judged by
   * its visibility constant alone.
   */
  public static VisibilityState visibilityOf(View view) {
    if (view.getAlpha() == 0.0F && view.getVisibility() == View.VISIBLE) {
      return VisibilityState.INVISIBLE;
    } else {
      return fromViewVisibility(view.getVisibility());
    }
  }

  /**
   * A constant other than VISIBLE, INVISIBLE or GONE is reported through CoroutineErrors and
   * yields null.
   */
  public static VisibilityState fromViewVisibility(int viewVisibility) {
    switch (viewVisibility) {
      case View.VISIBLE:
        return VisibilityState.VISIBLE;
      case View.INVISIBLE:
        return VisibilityState.INVISIBLE;
      case View.GONE:
        return VisibilityState.GONE;
      default:
        CoroutineErrors.reportError(TextConcat.withNumber(viewVisibility, "Unknown visibility "));
        return null;
    }
  }

  /**
   * Returns the TopicCategory entries that the flags allow. When values is empty they stay in enum
   * order; otherwise they are sorted by a comparator built from the key-to-position map.
   */
  public static List filterValues(boolean excludeLoveSexSpirituality, boolean isSpiritualityAllowed, List values) {

    EnumEntriesList entries = TopicCategory.entries;
    ArrayList all = new ArrayList<>();

    entries.getClass();
    WrappingIterator it1 = new WrappingIterator(entries);

    while (it1.hasNext()) {
      Object next = it1.next();
      TopicCategory it = (TopicCategory) next;
      // SPIRITUALITY is kept only when isSpiritualityAllowed is true and the exclude flag is
      // false; LOVE and SEX are dropped only when excludeLoveSexSpirituality is true.
      if ((it != TopicCategory.SPIRITUALITY || (isSpiritualityAllowed && !excludeLoveSexSpirituality)) &&
          (it != TopicCategory.LOVE || !excludeLoveSexSpirituality) &&
          (it != TopicCategory.SEX || !excludeLoveSexSpirituality)) {
        all.add(next);
      }
    }

    if (values.isEmpty()) {
      return all;
    }

    // Maps each value's prefix to its position in the given list.
    IndexedIterable indexed = new IndexedIterable(new IterableAdapter(values, (byte) 0), (byte) 1);
    // The map capacity is derived from the size of the list and is never below 16.
    int capacity = MapSizing.capacity(IterableSizes.sizeOrDefault(indexed, 10));
    int initialCapacity = capacity < 16 ? 16 : capacity;
    Map order = new LinkedHashMap<>(initialCapacity);
    Iterator iterator = indexed.iterator();
    while (true) {
      WrappingIterator indexedIterator = (WrappingIterator) iterator;
      if (!((Iterator) indexedIterator.delegate).hasNext()) {
        return CollectionsKt.b0(all, new SortComparator2(order, (byte) 0));
      }
      IndexedValue value = (IndexedValue) indexedIterator.next();
      int index = value.a;
      String name = (String) value.b;
      // A later value with the same key overwrites the earlier index, so the last position wins.
      order.put(extractPrefix(name), index);
    }
  }

  public static String extractPrefix(String value) {
    return (String)CollectionsKt.Q(StringsKt.V(value, new String[]{"_"}, 0, 6));
  }

  /**
   * Any exception thrown while extracting the key or from valueOf, such as a key with no matching
   * constant, is captured as a ResultFailure and turned into null.
   */
  public static TopicCategory parseEnumOrNull(String value) {
    Object result;
    try {
      result = TopicCategory.valueOf(extractPrefix(value));
    } catch (Throwable e) {
      result = new ResultFailure(e);
    }
    return (TopicCategory) (result instanceof ResultFailure ? null : result);
  }


  @Override
  public String encode(Object instance) {
    return (String)instance;
  }

  @Override
  public Object fromString(String string) {
    return string;
  }

  /**
   * Type 12 installs the InterceptorPlugin on the plugin phase of the request pipeline. Any other
   * type casts instance to ApplyOwner and adds a phase named Cache after the send state and
   * another after the receive state, each with its own CacheInterceptBlock.
   */
  @Override
  public void bind(Object instance, PluginScope route) {

    if (type == 12) {
      InterceptorPlugin impl = (InterceptorPlugin) instance;
      route.requestPipeline.interceptPhase(ClientPhases.pluginPhase, new InterceptorBlock(impl, null));
      return;
    }

    ApplyOwner impl = (ApplyOwner) instance;

    NamedPhase key = new NamedPhase("Cache", (byte)8);
    PhasePipeline pipeline = route.sendPipeline;
    pipeline.addPhaseAfter(ClientPhases.sendState, key);
    pipeline.interceptPhase(key, new CacheInterceptBlock(impl, route, null, (byte) 4));

    key = new NamedPhase("Cache", (byte)8);
    pipeline = route.receivePipeline;
    pipeline.addPhaseAfter(ClientPhases.receiveState, key);
    pipeline.interceptPhase(key, new CacheInterceptBlock(impl, route, null, (byte) 5));
  }

  public List wrapExecutor(Executor executor) {

    return Collections.singletonList(new ExecutorComponent(executor));
  }

  /**
   * Reads the low 32 bits of each argument as a float, divides size2 by size1 and packs the
   * quotient into both halves. Sizes of 2.0 and 6.0 give 3.0 in the high and low halves, and a
   * zero divisor follows float rules, giving infinity or NaN.
   */
  @Override
  public long ratio(long size1, long size2) {

    float result = Float.intBitsToFloat((int)(size2 & 4294967295L)) / Float.intBitsToFloat((int)(size1 & 4294967295L));
    long new_result = (long)Float.floatToRawIntBits(result) << 32 | (long)Float.floatToRawIntBits(result) & 4294967295L;
    int marker = ScaleDefaults.marker;

    return new_result;
  }


  @Override
  public Object getDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException {
    if (provider == null) {
        return MessageDigest.getInstance(algorithm);
    }
    return MessageDigest.getInstance(algorithm, provider);
  }

  @Override
  public PluginKey getKey() {
    if (type == 12) {
      return InterceptorPlugin.KEY;
    }
    return ApplyOwner.KEY;
  }

  @Override
  public Object createComponent(ComponentLookup lookup) {
    return Registrar._lambda$getComponents$0$Registrar(lookup);
  }

  public List emptyItems() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public int zeroSize(int first, int second, int third, int fourth) {
    return 0;
  }

  /**
   * Copies every field of a RemoteRecord into a new LocalRecord, whose constructor takes the three
   * ints first, then the strings, then the two lists.
   */
  @Override
  public Object convert(Object value) {
    RemoteRecord record = (RemoteRecord) value;
    String id = record.id;
    String code = record.code;
    String name = record.name;
    String title = record.title;
    String subtitle = record.subtitle;
    String summary = record.summary;
    String details = record.details;
    String note = record.note;
    List tags = record.tags;
    List entries = record.entries;
    int order = record.order;
    int count = record.count;
    int flags = record.flags;
    String label = record.label;
    String caption = record.caption;
    String origin = record.origin;
    return new LocalRecord(order, count, flags, id, code, name, title, subtitle, summary, details, note, label, caption, origin, tags, entries);
  }

  @Override
  public Creatable create() {
    return new DefaultCreatable();
  }

  /**
   * For any type other than 12, both storages of the config default to new DefaultStorage
   * instances, the function may replace them, and the result pairs them with two new EntryStores.
   */
  @Override
  public Object prepare(Function1 function) {
    if (type == 12) {
      return new InterceptorPlugin(function);
    }
    CacheConfig config = new CacheConfig();
    config.publicStorage = new DefaultStorage((byte) 17);
    config.privateStorage = new DefaultStorage((byte) 17);
    EntryStore publicStore = new EntryStore((byte) 6);
    EntryStore privateStore = new EntryStore((byte) 6);
    // Must run after the defaults are set, so ApplyOwner receives whatever storages the function
    // leaves in the config.
    function.invoke(config);
    return new ApplyOwner(publicStore, privateStore, config.publicStorage, config.privateStorage);
  }

  @Override
  public void restoreState(Bundle bundle) {
  }

  @Override
  public String toString() {
    // Only types 5 and 10 have names; every other type falls back to Object.toString.
    switch (this.type) {
      case 5: return "Start";
      case 10: return "Empty";
      default:
        return super.toString();
    }
  }

  @Override
  public Object provideValue() {

    // Types 24 to 28 each read one named measurement flag. Any other type, including 29, reads
    // measurement.max_bundles_per_iteration and narrows the Long to an int.
    switch (this.type) {

      case 24: {
        List all = FlagRegistry.all;
        return FlagSource.read();
      }

      case 25: {
        List all = FlagRegistry.all;
        ConfigFlagsHolder.supplier.get();
        return (Long) ConfigFlags.factory
            .createLong(86400000L, "measurement.monitoring.sample_period_millis", 29)
            .get();
      }

      case 26: {
        List all = FlagRegistry.all;
        ConfigFlagsHolder.supplier.get();
        return (Long) ConfigFlags.factory
            .createLong(86400000L, "measurement.config.cache_time", 5)
            .get();
      }

      case 27: {
        List all = FlagRegistry.all;
        ConfigFlagsHolder.supplier.get();
        return (String) ConfigFlags.factory
            .createString("measurement.config.url_scheme", 8, "https")
            .get();
      }

      case 28: {
        List all = FlagRegistry.all;
        TestFlagsHolder.supplier.get();
        return (String) TestFlags.factory
            .createString("measurement.test.string_flag", 5, "---")
            .get();
      }
      default: {
        List all = FlagRegistry.all;
        ConfigFlagsHolder.supplier.get();
        return (int) ((Long) ConfigFlags.factory
            .createLong(100L, "measurement.max_bundles_per_iteration", 3)
            .get())
            .longValue();
      }
    }
  }
}
