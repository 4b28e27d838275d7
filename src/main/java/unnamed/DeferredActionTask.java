/*
 * Bundles many unrelated deferred actions into one Function0. The kind byte, set at construction,
 * picks one branch in invoke. The untyped slots first, second and third hold that branch's
 * captured values, which it casts back to the types it expects. Side-effect branches return Unit.
 * Others return a built object: a query flow, a page of frames, a collector, coordinates or
 * Boolean.TRUE. Any kind without a case, such as a negative byte or a value above 20, runs the
 * default branch.
 */
package unnamed;

import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import app.rive.Result;
import app.rive.RiveFileSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class DeferredActionTask
  implements Function0
{
  /**
   * The meaning of each slot depends on kind, and each case casts the slots itself, so building a
   * task whose slot types do not match its kind throws ClassCastException when invoke runs.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  
  /**
   * Builds the recomposition task, so kind is fixed to 7; paramMarker is accepted but not stored.
   */
  public DeferredActionTask(RecomposingComposer paramComposer, ImageComposable paramImageComposable, SlotTableReader paramSlotTableReader, RecompositionMarker paramMarker)
  {
    this.kind = 7;
    this.first = paramComposer;
    this.second = paramImageComposable;
    this.third = paramSlotTableReader;
  }
  
  public final Object invoke()
  {
    switch (kind)
    {
    default: 
    {
      OptionPair localOptionPair = (OptionPair)first;
      ((Function1)second).invoke(((IntStateValueImpl)(IntStateValue)third).get() == 0 ? localOptionPair.primary : localOptionPair.secondary);
      return Unit.INSTANCE;
    }
    case 20: 
    {
      Function1 localFunction1 = (Function1)second;
      StateView localStateView12 = (MutableStateView)first;
      Resources localResources = (Resources)third;
      Iterable localIterable2 = (Iterable)localStateView12.getValue();
      // Presized to the iterable's size, or 10 when the size is unknown; string order follows the
      // order of the resource ids in the state.
      ArrayList localArrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(localIterable2, 10));
      Iterator localIterator2 = localIterable2.iterator();
      while (localIterator2.hasNext()) {
        localArrayList2.add(localResources.getString(((Number)localIterator2.next()).intValue()));
      }
      localFunction1.invoke(localArrayList2);
      return Unit.INSTANCE;
    }
    case 19: 
    {
      Function1 localFunction11 = (Function1)second;
      CompletedTest localCompletedTest = (CompletedTest)first;
      Function0 localFunction01 = (Function0)third;
      // The results URL is delivered before the Function0 in third runs.
      localFunction11.invoke(localCompletedTest.resultsUrl);
      localFunction01.invoke();
      return Unit.INSTANCE;
    }
    case 18: 
    {
      SourceReader localSourceReader = (SourceReader)first;
      String str4 = (String)second;
      Locale localLocale2 = (Locale)third;
      BookTitlesQuery localBookTitlesQuery = new BookTitlesQuery(localSourceReader, str4, localLocale2, null);
      // Wraps the query with byte flag 1, while case 3 uses the one-argument QueryFlow
      // constructor.
      return new QueryFlow(localBookTitlesQuery, (byte)1);
    }
    case 17: 
    {
      ((SnapshotResultMap)first).put((RiveFileSource)second, (Result)third);
      return Unit.INSTANCE;
    }
    case 16: 
    {
      List localList = (List)first;
      IntStateValue localIntStateValue = (IntStateValue)second;
      MutableStateView localMutableState3 = (MutableStateView)third;
      IntStateValueImpl localIntStateValueImpl = (IntStateValueImpl)localIntStateValue;
      // Advances the index unless it is already at the last element, in which case it raises the
      // done flag instead; with size 3 and index 2, 3 >= 3 sets TRUE and the index stays 2, and an
      // empty list sets TRUE at once.
      if (localIntStateValueImpl.get() + 1 >= localList.size()) {
        localMutableState3.setValue(Boolean.TRUE);
      } else {
        localIntStateValueImpl.set(localIntStateValueImpl.get() + 1);
      }
      return Unit.INSTANCE;
    }
    case 15: 
    {
      SortedEntry localSortedEntry = (SortedEntry)first;
      GroupCursor localGroupCursor = (GroupCursor)second;
      StorageReader localStorageReader = (StorageReader)third;
      if (localSortedEntry != null) {
        // Moves by the distance from the anchor to the entry's index, so the cursor ends on that
        // entry.
        localGroupCursor.move(localGroupCursor.indexOf(localSortedEntry) - localGroupCursor.anchor);
      }
      List localList1 = UiHelpers2.collectNodeChildren(localGroupCursor, null, localGroupCursor.anchor, null);
      TraceFrame localTraceFrame = (TraceFrame)CollectionsKt.R(localList1);
      Integer localGroupOffset;
      // The offset of the frame picked from the live list is the key for reading stored frames;
      // with no live frames it is null.
      if (localTraceFrame != null) {
        localGroupOffset = localTraceFrame.groupOffset;
      } else {
        localGroupOffset = null;
      }
      List localList2 = localStorageReader.read(localGroupOffset);
      // The head is rebuilt only when there is an offset and the reader returned frames; otherwise
      // the stored frames are used as read.
      if ((localGroupOffset != null) && (!localList2.isEmpty()))
      {
        TraceFrame localTraceFrame1 = (TraceFrame)CollectionsKt.L(localList2);
        List localList3 = CollectionsKt.H(localList2, 1);
        int groupKey = localTraceFrame1.groupKey;
        // the first stored frame takes the offset of the last live frame
        localList2 = CollectionsKt.W(kotlin.collections.a.c(new TraceFrame(groupKey, null, localGroupOffset)), localList3);
      }
      // The page lists live frames followed by stored frames, and its more flag comes from the
      // reader, not from the list sizes.
      ArrayList localArrayList4 = CollectionsKt.W(localList1, localList2);
      boolean bool4 = localStorageReader.hasMore();
      return new FramePage(localArrayList4, bool4);
    }
    case 14: 
    {
      SuspendTask4 localSuspendTask4 = (SuspendTask4)first;
      CoroutineScope3 localCoroutineScope3 = (CoroutineScope3)second;
      SuspendTask4 localSuspendTask42 = (SuspendTask4)third;
      // Launches only when the sheet controller's predicate accepts Expanded; TRUE is returned
      // whether or not anything was launched.
      if (((Boolean)localSuspendTask4.controller.predicate.invoke(SheetPosition.Expanded)).booleanValue()) {
        CoroutineLauncher.launch(localCoroutineScope3, null, null, new ShadowSuspendLambda(localSuspendTask42, null, (byte)6), 3);
      }
      return Boolean.TRUE;
    }
    case 13: 
    {
      Function2 localFunction21 = (Function2)first;
      ValueRef localValueRef = (ValueRef)second;
      Key2 localKey2 = (Key2)third;
      CacheOwner localOwner = (CacheOwner)localValueRef.value;
      EntryCache localCache = localOwner.cache;
      // Creates the owner's cache on first use; later calls reuse it, and one Entry2 is kept per
      // key.
      if (localCache == null)
      {
        long[] arrayOfLong = LongArrays.EMPTY;
        localCache = new EntryCache();
        localOwner.cache = localCache;
      }
      Object localObject = localCache.get(localKey2);
      if (localObject == null)
      {
        localObject = new Entry2(localOwner);
        localCache.set(localKey2, localObject);
      }
      Entry2 localEntry2 = (Entry2)localObject;
      // Each invoke resets the entry to disabled before the callback receives it, including when
      // the entry already existed.
      localEntry2.enabled = false;
      localFunction21.invoke(localEntry2, localKey2);
      return Unit.INSTANCE;
    }
    case 12: 
    {
      Function1 localFunction1 = (Function1)second;
      Pair localPair2 = (Pair)first;
      UiStatePlayer localUiStatePlayer2 = (UiStatePlayer)third;
      String key = ((KeyedItem)localPair2.getFirst()).key;
      // The playing flag is read when invoke runs, not when the task was built.
      boolean isPlaying = localUiStatePlayer2.isPlaying;
      localFunction1.invoke(new PlaybackEvent(key, isPlaying));
      return Unit.INSTANCE;
    }
    case 11: 
    {
      StateView localMutableState2 = (MutableStateView)first;
      StateView localMutableState1 = (MutableStateView)second;
      Function0 localFunction0 = (Function0)third;
      // Both states are read at invoke time, so the collector gets the current reducer and mapper;
      // the bucket count comes from the Function0.
      Reducer localReducer = (Reducer)localMutableState2.getValue();
      Function1 localFunction13 = (Function1)localMutableState1.getValue();
      int i2 = ((Number)localFunction0.invoke()).intValue();
      return new BucketedCollector(localReducer, localFunction13, i2);
    }
    case 10: 
    {
      Function1 localFunction11 = (Function1)second;
      LibraryState localLibraryState = (LibraryState)first;
      PlaybackProgress localPlaybackProgress = (PlaybackProgress)third;
      // The state event is sent before the player is released; with no player, only the event is
      // sent.
      localFunction11.invoke(new LibraryStateEvent(localLibraryState));
      PlayerHandle localPlayer = localPlaybackProgress.player;
      if (localPlayer != null) {
        localPlayer.release();
      }
      return Unit.INSTANCE;
    }
    case 9: 
    {
      WaitingFlag localWaitingFlag = (WaitingFlag)first;
      ConnectivityManager localConnectivityManager = (ConnectivityManager)second;
      NetworkCallbackImpl localNetworkCallback = (NetworkCallbackImpl)third;
      // Unregisters the network callback only while the waiting flag is set; otherwise nothing
      // happens.
      if (localWaitingFlag.value)
      {
        ObjectMapper2 localObjectMapper2 = ObjectMapper2.getInstance();
        int k = NetworkFlags.value;
        localConnectivityManager.unregisterNetworkCallback(localNetworkCallback);
      }
      return Unit.INSTANCE;
    }
    case 8: 
    {
      ReaderTextFragment localReaderTextFragment = (ReaderTextFragment)first;
      TextSegment localTextSegment2 = (TextSegment)second;
      BookReaderViewModel localBookReaderViewModel = (BookReaderViewModel)third;
      // Applies the DELETE highlight action to the given segment through the view model.
      UiHelpers2.handleHighlightAction(localReaderTextFragment, HighlightAction.DELETE, localTextSegment2, localBookReaderViewModel);
      return Unit.INSTANCE;
    }
    case 7: 
    {
      RecomposingComposer localComposer = (RecomposingComposer)first;
      ImageComposable localImageComposable2 = (ImageComposable)second;
      SlotTableReader localSlotTableReader = (SlotTableReader)third;
      // Recomposes once with the given content and slot reader by swapping them into the composer.
      // Each value is saved first and restored in a finally block, in reverse order of the swaps,
      // so the composer returns to its earlier state even if recompose throws.
      ComposerState localState = localComposer.weakState;
      ImageComposable localImageComposable1 = localState.content;
      try
      {
        localState.content = localImageComposable2;
        SlotTableReader localSlotTableReader2 = localComposer.slots;
        int[] arrayOfInt = localComposer.offsets;
        WriteQueue localWriteQueue = localComposer.pendingWrites;
        // Offsets and pending writes are cleared for the nested pass, so it starts with none and
        // cannot touch the outer pass's queue.
        localComposer.offsets = null;
        localComposer.pendingWrites = null;
        try
        {
          localComposer.slots = localSlotTableReader;
          boolean bool2 = localState.inProgress;
          try
          {
            // The in-progress flag is off during the nested recompose and then set back to its
            // saved value.
            localState.inProgress = false;
            localComposer.recompose(null, null);
          }
          finally
          {
            localState.inProgress = bool2;
          }
        }
        finally
        {
          localComposer.slots = localSlotTableReader2;
          localComposer.offsets = arrayOfInt;
          localComposer.pendingWrites = localWriteQueue;
        }
        return Unit.INSTANCE;
      }
      finally
      {
        localState.content = localImageComposable1;
      }
    }
    case 6: 
    {
      ChildCollector localChildCollector = (ChildCollector)first;
      ViewGroup localViewGroup = (ViewGroup)third;
      ArrayList localArrayList3 = localChildCollector.children;
      Dispatcher3 localDispatcher3 = localChildCollector.dispatcher;
      // dispatch only when at least one child is not skipped
      boolean bool1 = false;
      if (!localArrayList3.isEmpty())
      {
        Iterator localIterator3 = localArrayList3.iterator();
        while (localIterator3.hasNext()) {
          if (!((ChildEntry)((ChildWrapper)localIterator3.next()).entry).skipped)
          {
            bool1 = true;
            break;
          }
        }
      }
      if (bool1)
      {
        Accumulator localAccumulator = new Accumulator();
        // Dispatch uses the first child's key even when that child is skipped; the accumulator is
        // finished only after dispatch returns.
        localDispatcher3.dispatch(((ChildEntry)((ChildWrapper)localArrayList3.get(0)).entry).key, second, localAccumulator, new Callback3(localChildCollector, (byte)20));
        localAccumulator.finish();
        return Unit.INSTANCE;
      }
      // Reached when the list is empty or every child is skipped; the target is handed to an
      // intent launcher along with the view group.
      Object localTarget = localChildCollector.target;
      localDispatcher3.deliver(localTarget, new IntentLauncher(localChildCollector, localViewGroup, (byte)25));
      return Unit.INSTANCE;
    }
    case 5: 
    {
      BringIntoViewNode localBringIntoViewNode = (BringIntoViewNode)first;
      AnimatableValue localAnimatableValue2 = (AnimatableValue)second;
      Constraints2 localConstraints = (Constraints2)third;
      RequestQueue localRequestQueue = localBringIntoViewNode.requests;
      // Drains requests from the end of the queue. A request whose coordinates are null or already
      // satisfied is removed and its continuation is resumed with Unit. The loop stops at the
      // first request that is not satisfied, leaving it and the requests before it queued.
      for (;;)
      {
        ObjectVector localItems = localRequestQueue.items;
        int i = localItems.size;
        if (i == 0) {
          break;
        }
        if (i == 0)
        {
          VectorChecks.checkNotEmpty("MutableVector is empty.");
          return null;
        }
        i--;
        PlacedCoordinates localCoordinates3 = (PlacedCoordinates)((RequestEntry)localItems.elements[i]).callback.invoke();
        boolean bool3;
        if (localCoordinates3 == null) {
          bool3 = true;
        } else {
          bool3 = BringIntoViewNode.isSatisfiedBy(localBringIntoViewNode, localCoordinates3, 0L, 0L, 3);
        }
        if (!bool3) {
          break;
        }
        ObjectVector localItems2 = localRequestQueue.items;
        ResumableContinuation localContinuation = ((RequestEntry)localItems2.removeAt(localItems2.size - 1)).continuation;
        Unit localUnit = Unit.INSTANCE;
        OutcomeCompanion localCompanion = Outcome.Companion;
        localContinuation.resumeWith(localUnit);
      }
      // The recheck flag is cleared only once the provider yields coordinates that are already
      // satisfied; null coordinates leave it set.
      if (localBringIntoViewNode.needsRecheck)
      {
        PlacedCoordinates localCoordinates4 = (PlacedCoordinates)localBringIntoViewNode.coordinatesProvider.invoke();
        if ((localCoordinates4 != null) && (BringIntoViewNode.isSatisfiedBy(localBringIntoViewNode, localCoordinates4, 0L, 0L, 3))) {
          localBringIntoViewNode.needsRecheck = false;
        }
      }
      // The animation target is recomputed on every invoke, even when no request was resumed.
      localAnimatableValue2.value = localBringIntoViewNode.computeDestination(localConstraints, 0L);
      return Unit.INSTANCE;
    }
    case 4: 
    {
      LayoutNode2 localLayoutNode2 = (LayoutNode2)first;
      // Returns null when no coordinates are found for the layer.
      PlacedCoordinates localCoordinates1 = LayoutNode2.findCoordinates(localLayoutNode2, (GraphicsLayer2)second, (DispatchingFunction0)third);
      Object localObject = null;
      if (localCoordinates1 != null)
      {
        BringIntoViewNode localBringIntoViewNode1 = localLayoutNode2.bringIntoViewNode;
        // A placed size equal to the packed -1 sentinel means the node was never placed, which is
        // reported through ErrorReporter.fail.
        if (PackedValues.areEqual(localBringIntoViewNode1.placedSize, -1L)) {
          ErrorReporter.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
        }
        // flipping both sign bits negates the packed offset
        localObject = localCoordinates1.offsetBy(localBringIntoViewNode1.calculateOffset(localCoordinates1, localBringIntoViewNode1.currentPosition(), 0L) ^ 0x8000000080000000L);
      }
      return localObject;
    }
    case 3: 
    {
      BookRepository localBookRepository = (BookRepository)first;
      List localList5 = (List)second;
      Locale localLocale = (Locale)third;
      LocaleBookRepositoryImpl localLocaleBookRepositoryImpl = (LocaleBookRepositoryImpl)localBookRepository.repository;
      BookLocaleDataSource localBookLocaleDataSource = localLocaleBookRepositoryImpl.database;
      // Builds a query with one placeholder per id plus the locale tag, where the ORDER BY INSTR
      // clause sorts rows by where ",id," occurs in the comma-joined id string. For example, with
      // ",7,3," row 7 matches at 1 and row 3 at 4, so rows keep the input order.
      String str = localLocale.toLanguageTag();
      String joinedIds = CollectionsKt.P(localList5, ",", ",", ",", null, 56);
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("\n\t\tSELECT * FROM books\n\t\tWHERE id IN (");
      int i1 = localList5.size();
      CoroutineLauncher.appendPlaceholders(i1, localStringBuilder);
      localStringBuilder.append(") AND locale = ");
      localStringBuilder.append("?");
      localStringBuilder.append("\n");
      StringBuilders.appendAll(localStringBuilder, "\t\tORDER BY INSTR(", "?", ", ',' || id || ',')", "\n");
      String str1 = localStringBuilder.append("\t\t").toString();
      // The arguments are the id count, the language tag, the joined ids and the ids themselves,
      // binding the IN list, the locale and the ORDER BY string.
      QueryArgs queryArgs = new QueryArgs(i1, str, joinedIds, localList5);
      ContentLoader localContentLoader = new ContentLoader(str1, queryArgs);
      LocalDatabase localDatabase = localBookLocaleDataSource.db;
      // The flow observes the books table, so it can emit again when that table changes.
      String[] arrayOfString = { "books" };
      MultiplexedSuspendLambda localMultiplexedSuspendLambda = new MultiplexedSuspendLambda(localBookLocaleDataSource, null, (byte)19);
      Object[] arrayOfObject = Arrays.copyOf(arrayOfString, 1);
      TableQuery localTableQuery = new TableQuery(localContentLoader, localDatabase, localMultiplexedSuspendLambda, arrayOfObject);
      return new QueryFlow(localTableQuery);
    }
    case 2: 
    {
      Task2 localTask2 = (Task2)first;
      CoroutineScope3 localCoroutineScope3 = (CoroutineScope3)second;
      MutableStateView localMutableState = (MutableStateView)third;
      // When the task is ready, it launches the bitmap work and sets the state to false; when not
      // ready, it does nothing.
      if (localTask2.isReady())
      {
        CoroutineLauncher.launch(localCoroutineScope3, null, null, new CachedBitmapTask(localTask2, null, (byte)0), 3);
        localMutableState.setValue(Boolean.FALSE);
      }
      return Unit.INSTANCE;
    }
    case 1: 
    {
      Function2 localFunction22 = (Function2)first;
      TextInputState localTextFieldState2 = (TextInputState)second;
      TextInputState localTextFieldState3 = (TextInputState)third;
      // Only the first field's text passes through StringsKt.g0; the second field's text is passed
      // unchanged.
      String str2 = StringsKt.g0(localTextFieldState2.getValueState().text.toString()).toString();
      String str3 = localTextFieldState3.getValueState().text.toString();
      localFunction22.invoke(str2, str3);
      return Unit.INSTANCE;
    }
    case 0: 
    {
      ProgressSink localProgressSink = (ProgressSink)first;
      Function1 localFunction12 = (Function1)second;
      Message2 localMessage2 = (Message2)third;
      ((ProgressSinkImpl)localProgressSink).setPriority(16);
      localFunction12.invoke(new WrapperMessage(localMessage2.payload, null));
      return Unit.INSTANCE;
    }
    }
  }
  
  public DeferredActionTask(byte paramByte, Object paramObject1, Object paramObject2, Function1 paramFunction1)
  {
    this.kind = paramByte;
    this.second = paramFunction1;
    this.first = paramObject1;
    this.third = paramObject2;
  }
  
  public DeferredActionTask(Object paramObject1, Object paramObject2, Object paramObject3, byte paramByte)
  {
    this.kind = paramByte;
    this.first = paramObject1;
    this.second = paramObject2;
    this.third = paramObject3;
  }
  
  public final byte kind;
}
