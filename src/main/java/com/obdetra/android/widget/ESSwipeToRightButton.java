/*
 * A swipe-to-continue control: a thumb image that the user drags right along a track, with a label
 * and background behind it. The constructor inflates the layout, applies the styled drawables and
 * label, and starts a repeating bounce hint on the thumb. onTouchEvent tracks the drag in
 * thumbPosition and applies it as the thumb's left margin. Releasing at the right end calls
 * ESOnBoardingScreenActivity.openNextScreen; a shorter release or a cancel animates the thumb back
 * and restarts the hint. On Android Q and later, the whole view is excluded from system gestures
 * on every layout and draw.
 */
package com.obdetra.android.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdetra.android.R;
import com.obdetra.android.salarycard.view.activities.ESOnBoardingScreenActivity;
import com.obdetra.android.salarycard.view.activities.OnBoardingScrollListener;

import java.util.ArrayList;
import java.util.List;

public class ESSwipeToRightButton extends RelativeLayout {
    private OnSwipeListener swipeListener;

    private TextView labelView;
    ImageView thumbView;
    private ImageView backgroundView;
    /**
     * 48 dp in pixels, for example 144 px at density 3. It is both the width of the touch target
     * and the distance kept from the right edge.
     */
    int thumbSize = 0;
    private boolean dragging = false;
    /**
     * The thumb's current left margin in pixels, kept between 0 and getMeasuredWidth() - thumbSize
     * while dragging.
     */
    private int thumbPosition = 0;
    private int startPosition = 0;
    private float touchStartX = 0;
    private final List<Rect> exclusionRects = new ArrayList<>();
    private final Rect drawingRect = new Rect();
    private ObjectAnimator slideAnimator;
    private AnimatorSet animatorSet;

    @SuppressLint("NewApi")
    public ESSwipeToRightButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Attributes are read by index: 0 is the background, 1 the label and 2 the thumb drawable.
        // This follows the attribute order of ObdeTraButton.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ObdeTraButton, 0, 0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.es_layout_swipe_right_button, this, true);
        labelView = findViewById(R.id.text_label);
        thumbView = findViewById(R.id.img_thumb);
        backgroundView = findViewById(R.id.background);

        float scale = getResources().getDisplayMetrics().density;
        thumbSize = Math.round(48 * scale);

        thumbView.getViewTreeObserver().addOnPreDrawListener(
                new ThumbPreDrawListener(ESSwipeToRightButton.this)
        );
        startBounceAnimation(thumbView);
        String buttonLabel = a.getString(1);
        if (labelView != null)
            //noinspection ConstantConditions
            labelView.setText(buttonLabel);

        // Falls back to the tealish rounded background when the attribute is not set; the thumb
        // drawable below falls back to ic_sc_swipe in the same way.
        int bachgroundDrawable = a.getResourceId(0,
                R.drawable.background_rounded_rectangle_tealish);
        if (backgroundView != null)
            //noinspection ConstantConditions
            backgroundView.setImageResource(bachgroundDrawable);

        int swipeDrawable = a.getResourceId(2,
                R.drawable.ic_sc_swipe);
        if (thumbView != null)
            thumbView.setImageResource(swipeDrawable);

        a.recycle();
    }

    private void startBounceAnimation(ImageView thumbView) {
         // Moves the thumb's translationX from 30 to 0, which is separate from the left margin
         // that dragging changes. It repeats without end, 2 s per cycle, after a 500 ms start
         // delay.
         slideAnimator = ObjectAnimator
                .ofFloat(thumbView, "translationX", 30f, 0f);

        slideAnimator.setInterpolator(new BounceInterpolator());
        slideAnimator.setStartDelay(500);
        slideAnimator.setDuration(2000);

        slideAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Each call stores a new set in the field. onTouchEvent ends the current set at the start
        // of every event, so the set replaced on release has already been ended.
        animatorSet = new AnimatorSet();

        animatorSet.playTogether( slideAnimator);
        animatorSet.start();
    }

    private void updateGestureExclusion() {
        // setSystemGestureExclusionRects exists only from API 29, so earlier versions return here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        exclusionRects.clear();
        // The drawing rect is in the view's own coordinates, which the exclusion call expects.
        // Redoing this on each layout and draw keeps it matching the current size.
        getDrawingRect(drawingRect);
        exclusionRects.add(drawingRect);
        setSystemGestureExclusionRects(exclusionRects);
    }

    public void setOnSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looked up again because onDetachedFromWindow nulls these fields, so a reattached view
        // gets them back.
        labelView = findViewById(R.id.text_label);
        thumbView = findViewById(R.id.img_thumb);
        backgroundView = findViewById(R.id.background);
    }

    @Override
    protected void onDetachedFromWindow() {
        labelView = null;
        thumbView = null;
        backgroundView = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateGestureExclusion();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateGestureExclusion();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Any touch event stops the bounce hint.
        if (animatorSet != null) animatorSet.end();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A drag starts only when the press lands inside the thumb's horizontal span. Example:
            // thumbPosition 0 and thumbSize 144 accept x strictly between 0 and 144.
            if (event.getX() > thumbPosition && event.getX() < (thumbPosition + thumbSize)) {
                dragging = true;
                touchStartX = event.getX();
                startPosition = thumbPosition;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Example: width 900 and thumbSize 144 put the end at 756. A release there opens the
            // next screen and leaves the thumb where it is; a cancel never does.
            if (event.getAction() != MotionEvent.ACTION_CANCEL && thumbPosition >= (getMeasuredWidth() - thumbSize)) {
                if (swipeListener != null) {
                    // swipeListener is cast to OnBoardingScrollListener and its activity is passed
                    // on. With no listener set, a completed swipe does nothing.
                    ESOnBoardingScreenActivity.openNextScreen(((OnBoardingScrollListener) swipeListener).activity);
                }
            } else {
                // Short release or cancel: the position resets at once, the hint restarts, and a
                // 300 ms ValueAnimator from the current left margin to 0 drives
                // ThumbAnimationListener.
                dragging = false;
                thumbPosition = 0;
                startBounceAnimation(thumbView);

                // animate thumb head to start pos
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) thumbView.getLayoutParams();
                ValueAnimator animator = ValueAnimator.ofInt(layoutParams.leftMargin, 0);
                animator.addUpdateListener(new ThumbAnimationListener(ESSwipeToRightButton.this, layoutParams));
                animator.setDuration(300);
                animator.start();
                labelView.setAlpha(1);
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                // The new position is the start position plus the finger's travel. Example: start
                // 0, touchStartX 50 and x 250 give 200, while x 950 gives 900, which is clamped to
                // 756 when width is 900 and thumbSize is 144.
                thumbPosition = (int) (startPosition + (event.getX() - touchStartX));
                // failsafe
                if (thumbPosition <= 0) {
                    thumbPosition = 0;
                }
                if (thumbPosition >= getMeasuredWidth() - thumbSize) {
                    thumbPosition = getMeasuredWidth() - thumbSize;
                } else {
                    labelView.setAlpha(1.0f);
                }
                if (thumbView != null) {
                    LayoutParams params = (LayoutParams) thumbView.getLayoutParams();
                    // Only the left margin changes; setLayoutParams requests a new layout, so the
                    // thumb moves.
                    params.setMargins(thumbPosition, params.topMargin, params.rightMargin, params.bottomMargin);
                    thumbView.setLayoutParams(params);
                }
            }

        }
        return true;
    }

    /**
     * Declares no methods; the listener is used only through the cast to OnBoardingScrollListener.
     */
    public interface OnSwipeListener {
    }
}
