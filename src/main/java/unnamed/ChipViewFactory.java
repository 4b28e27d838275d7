package unnamed;

import kotlin.jvm.functions.Function0;

import project.widget.book_info_chip.BookInfoChip;

/** Looks up a book info chip's views: kind 0 its icon, any other kind its text. */
public final class ChipViewFactory implements Function0 {
    public final BookInfoChip chip;
    public final byte kind;

    public ChipViewFactory(BookInfoChip chip, byte kind) {
        this.chip = chip;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0
                ? chip.findViewById(com.miretra.books.R.id.iv_book_info_chip)
                : chip.findViewById(com.miretra.books.R.id.tv_book_info_chip);
    }
}
