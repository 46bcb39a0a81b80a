/*
 * Exposes a closed flag as LiveData. setIsClosed posts the value, so any thread may call it and
 * observers receive it on the main thread.
 */
package com.zentavex.fxvideoeditor.ui.tut;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class TutViewModel extends AndroidViewModel {
    /**
     * There is no initial value, so observers wait for the first post.
     */
    private final MutableLiveData<Boolean> isClosed = new MutableLiveData<>();

    public TutViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(boolean value) {
            isClosed.postValue(value);
    }
}
