/*
 * Turns touches on a RecyclerView into item click and long-click callbacks on a
 * WalletBaseActivity.ItemClickListener. A GestureDetector decides whether a touch is a tap or a
 * long press, and the child view under the touch point supplies the adapter position.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.main.WalletBaseActivity;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public WalletBaseActivity.ItemClickListener listener;
    public GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, WalletBaseActivity.ItemClickListener listener) {
        this.listener = listener;
        // Returning true on single tap-up makes the detector's onTouchEvent report true for that
        // event, which triggers the click in onInterceptTouchEvent.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Finds the child under the press point; a press outside every child sends no
                // callback.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Events reach the detector only when a child is under the touch point. Returning false
        // leaves scrolling and other handling to the RecyclerView.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) { }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
}
