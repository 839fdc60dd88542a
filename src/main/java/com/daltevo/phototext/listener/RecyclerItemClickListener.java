/*
 * A GestureDetector reads the touches that the RecyclerView offers for interception. When it
 * reports a finished single tap over a child, onInterceptTouchEvent calls onItemClick and claims
 * the event. A long press over a child calls onItemLongClick from the detector's own listener.
 * Both paths share the one callback.
 */
package com.daltevo.phototext.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap and a long press on a row of the RecyclerView into calls of the callback with the
 * row's view and adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final ItemClickCallback callback;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, ItemClickCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes GestureDetector.onTouchEvent return true for a tap's
                // ACTION_UP, and that return is what triggers onItemClick below.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Looks up the row under the point where the press happened.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // getChildAdapterPosition can return NO_POSITION (-1) for a row being removed,
                    // and that value is passed on unchanged.
                    RecyclerItemClickListener.this.callback.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only while the touch is over a child, so events outside every row
        // never reach it.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            callback.onItemClick(child, view.getChildAdapterPosition(child));
            // Returning true claims the event, so the RecyclerView does not also treat the tap as
            // its own touch.
            return true;
        }
        return false;
    }
}
