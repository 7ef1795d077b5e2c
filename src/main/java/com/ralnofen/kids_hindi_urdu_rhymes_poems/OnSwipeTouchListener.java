/*
 * Every touch is passed to a GestureDetector whose fling callback calls one of two empty hooks
 * that a subclass can override.
 */
package com.ralnofen.kids_hindi_urdu_rhymes_poems;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a horizontal fling into onSwipeLeft() or onSwipeRight(); touches are not consumed.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
	private static final int SWIPE_DISTANCE = 100;
	private static final int SWIPE_VELOCITY = 100;

	private final GestureDetector gestureDetector;

	public OnSwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						float dx = e2.getX() - e1.getX();
						// A fling counts only if it is more horizontal than vertical, covers over
						// 100 px in x and is faster than 100 px/s in x. For example, dx -150 with
						// dy -300 is rejected as mostly vertical.
						if (Math.abs(dx) <= Math.abs(e2.getY() - e1.getY())
								|| Math.abs(dx) <= SWIPE_DISTANCE
								|| Math.abs(velocityX) <= SWIPE_VELOCITY) {
							return false;
						}
						if (dx > 0) {
							onSwipeRight();
						} else {
							onSwipeLeft();
						}
						return true;
					}
				});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return false;
	}

	public void onSwipeRight() {
	}

	public void onSwipeLeft() {
	}
}
