/*
 * Maps timestamp sources to fixed numbers. UNRECOGNIZED holds -1 and refuses to report a number.
 */
package unnamed;

import com.google.firebase.encoders.json.NumberedEnum;

public enum TimestampSource implements NumberedEnum {
    SERVER_VALUE_UNSPECIFIED(0),
    REQUEST_TIME(1),
    UNRECOGNIZED(-1);

    public final int value;

    private TimestampSource(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED goes to Checks.fail, and the 0 below is returned only if that call returns.
        if (this == TimestampSource.UNRECOGNIZED) {
            Checks.fail("Can\'t get the number of an unknown enum value.");
            return 0;
        }
        return this.value;
    }
}
