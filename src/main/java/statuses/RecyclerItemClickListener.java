/*
 * Reports taps on RecyclerView rows to an OnItemClickListener without consuming any touches.
 * onInterceptTouchEvent passes events to a GestureDetector whose single-tap-up handler returns
 * true, so only the up event that ends a tap triggers onItemClick with the row view and its
 * adapter position.
 */
package statuses;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener listener;
    private GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Because of short-circuit order, the detector only receives events that land over a child
        // while a listener is set.
        if (childView != null && this.listener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            // The position can be RecyclerView.NO_POSITION (-1) when the view's adapter position
            // is unknown, for example during a removal.
            this.listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
        // Returning false never intercepts, so rows and scrolling still receive every event.
        return false;
    }



}
