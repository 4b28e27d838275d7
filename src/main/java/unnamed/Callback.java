package unnamed;

/**
 * Single-method interface that receives a Result2 through onResult.
 */
public interface Callback {
    void onResult(Result2 result2);
}
