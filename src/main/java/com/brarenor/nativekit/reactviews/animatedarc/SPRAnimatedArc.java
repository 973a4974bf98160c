/*
 * Draws a rounded arc that spins. The arc's ends and the spin range are stored as fractions of a
 * turn and scaled by 360 into degrees. A ValueAnimator moves mIndeterminateSweep linearly between
 * the animation angles, and onDraw rotates the arc by that offset. Values come from XML attributes
 * or from the setters, with sizes given in dp. Any setter that changes a value fixed into the
 * animator rebuilds it through restartAnimation.
 */
package com.brarenor.nativekit.reactviews.animatedarc;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.brarenor.nativekit.R;

public class SPRAnimatedArc extends View implements BaseAnimation {
    private static final String TAG = "SPRAnimatedArc";
    private static final int DEFAULT_RADIUS = 6;
    private static final int DEFAULT_STROKE_WIDTH = 2;
    private Paint mPaint;

    private int mRadius = DEFAULT_RADIUS;
    private int mStrokeColor = Color.WHITE;
    private int mStrokeWidth = DEFAULT_STROKE_WIDTH;
    /**
     * Arc ends as fractions of a turn; the defaults 0 and 0.5 draw a half circle.
     */
    private float mStrokeEndAngle =0.5f;
    private float mStrokeStartAngle =0;
    /**
     * Delay and duration are in seconds and converted to milliseconds when the animator is built.
     */
    private float mAnimationDelay = 0;
    private float mAnimationDuration = 1;
    /**
     * Spin range as fractions of a turn; the defaults 0 to 1 give one full rotation per cycle.
     */
    private float mAnimationEndAngle = 1;
    private float mAnimationStartAngle = 0;
    private int mAnimationRepeatCount = ValueAnimator.INFINITE;

    /**
     * Current rotation in degrees, written by the animator's listener and read by onDraw.
     */
    private float mIndeterminateSweep = 0;
    private RectF mLoadingRectF;
    private ValueAnimator mValueAnimator;

    public SPRAnimatedArc(Context context) {
        super(context);
        initView(context, null);
    }

    public SPRAnimatedArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SPRAnimatedArc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public SPRAnimatedArc(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mRadius = dpToPx(context, DEFAULT_RADIUS);
        mStrokeWidth = dpToPx(context, DEFAULT_STROKE_WIDTH);
        // Without attributes, the dp defaults converted above remain in effect.
        if (attrs != null) {
            // Attribute initialization
            final TypedArray attribute = context.obtainStyledAttributes(attrs, R.styleable.SPRAnimatedArc);
            mRadius = attribute.getDimensionPixelSize(R.styleable.SPRAnimatedArc_radius, 
                dpToPx(context, DEFAULT_RADIUS));
            mStrokeColor = attribute.getColor(R.styleable.SPRAnimatedArc_stroke_color, Color.WHITE);
            mStrokeWidth = attribute.getDimensionPixelSize(R.styleable.SPRAnimatedArc_stroke_width, 
                dpToPx(context, DEFAULT_STROKE_WIDTH));
            mStrokeEndAngle = attribute.getFloat(R.styleable.SPRAnimatedArc_stroke_end_angle, 0.5f);
            mStrokeStartAngle = attribute.getFloat(R.styleable.SPRAnimatedArc_stroke_start_angle, 0);
            mAnimationDelay = attribute.getFloat(R.styleable.SPRAnimatedArc_animation_delay, 0);
            mAnimationDuration = attribute.getFloat(R.styleable.SPRAnimatedArc_animation_duration, 1);
            mAnimationEndAngle = attribute.getFloat(R.styleable.SPRAnimatedArc_animation_end_angle, 1);
            mAnimationStartAngle = attribute.getFloat(R.styleable.SPRAnimatedArc_animation_start_angle, 0);
            attribute.recycle();
        }

        setDimensions(mRadius, mStrokeWidth);
        // The paint is built only after the final colour and width are known.
        mPaint = new Paint();
        mPaint.setColor(mStrokeColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With start 0, end 0.5 and a sweep of 90, the arc is drawn from 90 to 270 degrees.
        float startAngle = mStrokeStartAngle * 360 + mIndeterminateSweep;
        float sweepAngle = (mStrokeEndAngle - mStrokeStartAngle) * 360;
        canvas.drawArc(mLoadingRectF, startAngle, sweepAngle, false, mPaint);
        // Requests another draw after each one, so the view keeps redrawing whether or not the
        // animator runs.
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        // resumeAnimation acts only on a started animator, so attaching never begins a spin;
        // startAnimation must be called for that.
        resumeAnimation();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator is paused rather than cancelled, so re-attaching continues from the same
        // angle.
        pauseAnimation();
        super.onDetachedFromWindow();
    }

    private void setDimensions(int radius, int strokeWidth) {
        // The side is radius plus stroke, doubled. At density 2 the defaults are 12 px and 4 px,
        // giving 32 px, and the oval spans 4 to 28.
        final int minValue = (radius + strokeWidth) * 2;
        setMeasuredDimension(minValue, minValue);
        mLoadingRectF = new RectF(
                strokeWidth,
                strokeWidth,
                minValue - strokeWidth,
                minValue - strokeWidth);
    }

    @Override
    public void startAnimation() {
        animateArch();
    }

    @Override
    public void stopAnimation() {
        // Cancelling and clearing the animator lets the next start build a new one from the
        // current fields.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }

    @Override
    public void restartAnimation() {
        // This also starts a spin that was never started, so every setter that calls it begins the
        // animation.
        stopAnimation();
        startAnimation();
    }

    @Override
    public void pauseAnimation() {
        if (mValueAnimator != null) {
            mValueAnimator.pause();
        }
    }

    @Override
    public void resumeAnimation() {
        // Calling resume on an animator that was never started would do nothing useful, so only a
        // started one is resumed.
        if (mValueAnimator != null && mValueAnimator.isStarted()) {
            mValueAnimator.resume();
        }
    }

    private void animateArch() {
        // A started animator (running, or waiting out its delay) is kept, so repeated start calls
        // do not reset the spin.
        if (mValueAnimator != null && mValueAnimator.isStarted()) {
            return;
        }

        // The defaults give 0 to 360 degrees over 1000 ms, repeating without end.
        mValueAnimator = ValueAnimator.ofFloat(mAnimationStartAngle * 360, mAnimationEndAngle * 360);
        mValueAnimator.setDuration((long) (mAnimationDuration * 1000));
        mValueAnimator.setStartDelay((long) (mAnimationDelay * 1000));
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(valueAnimator -> {
            mIndeterminateSweep = (Float) valueAnimator.getAnimatedValue();
            invalidate();
        });
        mValueAnimator.setRepeatCount(mAnimationRepeatCount);
        mValueAnimator.start();
    }

    /**
     * The result is truncated: 2 dp at density 1.75 gives 3.5, which becomes 3 px.
     */
    public int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void setRadius(int radius) {
        // Setters take dp and compare after conversion, so a value that maps to the same pixels is
        // a no-op.
        int newValue = dpToPx(getContext(), radius);
        if (newValue != mRadius) {
            mRadius = newValue;
            setDimensions(mRadius, mStrokeWidth);
            restartAnimation();
        }
    }

    public void setStrokeColor(int strokeColor) {
        if (strokeColor != mStrokeColor) {
            mStrokeColor = strokeColor;
            // No restart is needed, because onDraw reads the paint on every frame.
            mPaint.setColor(strokeColor);
        }
    }

    public void setStrokeWidth(int strokeWidth) {
        int newValue = dpToPx(getContext(), strokeWidth);
        if (newValue != mStrokeWidth) {
            mStrokeWidth = newValue;
            mPaint.setStrokeWidth(newValue);
            // Only the bounds are rebuilt; the animation keeps running.
            setDimensions(mRadius, mStrokeWidth);
        }
    }

    public void setStrokeEndAngle(float strokeEndAngle) {
        if (strokeEndAngle != mStrokeEndAngle) {
            mStrokeEndAngle = strokeEndAngle;
            restartAnimation();
        }
    }

    public void setStrokeStartAngle(float strokeStartAngle) {
        if (strokeStartAngle != mStrokeStartAngle) {
            mStrokeStartAngle = strokeStartAngle;
            restartAnimation();
        }
    }

    public void setAnimationDelay(float animationDelay) {
        if (animationDelay != mAnimationDelay) {
            mAnimationDelay = animationDelay;
            restartAnimation();
        }
    }

    public void setAnimationDuration(float animationDuration) {
        if (animationDuration != mAnimationDuration) {
            mAnimationDuration = animationDuration;
            if (mValueAnimator != null) {
                // Duration is the only animator setting updated in place; the others are fixed
                // when the animator is built, so their setters restart it.
                mValueAnimator.setDuration((long) (mAnimationDuration * 1000));
            }
        }
    }

    public void setAnimationEndAngle(float animationEndAngle) {
        if (animationEndAngle != mAnimationEndAngle) {
            mAnimationEndAngle = animationEndAngle;
            restartAnimation();
        }
    }

    public void setAnimationStartAngle(float animationStartAngle) {
        if (animationStartAngle != mAnimationStartAngle) {
            mAnimationStartAngle = animationStartAngle;
            restartAnimation();
        }
    }

    public void setAnimationRepeatCount(int animationRepeatCount) {
        if (animationRepeatCount != mAnimationRepeatCount) {
            mAnimationRepeatCount = animationRepeatCount;
            // The repeat count is set once when the animator is built, so a change takes effect
            // only through a restart.
            restartAnimation();
        }
    }
}
