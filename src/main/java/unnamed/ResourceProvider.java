/*
 * Lazily supplies a resource from a Context, with the byte type selecting which one: title
 * strings, repetition-info texts, the cache directory, or drawables loaded through bch.j. String
 * cases set the resource id, look up the text and break to a shared return. The directory and
 * drawable cases return straight away.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.miretra.books.R;

import feature.payment.subs.cancel_flow.manage_subscription.view.ManageSubscriptionInfoView;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ResourceProvider implements Function0 {
    public final byte type;
    public final Context context;

    public ResourceProvider(Context context, byte type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // string and i are assigned only in the string cases; every other case returns before the
        // final return is reached.
        String string;
        int i;
        File cacheDir;
        byte type = this.type;
        Context context = this.context;
        switch (type) {
            case 0:
                i = R.string.activity_tab_personal_title;
                string = context.getString(i);
                break;
            case 1:
                i = R.string.activity_tab_team_title;
                string = context.getString(i);
                break;
            case 2:
                i = R.string.book_reader_content_key_points_title;
                string = context.getString(i);
                break;
            case 3:
                i = R.string.book_reader_content_insights_title;
                string = context.getString(i);
                break;
            case 4: {
                // Cases 4 and 5 do the same work: fetch the cache directory, create it and any
                // missing parents with mkdirs, and return it.
                Bitmap.Config[] configs = v.a;
                cacheDir = context.getCacheDir();
                // A null cache directory is reported through CoroutineErrors.reportError and null
                // is still returned, so callers of types 4 and 5 receive null in that case.
                if (cacheDir != null) {
                    cacheDir.mkdirs();
                } else {
                    CoroutineErrors.reportError("cacheDir == null");
                }
                return cacheDir;
            }
            case 5: {
                Bitmap.Config[] configs = v.a;
                cacheDir = context.getCacheDir();
                if (cacheDir != null) {
                    cacheDir.mkdirs();
                } else {
                    CoroutineErrors.reportError("cacheDir == null");
                }
                return cacheDir;
            }
            case 6:
                i = R.string.library_summaries_title;
                string = context.getString(i);
                break;
            case 7:
                i = R.string.repeat_title;
                string = context.getString(i);
                break;
            case 8:
                i = R.string.library_highlights_title;
                string = context.getString(i);
                break;
            case 9: {
                int initFlag = ManageSubscriptionInfoView.classInitFlag;
                return bch.j(context, R.drawable.divider_bottom);
            }
            // Cases 10 to 14 return the repetition-info texts numbered 1 to 5 in order, and cases
            // 15 to 18 plus default return the images numbered 1 to 5.
            case 10:
                i = R.string.library_dialog_repetition_info_1;
                string = context.getString(i);
                break;
            case 11:
                i = R.string.library_dialog_repetition_info_2;
                string = context.getString(i);
                break;
            case 12:
                i = R.string.library_dialog_repetition_info_3;
                string = context.getString(i);
                break;
            case 13:
                i = R.string.library_dialog_repetition_info_4;
                string = context.getString(i);
                break;
            case 14:
                i = R.string.library_dialog_repetition_info_5;
                string = context.getString(i);
                break;
            case 15:
                return bch.j(context, R.drawable.img_repetition_info_1);
            case 16:
                return bch.j(context, R.drawable.img_repetition_info_2);
            case 17:
                return bch.j(context, R.drawable.img_repetition_info_3);
            case 18:
                return bch.j(context, R.drawable.img_repetition_info_4);
            // Every type above 18 lands here and gets the fifth repetition-info image.
            default:
                return bch.j(context, R.drawable.img_repetition_info_5);
        }
        return string;
    }
}
