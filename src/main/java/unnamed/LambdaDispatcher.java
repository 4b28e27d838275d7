/*
 * Packs many unrelated one-argument functions into one Function1 whose byte opcode, fixed at
 * construction, picks the branch invoke runs on its argument. Each branch casts the argument to
 * the type it expects, so a caller must pair an opcode with the matching argument type or get a
 * ClassCastException. Results range from Unit for side-effect branches to strings, lists, edit
 * commands and pairs, and some branches return null to signal that nothing applies. Any Throwable
 * raised inside invoke leaves through sneakyThrow unchanged, so checked exceptions propagate
 * without being wrapped.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;

import feature.book_reader.text.widgets.SummaryContent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KTypeProjection;

public final class LambdaDispatcher implements Function1 {
   /**
    * Selects the branch of invoke; 0 to 28 have their own cases, and any other value falls to the
    * default TransitMessages branch.
    */
   public final byte opcode;

   /**
    * Ignores its argument and always selects opcode 28, the type-projection rendering branch.
    */
   public LambdaDispatcher(KotlinType type) {
      this.opcode = 28;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         // Stays null unless a selection branch finds a target offset, so those branches return
         // null when there is nowhere to move.
         Object result = null;
         switch(this.opcode) {
            // Scales a Float: 1.5 gives 30.0 here and 36.0 under opcode 1.
            case 0:
               return (float)((Float)arg) * 20.0F;
            case 1:
               return (float)((Float)arg) * 24.0F;
            case 2: {
               // Strips every MarkerSpan from the summary text; text that is not a SpannableString
               // is left untouched. The spans are fetched into an array first, so removing them
               // does not disturb the loop.
               SummaryContent content = (SummaryContent)arg;
               CharSequence text = content.getText();
               SpannableString spannable = null;
               if (text instanceof SpannableString) {
                  spannable = (SpannableString)text;
               }

               if (spannable != null) {
                  Object[] spans = spannable.getSpans(0, spannable.length(), MarkerSpan.class);
                  for (int i = 0; i < spans.length; ++i) {
                     spannable.removeSpan((MarkerSpan)spans[i]);
                  }
               }

               return Unit.INSTANCE;
            }
            case 3: {
               ContentBuilder builder = (ContentBuilder)arg;
               // Sets the builder's booleanKey property to true.
               PropertyKey key = PropertyKeys.booleanKey;
               builder.set(key, Boolean.TRUE);
               return Unit.INSTANCE;
            }
            case 4: {
               UserSession session = (UserSession)arg;
               return CollectionsStringsKt.concat(session.email, ": ", session.token);
            }
            case 5: {
               UserSession session = (UserSession)arg;
               String name = session.name;
               String suffix = null;
               // A null name leaves the suffix empty; otherwise the name goes to the enclose
               // helper with " (" and ')', and the suffix is appended after the description, ": "
               // and the source.
               if (name != null) {
                  suffix = CollectionsStringsKt.enclose(')', " (", name);
               }

               if (suffix == null) {
                  suffix = "";
               }

               return StringBuilders.appendAll(new StringBuilder().append(session.description).append(": "), session.source, suffix);
            }
            case 6: {
               UserSession session = (UserSession)arg;
               String name = session.name;
               String title = session.title;
               // The title defaults to empty, and a non-null name adds ": " plus the name, so
               // title "Ch" with name "Ann" gives "Ch: Ann", and a null title with that name gives
               // ": Ann".
               if (title == null) {
                  title = "";
               }

               return title.concat(name != null ? ": ".concat(name) : "");
            }
            // Cases 7, 18, 20, 21 and 22 only cast their argument, which still throws on a wrong
            // type, and return Unit.
            case 7: {
               ChangeEvent event = (ChangeEvent)arg;
               return Unit.INSTANCE;
            }
            case 8: {
               BookDatabase database = (BookDatabase)arg;
               // Collects the distinct work_spec_id values from SystemIdInfo as one string per
               // row; the finally block closes the statement even when stepping or reading throws.
               ContextHolder2 statement = database.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");

               ArrayList ids;
               try {
                  ids = new ArrayList();
                  while (statement.step()) {
                     ids.add(statement.getText(0));
                  }
               } finally {
                  statement.close();
               }

               return ids;
            }
            // Cases 9 and 10 only touch the argument, so a null throws NullPointerException, then
            // return a fixed value.
            case 9:
               ((Float)arg).getClass();
               return Unit.INSTANCE;
            case 10:
               ((Integer)arg).intValue();
               return SequenceFactory.INSTANCE;
            case 11: {
               SelectionState selection = (SelectionState)arg;
               String text = selection.content.text;
               long range = selection.range;
               // The cursor is the low 32 bits of range: a range of (5L << 32) | 9 gives an end of
               // 9.
               int end = (int)(range & 4294967295L);
               int offset;
               // Without a boundary finder, or when the finder reports a negative boundary, the
               // offset falls back to one code point before the cursor; at cursor 0 there is
               // nothing before it, so the offset is -1.
               if (end > 0) {
                  BoundaryFinder finder = CharOffsets.getBoundaryFinder();
                  if (finder == null) {
                     if (end > 0) {
                        offset = Character.offsetByCodePoints(text, end, -1);
                     } else {
                        offset = -1;
                     }
                  } else {
                     offset = finder.precedingBoundary(text, end - 1);
                     if (offset < 0) {
                        if (end > 0) {
                           offset = Character.offsetByCodePoints(text, end, -1);
                        } else {
                           offset = -1;
                        }
                     }
                  }
               } else {
                  offset = -1;
               }

               if (offset != -1) {
                  // The first argument is the distance back to the boundary: cursor 9 and offset 7
                  // give EditCommandB(2, 0).
                  result = new EditCommandB((int)(selection.range & 4294967295L) - offset, 0);
               }

               return result;
            }
            case 12: {
               SelectionState selection = (SelectionState)arg;
               String text = selection.content.text;
               long range = selection.range;
               // Forward mirror of case 11: -1 from nextCharOffset means there is no next
               // character and null is returned; otherwise the second argument is the forward
               // distance, so cursor 9 and next 10 give EditCommandB(0, 1).
               int next = CharOffsets.nextCharOffset((int)(range & 4294967295L), text);
               if (next != -1) {
                  result = new EditCommandB(0, next - (int)(selection.range & 4294967295L));
               }

               return result;
            }
            case 13: {
               // Cases 13 to 16 follow one pattern with different offsets taken from the
               // selection: a null Number gives a null result, backward targets fill the first
               // argument and forward targets the second.
               SelectionState selection = (SelectionState)arg;
               Number number = selection.previousOffset();
               if (number != null) {
                  int value = number.intValue();
                  result = new EditCommandB((int)(selection.range & 4294967295L) - value, 0);
               }

               return result;
            }
            case 14: {
               SelectionState selection = (SelectionState)arg;
               Number number = selection.nextOffset();
               if (number != null) {
                  int value = number.intValue();
                  result = new EditCommandB(0, value - (int)(selection.range & 4294967295L));
               }

               return result;
            }
            case 15: {
               SelectionState selection = (SelectionState)arg;
               Number number = selection.previousLimit();
               if (number != null) {
                  int value = number.intValue();
                  result = new EditCommandB((int)(selection.range & 4294967295L) - value, 0);
               }

               return result;
            }
            case 16: {
               SelectionState selection = (SelectionState)arg;
               Number number = selection.nextLimit();
               if (number != null) {
                  int value = number.intValue();
                  result = new EditCommandB(0, value - (int)(selection.range & 4294967295L));
               }

               return result;
            }
            case 17: {
               // Expects a list with the size at index 0 and a Boolean at index 1, where true
               // chooses Vertical; each getClass call throws NullPointerException on a null
               // element before its cast.
               List values = (List)arg;
               Object vertical = values.get(1);
               vertical.getClass();
               Orientation orientation = ((Boolean)vertical).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
               Object size = values.get(0);
               size.getClass();
               return new AxisState(orientation, (Float)size);
            }
            case 18: {
               TextState2 state = (TextState2)arg;
               return Unit.INSTANCE;
            }
            case 19:
               // Returns true only when the argument is null.
               return (CheckedItem)arg != null ? false : true;
            case 20: {
               List list = (List)arg;
               return Unit.INSTANCE;
            }
            case 21: {
               ItemEvent event = (ItemEvent)arg;
               return Unit.INSTANCE;
            }
            case 22: {
               Result3 outcome = (Result3)arg;
               return Unit.INSTANCE;
            }
            case 23: {
               TaggedRange range = (TaggedRange)arg;
               Object item = range.item;
               // Only a LinkAnnotation item with at least one of its four styles set gets an extra
               // range. The result then holds the original range plus a second TaggedRange over
               // the same start and end that carries the base style.
               if (item instanceof LinkAnnotation) {
                  TextStyle2 styles = ((LinkAnnotation)item).getStyles();
                  if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                     TextStyle2 linkStyles = ((LinkAnnotation)range.item).getStyles();
                     RangeStyle style;
                     // When the base style is missing but a focused, hovered or pressed style
                     // exists, a default RangeStyle is used so the extra range is still produced.
                     if (linkStyles == null || (style = linkStyles.style) == null) {
                        style = new RangeStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                     }

                     TaggedRange[] ranges = new TaggedRange[2];
                     ranges[0] = range;
                     ranges[1] = new TaggedRange(range.start, range.end, style);
                     return kotlin.collections.b.e(ranges);
                  }
               }

               return kotlin.collections.b.e(new TaggedRange[]{range});
            }
            case 24: {
               ContentBuilder builder = (ContentBuilder)arg;
               // Stores Unit under unitKey and returns that same Unit.
               PropertyKey key = PropertyKeys.unitKey;
               Unit unit = Unit.INSTANCE;
               builder.set(key, unit);
               return unit;
            }
            case 25: {
               ContextHolder2 statement = (ContextHolder2)arg;
               // Advances the statement by one row and returns whether a row was available.
               return statement.step();
            }
            case 26: {
               ContextHolder2 statement = (ContextHolder2)arg;
               IntListBuilder ids = new IntListBuilder();

               while(statement.step()) {
                  // Column 0 is read as a long and cast to int, which keeps only its low 32 bits,
                  // before it is collected.
                  ids.add((int)statement.getLong(0));
               }

               return IntLists.toList(ids);
            }
            case 27:
               ((Context)arg).getClass();
               return "";
            case 28: {
               KTypeProjection projection = (KTypeProjection)arg;
               Variance variance = projection.a;
               // A null variance marks a star projection, which renders as "*".
               if (variance == null) {
                  return "*";
               } else {
                  TypeInfo type = projection.b;
                  KotlinType kotlinType = null;
                  if (type instanceof KotlinType) {
                     kotlinType = (KotlinType)type;
                  }

                  String typeText;
                  // A KotlinType renders through asString(true); any other type, null included,
                  // goes through String.valueOf, so a null type prints "null".
                  if (kotlinType != null) {
                     typeText = kotlinType.asString(true);
                  } else {
                     typeText = String.valueOf(type);
                  }

                  // Ordinal 0 gives the bare text, 1 prefixes "in " and 2 prefixes "out ", so
                  // ordinal 2 with the text Int gives "out Int".
                  switch(variance.ordinal()) {
                     case 0:
                        return typeText;
                     case 1:
                        return "in ".concat(typeText);
                     case 2:
                        return "out ".concat(typeText);
                     default:
                        Branches.noMatch();
                        return null;
                  }
               }
            }
            default: {
               // Every opcode outside 0 to 28 lands here and pairs the message's key with its
               // value.
               TransitMessages messages = (TransitMessages)arg;
               String key = messages.key;
               String value = messages.value;
               return new Pair<String, String>(key, value);
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged, including a ClassCastException from a
         // mismatched argument.
         throw sneakyThrow(thrown);
      }
   }

   public LambdaDispatcher(byte opcode) {
      // The opcode is stored as given and is not checked against the handled range.
      this.opcode = opcode;
   }

   // Rethrows checked exceptions (e.g. from closing a statement) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
