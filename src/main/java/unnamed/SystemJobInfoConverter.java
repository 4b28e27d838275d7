/*
 * Builds a ComponentName that targets WorkManager's SystemJobService inside the application
 * context of whatever Context is passed. At class load it calls BookEntityMapper.makeWorkTag with
 * the class's name.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Clock;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    static {
        BookEntityMapper.makeWorkTag("SystemJobInfoConverter");
    }

    public final ComponentName a;

    public SystemJobInfoConverter(Context context, Clock timeProvider) {
        Context context2 = context.getApplicationContext();
        this.a = new ComponentName(context2, SystemJobService.class);
    }
}
