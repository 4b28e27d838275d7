/*
 * Two-argument callback bound to an Editor, where kind picks the action. Kind 0 pastes: it
 * prepares the editor, commits history, joins the clip's text items, runs the paste handler and
 * inserts the joined text into the text field, always returning true. Other kinds launch an
 * EditorAction coroutine in the editor's scope with the given enable flag and return Unit.
 */
package unnamed;

import android.content.ClipData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClipboardPasteAction implements Function2 {
    public final Editor owner;
    public final byte kind;

    public ClipboardPasteAction(Editor owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ClipboardEntry clipboardEntry = (ClipboardEntry) obj;
                ClipContext clipContext = (ClipContext) obj2;
                Editor editor = this.owner;
                // Preparation and the history commit happen before the clip is read, and run even
                // when the clip holds no text.
                editor.prepare();
                editor.history.commit();
                String str = null;
                ClipData clipData = clipboardEntry.clip;
                int itemCount = clipData.getItemCount();
                boolean hasText = false;
                int i = 0;
                // The first pass only checks whether any text item exists. Once one is found,
                // later items are not queried; with no text, str stays null.
                while (i < itemCount) {
                    hasText = hasText || clipData.getItemAt(i).getText() != null;
                    i++;
                }
                if (hasText) {
                    StringBuilder sb = new StringBuilder();
                    int textItemCount = clipData.getItemCount();
                    // Becomes true once some text has been appended, so separators go only between
                    // text items: items "a", null, "b" give "a\nb".
                    boolean afterNull = false;
                    for (int i2 = 0; i2 < textItemCount; i2++) {
                        CharSequence text = clipData.getItemAt(i2).getText();
                        if (text != null) {
                            if (afterNull) {
                                sb.append("\n");
                            }
                            sb.append(text);
                            afterNull = true;
                        }
                    }
                    str = sb.toString();
                }
                // The paste handler runs whatever the clip held; insertion below happens only when
                // text was found.
                ClipboardHelper.handlePaste(editor);
                if (str != null) {
                    TextInserter.insert(editor.textField, str, false, false, 30);
                }
                return Boolean.TRUE;
            default:
                ScopeHolder scopeHolder = (ScopeHolder) obj;
                boolean enable = ((Boolean) obj2).booleanValue();
                Editor scopeOwner = this.owner;
                Coroutines.launch(scopeOwner.getScope(), null, StartMode.UNDISPATCHED, new EditorAction(scopeHolder, scopeOwner, enable, null), 1);
                return Unit.INSTANCE;
        }
    }
}
