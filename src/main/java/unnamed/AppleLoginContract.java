/*
 * Bridges an Apple sign-in screen into an activity-result contract. createIntent builds the launch
 * intent from the payload of the held RoomDatabaseHelper. parseResult maps the returned result
 * code and intent to a LoginResult, an IntValueHolder error code, or NoOpHandler.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Collection;

import kotlin.Unit;

import platform.social_auth.apple.apple_login.LoginActivity;

public final class AppleLoginContract extends ResultContract {
    public final RoomDatabaseHelper processor;

    public AppleLoginContract(RoomDatabaseHelper roomDatabaseHelper) {
        this.processor = roomDatabaseHelper;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        ((Unit) input).getClass();
        int requestCode = LoginActivity.requestCode;
        return AppHelpers.createLoginIntent(context, (Collection) this.processor.payload);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // Android uses -1 for RESULT_OK and 0 for RESULT_CANCELED. Any other code is reported as
        // error -1, and a cancel yields NoOpHandler.INSTANCE.
        if (resultCode == -1) {
            int requestCode = LoginActivity.requestCode;
            OffsetAnimationLambda offsetAnimationLambda = AppHelpers.getAuthSuccessResult(intent);
            if (offsetAnimationLambda != null) {
                return new LoginResult(offsetAnimationLambda.getCode(), offsetAnimationLambda.getToken(), offsetAnimationLambda.getUser());
            }
            // An OK result with no success payload becomes the error code read from the same
            // intent.
            int authErrorCode = AppHelpers.getAuthErrorCode(intent);
            return new IntValueHolder(authErrorCode);
        } else if (resultCode != 0) {
            return new IntValueHolder(-1);
        } else {
            return NoOpHandler.INSTANCE;
        }
    }
}
