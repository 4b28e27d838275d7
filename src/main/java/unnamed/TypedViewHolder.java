/*
 * View holder whose byte viewType chooses how an ItemModel is bound. Type 0 casts the item to
 * TitleItem and fills the title and description of a TitleView. Type 1 casts it to ActionItem and
 * puts an ItemClickListener on a ClickableView. Any other type goes to ViewHolderBase.bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class TypedViewHolder extends ViewHolderBase {
    /**
     * Fixed at construction; the caller must pair it with a matching item and view, or the casts
     * in bind throw ClassCastException.
     */
    public final byte viewType;

    public TypedViewHolder(View view, byte b) {
        super(view);
        this.viewType = b;
    }

    @Override
    public void bind(ItemModel itemModel) {
        switch (this.viewType) {
            case 0:
                TitleItem titleItem = (TitleItem) itemModel;
                // getClass throws NullPointerException on a null item, so binding stops here
                // rather than later.
                titleItem.getClass();
                TitleView titleView = (TitleView) this.view;
                TextSource title = titleItem.title;
                // Both texts start as null and stay null when their TextSource is missing, so the
                // setters get null instead of being skipped.
                CharSequence descriptionText = null;
                CharSequence titleText = null;
                if (title != null) {
                    Context context = titleView.getContext();
                    context.getClass();
                    // The TextSource is resolved against the view's own Context, so it uses that
                    // view's resources.
                    titleText = title.resolve(context);
                }
                titleView.setTitleText(titleText);
                TextSource description = titleItem.description;
                if (description != null) {
                    Context context2 = titleView.getContext();
                    context2.getClass();
                    descriptionText = description.resolve(context2);
                }
                titleView.setDescriptionText(descriptionText);
                break;
            case 1:
                ActionItem actionItem = (ActionItem) itemModel;
                actionItem.getClass();
                ((ClickableView) this.view).setOnClickListener(new ItemClickListener(actionItem, (byte) 8));
                break;
            // Unknown view types fall back to the base class binding.
            default:
                super.bind(itemModel);
                break;
        }
    }
}
