/*
 * Deferred lifecycle action that holds an activity and two bundles until execute runs. getState
 * returns 0, and execute ignores its event and calls onInflate on the delegate the helper holds at
 * that moment.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

/**
 * Replays onInflate with the activity and both saved bundles on the delegate's current instance.
 */
public final class LifecycleCallback implements LifecycleListener {
    public Activity activity;
    public DeferredLifecycleHelper<?> delegate;
    public Bundle persistentState;
    public Bundle savedState;

    public LifecycleCallback(DeferredLifecycleHelper<?> delegate, Activity activity, Bundle savedInstanceState, Bundle persistentState) {
        this.delegate = delegate;
        this.activity = activity;
        this.savedState = savedInstanceState;
        this.persistentState = persistentState;
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final void execute(LifecycleEvent lifecycleEvent) {
        // The saved-instance bundle goes as the second argument and the persistent bundle as the
        // third; swapping the fields would hand the delegate the wrong state.
        this.delegate.getDelegate().onInflate(this.activity, this.savedState, this.persistentState);
    }
}
