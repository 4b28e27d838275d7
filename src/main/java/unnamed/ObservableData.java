package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A value that screens observe with their lifecycle (androidx's MutableLiveData). */
public class ObservableData<T> extends MutableLiveData<T> {
}
