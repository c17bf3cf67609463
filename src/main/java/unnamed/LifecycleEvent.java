/*
 * Callback set mirroring a fragment's lifecycle, from inflation and creation through view
 * creation, state saving, pause and stop to destroy; only onCreateView returns a value.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LifecycleEvent {
	void onDestroy();

	void onDestroyView();

	void onLowMemory();

	void onPause();

	void onResume();

	void onStart();

	void onStop();

	void onSaveInstanceState(Bundle bundle);

	void onCreate(Bundle savedInstanceState);

	View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);

}
