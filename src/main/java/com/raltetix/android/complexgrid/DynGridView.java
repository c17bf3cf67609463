package com.raltetix.android.complexgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.raltetix.android.util.ExpandableHeightGridView;

import unnamed.DragController;

/**
 * A grid whose tiles can be rearranged. A tap is reported as a click; a long press is reported and starts a drag
 * (drawn by the DragController): while the finger moves the dragged tile trades places with the tile under it,
 * and dropped on the DeleteZone it is removed. Moves and removals change an ArrayAdapter's items. With swipe off,
 * the grid itself does not scroll under the finger.
 */
public class DynGridView extends ExpandableHeightGridView {

    /**
     * What the grid reports. Positions are adapter positions; the id is the adapter's item id.
     */
    public interface DynGridViewListener {
        void onItemClick(View view, int position, int id);

        void onItemLongClick(View view, int position, int id);

        void onDragStart();

        void onDragEnd();

        /** The dragged tile was dropped at a new place. */
        void onItemMoved(int from, int to);

        /** The dragged tile and the tile it was moved over traded places. */
        void onItemSwapped(int from, int to);

        void onDeleteZoneEnter();

        void onDeleteZoneExit();

        void onScrollStart();

        void onScrollEnd();
    }

    public DynGridViewListener listener;
    public DeleteZone deleteView;
    public DragController dragController;
    public boolean swipeEnabled;
    public int dragPosition = INVALID_POSITION;
    public int dragStartPosition;
    public boolean overDeleteZone;
    public int lastRawX;
    public int lastRawY;
    public float downX;
    public float downY;
    public int touchSlop;

    public DynGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(view, position, (int) id);
                }
            }
        });
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemLongClick(view, position, (int) id);
                }
                startDrag(view, position);
                return true;
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (listener == null) {
                    return;
                }
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    listener.onScrollStart();
                } else if (scrollState == SCROLL_STATE_IDLE) {
                    listener.onScrollEnd();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setDynGridViewListener(DynGridViewListener listener) {
        this.listener = listener;
    }

    public void setDeleteView(DeleteZone deleteView) {
        this.deleteView = deleteView;
    }

    public void setDragController(DragController dragController) {
        this.dragController = dragController;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void startDrag(View tile, int position) {
        if (dragController == null) {
            return;
        }
        dragPosition = position;
        dragStartPosition = position;
        overDeleteZone = false;
        // Keeps a scrolling parent from taking the gesture over.
        getParent().requestDisallowInterceptTouchEvent(true);
        dragController.startDrag(tile, lastRawX, lastRawY);
        if (deleteView != null) {
            deleteView.setHover(false);
            deleteView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onDragStart();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        lastRawX = (int) event.getRawX();
        lastRawY = (int) event.getRawY();
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragPosition == INVALID_POSITION) {
            if (!swipeEnabled && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (!swipeEnabled && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // No scrolling; a finger that wanders off only stops the tap.
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    cancelGesture(event);
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragController.moveTo(lastRawX, lastRawY);
                boolean over = deleteView != null && deleteView.contains(lastRawX, lastRawY);
                if (over != overDeleteZone) {
                    overDeleteZone = over;
                    deleteView.setHover(over);
                    if (listener != null) {
                        if (over) {
                            listener.onDeleteZoneEnter();
                        } else {
                            listener.onDeleteZoneExit();
                        }
                    }
                }
                int target = pointToPosition((int) event.getX(), (int) event.getY());
                if (!over && target != INVALID_POSITION && target != dragPosition) {
                    swapItems(dragPosition, target);
                    if (listener != null) {
                        listener.onItemSwapped(dragPosition, target);
                    }
                    dragPosition = target;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (overDeleteZone) {
                    removeItem(dragPosition);
                    if (listener != null) {
                        listener.onDeleteZoneExit();
                    }
                } else if (dragPosition != dragStartPosition && listener != null) {
                    listener.onItemMoved(dragStartPosition, dragPosition);
                }
                endDrag(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag(event);
                break;
            default:
                break;
        }
        return true;
    }

    /** Ends the drag and lets the grid forget the gesture it began. */
    public void endDrag(MotionEvent event) {
        dragPosition = INVALID_POSITION;
        dragController.endDrag();
        if (deleteView != null) {
            deleteView.setHover(false);
            deleteView.setVisibility(GONE);
        }
        getParent().requestDisallowInterceptTouchEvent(false);
        cancelGesture(event);
        if (listener != null) {
            listener.onDragEnd();
        }
    }

    /** Makes the grid drop the pending tap or long press of the current gesture. */
    public void cancelGesture(MotionEvent event) {
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    @SuppressWarnings("unchecked")
    public void swapItems(int first, int second) {
        if (!(getAdapter() instanceof ArrayAdapter)) {
            return;
        }
        ArrayAdapter<Object> adapter = (ArrayAdapter<Object>) getAdapter();
        int low = Math.min(first, second);
        int high = Math.max(first, second);
        Object lowItem = adapter.getItem(low);
        Object highItem = adapter.getItem(high);
        adapter.setNotifyOnChange(false);
        adapter.remove(highItem);
        adapter.remove(lowItem);
        adapter.insert(highItem, low);
        adapter.insert(lowItem, high);
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void removeItem(int position) {
        if (getAdapter() instanceof ArrayAdapter) {
            ArrayAdapter<Object> adapter = (ArrayAdapter<Object>) getAdapter();
            adapter.remove(adapter.getItem(position));
        }
    }
}
