package app.util

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that ignores setting a value
 * equal to the one it already holds.
 */
class NonDuplicateLiveData<T>(value: T?) : MutableLiveData<T>(value) {

    /**
     * Set [value] in this [LiveData] object,
     * value is only set if it has changed
     */
     override fun setValue(value: T?) {
        if(super.getValue() != value) {
            super.setValue(value)
        }
    }
}
