/*
 * Custom RelativeLayout that inflates a background image, a thumb image and a label, and lets the
 * user drag the thumb rightward to fire OnUnlockListener.onUnlock. onTouchEvent tracks the thumb
 * position in thumbOffset and moves the thumb by rewriting its left layout margin, fading the
 * label as it advances. Releasing short of the right end animates the thumb back to zero, while
 * releasing at the end fires the listener. A repeating bounce animation plays on the thumb while
 * idle, and any touch ends it. On Android 10 and later the view's whole area is excluded from
 * system navigation gestures.
 */
package com.obdetra.android.ui.main.views.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.styleables.StyleableIds;

import com.obdetra.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-to-unlock button: a thumb image dragged to the right over a background image,
 * with a label.
 */
public class SwipeToRightButton extends RelativeLayout {
    private ObjectAnimator slideAnimator;
    private AnimatorSet animatorSet;

    private ImageView backgroundView;
    private ImageView thumbView;
    private TextView labelView;

    /**
     * Width in pixels of the touchable thumb and the distance from the right edge where unlocking
     * starts. It starts at 48dp and becomes the measured thumb width before the first draw.
     */
    private int unlockThreshold = 0;
    private boolean dragging = false;
    /**
     * Current thumb left margin in pixels. It is clamped to the range 0 through measured width
     * minus unlockThreshold.
     */
    private int thumbOffset = 0;
    /**
     * thumbOffset and touch x captured on ACTION_DOWN. A move computes the new offset from these,
     * so the drag does not jump.
     */
    private int dragStartOffset = 0;
    private float touchStartX = 0;

    // Areas excluded from system gestures
    private final List<Rect> exclusionRects = new ArrayList<>();
    /**
     * Reused on every draw and layout to avoid allocating a Rect each time.
     */
    private final Rect drawingRect = new Rect();

    private OnUnlockListener unlockListener;

    public SwipeToRightButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToRightButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Index 0 is the background drawable, index 1 the label string and index 2 the thumb
        // drawable, in that styleable's order.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.swipeToRightButton, 0, 0);

        // Views must exist before the setters below, because each setter silently returns when its
        // view is null.
        initViews(context);


        setLabel(array.getString(1));

        // The default applies when the layout gives no background attribute, and the same fallback
        // pattern applies to the thumb below.
        int backgroundResId = array.getResourceId(0, R.drawable.background_rounded_rectangle_tealish);
        setStuBackground(backgroundResId);

        int thumbResId = array.getResourceId(2, R.drawable.ic_card_swipe_thumb);
        setThumb(thumbResId);

        // don't forget this
        array.recycle();
    }

    private void clearViews() {
        backgroundView = null;
        thumbView = null;
        labelView = null;
    }

    private int dpToPx(final int dp) {
        // Rounds rather than truncates: for example, 48dp at density 2.75 is 132.0, giving 132px,
        // and at density 1.33 it is 63.84, giving 64px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    // Inflate Views
    private void initViews(Context context) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_swipe_right_button, this, true);

        labelView = (TextView) findViewById(R.id.text_label);
        thumbView = (ImageView) findViewById(R.id.img_thumb);
        backgroundView = (ImageView) findViewById(R.id.background);

        // Unlock threshold is set to the size of the thumb by default
        unlockThreshold = dpToPx(48);
        thumbView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        thumbView.getViewTreeObserver().removeOnPreDrawListener(this); // listener is one-time use
                        unlockThreshold = thumbView.getWidth(); // this will give you the width
                        // Returning false cancels this one draw pass, so the next pass draws with
                        // the updated threshold.
                        return false;
                    }
                });

        // start animation
        startIdleAnimation(thumbView);
    }

    private void startIdleAnimation(ImageView thumb){
        // Ends any running set first so that repeated calls never stack two infinite animations on
        // the thumb.
        if (animatorSet != null) {
            animatorSet.end();
        }
        // Shifts the thumb from 30px right back to its place with a bounce. It repeats forever,
        // and the 500ms delay applies only before the first run.
        slideAnimator = ObjectAnimator.ofFloat(thumb, "translationX", 30f, 0f);
        slideAnimator.setInterpolator(new BounceInterpolator());
        slideAnimator.setStartDelay(500);
        slideAnimator.setDuration(2000);
        slideAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideAnimator);
        animatorSet.start();
    }


    private void updateGestureExclusion() {
        // setSystemGestureExclusionRects exists only from API 29 (Android 10).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            return;
        }
        exclusionRects.clear();
        // Grab the button's drawing bounds.
        getDrawingRect(drawingRect);
        // The exclusion covers the whole view in local coordinates, so an edge swipe starting on
        // the button drags the thumb instead of triggering system navigation.
        exclusionRects.add(drawingRect);
        // All other gestures will be permitted.
        setSystemGestureExclusionRects(exclusionRects);
    }

    private void setMarginLeft(final int marginLeft){
        if(thumbView==null){
            return;
        }
        RelativeLayout.LayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) thumbView.getLayoutParams();
        // Moving the thumb by its left margin, not by translation, makes it take part in layout.
        // Each call causes a relayout, which in turn refreshes the exclusion rect.
        marginLayoutParams.setMargins(marginLeft, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        thumbView.setLayoutParams(marginLayoutParams);
    }

    public void resetPosition(){
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbView.getLayoutParams();
        // Animates the left margin from its current value to 0 over 300ms, mutating the same
        // params object and requesting layout on each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.leftMargin, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate (ValueAnimator animation){
                // The view may be detached mid-animation, which nulls thumbView.
                if (thumbView == null) {
                    return;
                }
                params.leftMargin = (Integer) animation.getAnimatedValue();
                thumbView.requestLayout();
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
        labelView.setAlpha(1.0f);

        // Start animation again
        startIdleAnimation(thumbView);
    }

    // Clear views when detached
    @Override
    protected void onDetachedFromWindow() {
        // After detaching, the setters become no-ops because of their null checks.
        clearViews();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        updateGestureExclusion();
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateGestureExclusion();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of super is ignored, and returning true below claims the whole gesture so
        // later MOVE and UP events arrive here.
        super.onTouchEvent(event);

        // Stop animation
        if(animatorSet!=null){
            animatorSet.end();
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // if you touch the thumb
            if (event.getX() > thumbOffset && event.getX() < thumbOffset + unlockThreshold) {
                dragging = true;
                touchStartX = event.getX();
                dragStartOffset = thumbOffset;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // if released
            if (event.getAction() != MotionEvent.ACTION_CANCEL && thumbOffset >= getMeasuredWidth() - unlockThreshold) {
                if (unlockListener != null) {
                    unlockListener.onUnlock();
                }
            } else {
                dragging = false;
                thumbOffset = 0;
                // Start idle animation
                startIdleAnimation(thumbView);
                resetPosition();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragging) {
            // on moving
            thumbOffset = (int) (dragStartOffset + (event.getX() - touchStartX));

            if (thumbOffset <= 0) {
                thumbOffset = 0;
            }

            if (thumbOffset >= getMeasuredWidth() - unlockThreshold) {
                thumbOffset = getMeasuredWidth() - unlockThreshold;
            } else {
                // Label fades linearly with progress. For example, with width 600, threshold 132
                // and offset 234, alpha is (468 − 234) / 468 = 0.5. At the clamped end this branch
                // is skipped, so alpha keeps its last value.
                float alpha = (getMeasuredWidth() - unlockThreshold - thumbOffset) /
                        (float) (getMeasuredWidth() - unlockThreshold);
                labelView.setAlpha(alpha);
            }

            setMarginLeft(thumbOffset);
        }

        return true;
    }

    /**
     * Sets thumb drawable.
     */
    public void setThumb(@DrawableRes int thumbId){
        if(thumbView==null){
            return;
        }
        thumbView.setImageResource(thumbId);
    }

    /**
     * Set background stu resource id
     */
    public void setStuBackground(@DrawableRes int stuBackgroundId){

        if(backgroundView==null){
            return;
        }
        backgroundView.setImageResource(stuBackgroundId);
    }

    /**
     * Set label
     */
    public void setLabel(@StringRes int labelRes){
        // Resolves the string resource and reuses the String overload, including its null-view
        // check.
        setLabel(getContext().getString(labelRes));
    }

    /**
     * Set label
     */
    public void setLabel(String label){
        if(labelView==null){
            return;
        }
        labelView.setText(label);
    }

    public void setOnUnlockListener(OnUnlockListener unlockListener) {
        // Only one listener is kept, and a new call replaces it. Null is allowed, because the
        // release handler checks before calling.
        this.unlockListener = unlockListener;
    }

    public interface OnUnlockListener {
        void onUnlock();
    }
}
