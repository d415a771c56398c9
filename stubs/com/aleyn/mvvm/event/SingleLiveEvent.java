// Replacement of the outside library com.aleyn.mvvm (not served by any registry), written from the app's callers.
// Java, so that Kotlin callers keep the `value = x` property form (a Kotlin override of setValue would hide it).
package com.aleyn.mvvm.event;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * A LiveData of one-shot events: every value set or posted is delivered once, in order, and none is
 * dropped when several arrive before the observer runs. A new observer does not get old events again.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    // ArrayDeque takes no nulls, and call() sends null: keep a list.
    private final List<T> pending = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, ignored -> {
            while (!pending.isEmpty()) observer.onChanged(pending.remove(0));
        });
    }

    @Override
    public void setValue(T value) {
        pending.add(value);
        super.setValue(value);
    }

    /** Unlike LiveData's, each post is kept, not replaced by the next one. */
    @Override
    public void postValue(T value) {
        main.post(() -> setValue(value));
    }

    public void call() {
        setValue(null);
    }
}
