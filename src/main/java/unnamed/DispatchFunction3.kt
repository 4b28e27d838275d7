/*
 * Packs many unrelated one-argument callbacks into one Function1 class: the kind byte fixed at
 * construction picks the branch that invoke runs, and payload is the captured object that branch
 * works on. Every branch casts payload and input to its own expected types, so each kind must be
 * paired with a payload of the matching type. Several branches build a query from a path array and
 * a locale's language tag, map it, and hand it to UiUtils.createFlowWithContext with a
 * continuation. Others update state objects, walk views or traversals, format edit operations, or
 * return copied LibraryState values.
 */
package unnamed

import android.app.PendingIntent
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import androidx.appfunctions.AppFunctionUriGrant
import com.miretra.books.R
import data.source.transit.firestore.entity.FirestoreRepetitionDeck
import io.customer.messaginginapp.gist.data.model.InboxMessage
import io.customer.messaginginapp.gist.presentation.GistModalActivity
import io.customer.messaginginapp.gist.presentation.engine.EngineWebView
import io.customer.messaginginapp.inbox.data.InboxRepository
import io.customer.messaginginapp.inbox.data.InboxSelection
import io.customer.messaginginapp.state.InAppMessagingState
import io.customer.messaginginapp.state.ModalMessageState
import io.customer.messaginginapp.type.ColorScheme
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController
import java.io.IOException
import java.util.Date
import java.util.Locale

/** Runs one of several small functions, chosen by [kind], on [payload] and the given input. */
class DispatchFunction3(private val payload: Any, private val kind: Byte) : Function1<Any?, Any?> {
	override fun invoke(input: Any?): Any? {
		// A cast that does not match the payload or input throws ClassCastException; any kind
		// outside 0..28 falls through to the final ShortsSeries branch.
		when(kind.toInt()) {
			0 -> {
				val discoverer = payload as EntryDiscoverer
				val locale = input as Locale
				val client = (discoverer.sink as DiscoverRepository).client
				// The language tag, for example "en-US" for Locale.US, is the first argument of
				// BookQueries for the category query.
				val languageTag = locale.toLanguageTag()
				val path = arrayOf("category_order", "categories")
				val queries = BookQueries(languageTag, "discover", null, 12.toByte())
				val query = PaintFactory.query(client.client, path, queries)
				val mapped = FlowOps.transform(query, DataMapper.CATEGORIES)
				// The continuation is built with both the discoverer and the locale so the wrapped
				// flow has them.
				val continuation = CoroutineLambda(13.toByte(), null, discoverer, locale)
				return UiUtils.createFlowWithContext(mapped, continuation)
			}
			1 -> {
				ByteAppender.append(payload as StringBuilder, input as Byte)
				return Unit
			}
			2 -> {
				val signal = payload as CancellationSignal
				// Only a non-null throwable cancels the signal; a null input leaves it as it was.
				if(input as Throwable? != null) {
					signal.cancel()
				}
				return Unit
			}
			3 -> {
				val tagLookup = payload as TagLookup
				val node = input as LocalReaderNode
				val localView = ViewKeys.localView
				var current: View? = (LocalReads.read(node, localView) as ViewRef).view
				// Walks upward from the node's view, returning the first non-null tag stored under
				// tagLookup.tagKey(). The walk ends with null once a parent is null or is not a
				// View.
				while(current != null) {
					val tag = current.getTag(tagLookup.tagKey())
					if(tag != null) {
						return tag
					}
					val parent = ViewTree.parentOf(current)
					current = parent as? View
				}
				return null
			}
			4 -> {
				val sequence = payload as RectSequence
				val rect = input as Rect2
				val iterator = FlatteningIterator(sequence)
				// Returns false as soon as any flattened spec's rect intersects the input. A
				// RectException counts as no overlap, and an empty sequence gives true.
				while(iterator.hasNext()) {
					val spec = iterator.next() as RectSpec
					val matches = try {
						val e = Rect2.DEFAULT
						val base = FlowCancel.toRect(spec.spec)
						Rect2(base.left, base.top, spec.extra).intersects(rect)
					} catch(ex: RectException) {
						false
					}
					if(matches) {
						return false
					}
				}
				return true
			}
			5 -> {
				val answer = payload as DateQuestionAnswer
				val text = input as String
				// The text is stored before onChanged runs, so the callback sees the new answer.
				answer.answerText = text
				val onChanged = answer.onChanged
				if(onChanged != null) {
					onChanged.invoke()
				}
				return Unit
			}
			6 -> {
				val holder = payload as ScreenHolder
				val loaded = input as LoadedState
				val presenter = holder.presenter as ScreenPresenter
				// The state is assigned before refresh so that refresh works from the loaded
				// state.
				presenter.state = loaded
				presenter.refresh()
				return Unit
			}
			7 -> {
				val bundle = payload as Bundle
				// Builds "key_value", so key "id" holding 5 gives "id_5"; a null key is
				// concatenated as "null".
				val key = input as String?
				return key + "_" + bundle.get(key)
			}
			8 -> {
				// The cache is marked finished whether or not an exception is passed.
				val cache = payload as JournalCache
				val error = input as IOException?
				cache.finished = true
				return Unit
			}
			9 -> {
				val visitor = payload as TraversalVisitor
				val node = input as TraversalNode
				// An invisible owner skips its whole subtree. Otherwise the listener is told
				// onExit with the visitor, and then it is cleared.
				return if(!node.owner.isVisible) {
					TraversalAction.SkipSubtreeAndContinueTraversal
				} else {
					val listener = node.listener
					if(listener != null) {
						listener.onExit(visitor)
					}
					// The listener and pending are cleared after onExit, so a later pass over this
					// node has no listener to call.
					node.listener = null
					node.pending = null
					TraversalAction.ContinueTraversal
				}
			}
			10 -> {
				val callback = payload as ActionCallback
				// Only a PlaybackReader is handed to the callback; any other provider, including
				// null, yields true.
				val provider = input as TitleProvider?
				return if(provider is PlaybackReader) {
					callback.invoke(provider) as Boolean
				} else {
					true
				}
			}
			11 -> {
				// Describes one edit operation, marking the current one with " > "
				val current = payload as TextEditOp
				val command = input as TextEditOp
				// Uses identity (===) rather than equals, so only the exact current op gets the "
				// > " marker.
				val prefix = if(current === command) {
					" > "
				} else {
					"   "
				}
				// Commit and composing-text ops are described by their text length and new cursor
				// position, and the other known ops by toString or a fixed name.
				val description = when(command) {
					is CommitTextOp -> CanvasUtils.format(command.text.text.length, command.newCursorPosition, "CommitTextCommand(text.length=", ", newCursorPosition=", ")")
					is SetComposingTextOp -> CanvasUtils.format(command.text.text.length, command.newCursorPosition, "SetComposingTextCommand(text.length=", ", newCursorPosition=", ")")
					is SetComposingRegionOp -> command.toString()
					is TextRangeOp -> command.toString()
					is TextSpanOp -> command.toString()
					is TextCursorOp -> command.toString()
					is FinishComposingOp -> "FinishComposingTextCommand()"
					is DeleteAllOp -> {
						"DeleteAllCommand()"
					}
					else -> {
						// KClass.simpleName is null for anonymous classes, which is why the
						// fallback label exists.
						val name = command::class.simpleName
						"Unknown EditCommand: " + if(name != null) {
							name
						} else {
							"{anonymous EditCommand}"
						}
					}
				}
				// Both prefixes are three characters wide, so a list of descriptions stays
				// aligned, as in " > DeleteAllCommand()".
				return prefix + description
			}
			12 -> {
				return EngineWebView.a(payload as EngineWebView, input as ColorScheme)
			}
			13 -> {
				val params = payload as MutableParamList
				val grant = input as AppFunctionUriGrant
				// Called on every invocation, before create.
				UriGrantFactory.ensureInitialized()
				params.add(UriGrantFactory.create(grant.a, grant.b))
				return Unit
			}
			14 -> {
				val source = payload as ResultSource
				// The input is cast only to check its type; the result depends only on
				// source.data.
				input as ResultInput
				return ResultFactory(source.data)
			}
			15 -> {
				val policyFactory = payload as TimeoutPolicyFactory
				val snapshots = input as QuerySnapshotIterable
				val fallback = emptyList<Any?>()
				val list = ArrayList<Any?>()
				val iterator = snapshots.iterator()
				while(iterator.hasNext()) {
					// Each snapshot document is converted to a FirestoreRepetitionDeck in
					// iteration order.
					list.add((iterator.next() as SnapshotDocument).toObject(FirestoreRepetitionDeck::class.java))
				}
				// With no documents, the shared emptyList is returned instead of the fresh
				// ArrayList.
				return list.takeIf { it.isNotEmpty() } ?: fallback
			}
			16 -> {
				val fetcher = payload as LocaleFetcher
				val locale = input as Locale
				val holder = fetcher.source as ContextHolder
				val context = holder.context
				val data = (holder.serviceDelegate.getValue(context, ContextHolder.properties[0]) as RemoteService).data()
				val stateRef = MutableStateRef(data, holder, 1.toByte())
				val flow = FlowAdapter(stateRef, 3.toByte())
				// The continuation is built with the fetcher and the locale, in the same pattern
				// as the category and highlight branches.
				val continuation = SuspendTaskLambda2(2.toByte(), null, fetcher, locale)
				return UiUtils.createFlowWithContext(flow, continuation)
			}
			17 -> {
				return GistModalActivity.t(payload as GistModalActivity, input as ModalMessageState)
			}
			18 -> {
				val launcher = payload as LoginLauncher
				val intent = input as PendingIntent
				// Any exception while launching login goes to handleError, and Unit is returned
				// either way.
				try {
					val resultLauncher = launcher.loginActivityResultLauncher
					val intentSender = intent.intentSender
					resultLauncher.write(LoginRequest(intentSender, null, 0, 0), null)
				} catch(e: Exception) {
					launcher.handleError(e)
				}
				return Unit
			}
			19 -> {
				val callback = payload as DispatchingFunction0
				val dialog = input as SheetDialog
				DialogUtils.setupButtons(dialog, R.id.wrapper_dialog_highlight_audio_delete_space, R.id.btn_dialog_highlight_audio_delete_cancel)
				// Clicking confirm runs a ClickActionHandler of kind 23 holding the callback and
				// the dialog; if the button is not found, nothing is wired.
				dialog.findViewById<View>(R.id.btn_dialog_highlight_audio_delete_confirm)?.setOnClickListener(ClickActionHandler(callback, dialog, 23.toByte()))
				return Unit
			}
			20 -> {
				val repository = payload as BookRepositoryImpl2
				val locale = input as Locale
				val dao = repository.dao as HighlightsDao
				val remote = dao.repository
				val languageTag = locale.toLanguageTag()
				val path = arrayOf("highlights")
				// Same pattern as kind 0, on the "highlights" path with the locale's language tag.
				val query = PaintFactory.query(remote.api, path, HighlightQueryCoroutine(languageTag, null, null, null, 1.toByte()))
				val flow = ResourceDisposer.toFlow(query)
				val mapped = FlowOps.transform(flow, HighlightMappers.HIGHLIGHTS)
				val continuation = LocaleFetchContinuation2(repository, locale, null, 0.toByte())
				return UiUtils.createFlowWithContext(mapped, continuation)
			}
			21 -> {
				val flag = payload as WaitingFlag
				val context = input as TraversalContext
				// A finished context clears the flag and stops the traversal; otherwise traversal
				// goes on.
				return if(context.finished) {
					flag.value = false
					TraversalAction.CancelTraversal
				} else {
					TraversalAction.ContinueTraversal
				}
			}
			22 -> {
				return InboxRepository.a(payload as InboxRepository, input as String)
			}
			23 -> {
				return InboxSelection.b(payload as Date, input as InboxMessage)
			}
			24 -> {
				val fragment = payload as EmailConfirmFragment
				val builder = input as TypeBuilder
				// Type options are applied before the fragment's scroll view is appended to the
				// builder result's views.
				TypeBuilder.withTypeOptions(builder, true, false, LambdaSwitchDispatcher(20.toByte()), 252)
				val views = arrayOf<View>(fragment.scrollView)
				val result = builder.result
				@Suppress("UNCHECKED_CAST")
				ArrayHelper.addAll(result.views as ArrayList<View>, *views)
				// The result is assigned back to the builder after its views list has been
				// extended.
				builder.result = result
				return Unit
			}
			25 -> {
				return InlineInAppMessageViewController.j(payload as InlineInAppMessageViewController, input as InAppMessagingState)
			}
			26 -> {
				val session = payload as SyncSession
				val state = input as InputSessionState
				// The session's connection is closed and nulled before the session is dropped from
				// the list.
				val connection = state.connection
				if(connection != null) {
					connection.closeConnection()
					state.connection = null
				}
				val sessions = session.sessions
				val items = sessions.items
				val count = sessions.count
				var index = 0
				// Linear search by equality, leaving index at -1 when the state is absent. For
				// example, with count 3 and the state at position 1, it removes index 1 and leaves
				// count 2.
				while(true) {
					if(index >= count) {
						index = -1
						break
					}
					if(items[index] as InputSession? == state) {
						break
					}
					index++
				}
				if(index >= 0) {
					sessions.removeAt(index)
				}
				// onEmpty fires whenever no sessions remain after the removal step, even when
				// nothing was removed.
				if(sessions.count == 0) {
					session.onEmpty.invoke()
				}
				return Unit
			}
			27 -> {
				val filter = payload as LibraryFilter
				val state = input as LibraryState
				// Returns a copied state with this filter passed as the sixth argument and the
				// other arguments as given.
				return LibraryState.copyWith(state, null, false, null, null, null, filter, null, null, 0.0f, 3839)
			}
			28 -> {
				val sort = payload as LibrarySort
				// Same copy, with the sort passed as the first argument.
				return LibraryState.copyWith(input as LibraryState, sort, false, null, null, null, null, null, null, 0.0f, 4087)
			}
			else -> {
				val series = payload as ShortsSeries
				// Same copy, with the series passed as the ninth argument.
				return LibraryState.copyWith(input as LibraryState, null, false, null, null, null, null, null, series, 0.0f, 3071)
			}
		}
	}

	/**
	 * Fixes the kind to 11, the edit-op description branch; the session argument is not stored.
	 */
	constructor(payload: TextEditOp, session: EditSession) : this(payload, 11.toByte())
}
