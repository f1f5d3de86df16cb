/*
 * Draws an on-screen joystick and splits each touch gesture between steering the knob and dragging
 * the window. onSizeChanged fixes the center and radii that onDraw and the touch code both read.
 * onTouchEvent decides on ACTION_DOWN which role the gesture plays. Knob gestures go through
 * moveKnobTo, which clamps the knob to the base circle and passes a normalized offset to
 * onMoveListener. Other gestures hand raw screen coordinates to onWindowDragListener until the
 * finger lifts. With lockStickMode on, a release far from the center pins the knob instead of
 * recentering it and reporting zero.
 */
package com.gallatec.pogomod.ui;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gallatec.pogomod.R;

import unnamed.ColorResolver;
import unnamed.FoldOperation;
import unnamed.InteractionStartListener;
import unnamed.WindowDragHandler;
import unnamed.WindowDragListener;

public final class CustomJoystickView extends View {
    /**
     * View center, set in onSizeChanged; every touch distance and every reported offset is
     * measured from it.
     */
    public float centerX;
    public float centerY;
    /**
     * Radius of the base circle, used both as the clamp limit for the knob and as the divisor that
     * scales offsets to the range -1..1.
     */
    public float baseRadius;
    public float knobRadius;
    
    /**
     * Knob position in view coordinates, kept inside the base circle by moveKnobTo.
     */
    public float knobX;
    public float knobY;
    
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint;
    public final Paint knobPaint;
    /**
     * Shared by the base glow and the knob glow, so onDraw sets its color before each of those two
     * draws.
     */
    public final Paint glowPaint;
    
    
    public FoldOperation onMoveListener;
    public WindowDragListener onWindowDragListener;
    public boolean lockStickMode;
    
    public InteractionStartListener onInteractionStartListener;
    
    /**
     * True only between an ACTION_DOWN that grabbed the knob and the next ACTION_UP or
     * ACTION_CANCEL. It decides whether MOVE and UP events steer the knob or drag the window.
     */
    public boolean dragging;
    // Set when the stick was released away from the center in lock mode, so the knob stays put.
    public boolean knobPinned;
    
    public CustomJoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3f);
        this.ringPaint = ringPaint;
        this.knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL));
        this.glowPaint = glowPaint;
        // A software layer lets the BlurMaskFilter on glowPaint render, since hardware-accelerated
        // drawing may skip mask filters.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
    
    public final FoldOperation getOnMoveListener() {
        return onMoveListener;
    }
    
    public final void setOnMoveListener(FoldOperation param) {
        onMoveListener = param;
    }
    
    public final WindowDragListener getOnWindowDragListener() {
        return onWindowDragListener;
    }
    
    public final void setOnWindowDragListener(WindowDragListener param) {
        onWindowDragListener = param;
    }
    
    public final void setLockStickMode(boolean param) {
        lockStickMode = param;
    }
    
    public final InteractionStartListener getOnInteractionStartListener() {
        return onInteractionStartListener;
    }
    
    public final void setOnInteractionStartListener(InteractionStartListener param) {
        onInteractionStartListener = param;
    }
    
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.centerX = w / 2f;
        this.centerY = h / 2f;
        // With a 340 x 400 view, the base radius is 340 / 3.4 = 100 and the knob radius is 100 /
        // 1.9 ≈ 52.6.
        this.baseRadius = Math.min(w, h) / 3.4f;
        this.knobRadius = this.baseRadius / 1.9f;
        
        // A pinned knob keeps its old coordinates across a resize; otherwise it moves to the new
        // center.
        if (!knobPinned) {
            this.knobX = this.centerX;
            this.knobY = this.centerY;
        }
        
        // The gradient is built around the current center and radius, so it has to be rebuilt on
        // every resize.
        int[] colors = {Color.parseColor("#4DFFC107"), Color.parseColor("#05FFC107")};
        this.backgroundPaint.setShader(new RadialGradient(this.centerX, this.centerY, this.baseRadius, colors, null, Shader.TileMode.CLAMP));
        
        int resolvedGold = ColorResolver.getColor(getContext(), R.color.neon_gold);
        this.ringPaint.setColor(resolvedGold);
        this.ringPaint.setAlpha(150);
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        int resolvedGlow = ColorResolver.getColor(getContext(), R.color.neon_gold_glow);
        this.glowPaint.setColor(resolvedGlow);
        // Drawn first so the base fill and ring are painted over the blurred glow.
        canvas.drawCircle(this.centerX, this.centerY, this.baseRadius * 0.85f, this.glowPaint);
        
        canvas.drawCircle(this.centerX, this.centerY, this.baseRadius, this.backgroundPaint);
        // ringPaint is shared too: the knob's inner ring below leaves it white, so the base ring
        // takes its gold back on every pass.
        int resolvedGold = ColorResolver.getColor(getContext(), R.color.neon_gold);
        this.ringPaint.setColor(resolvedGold);
        this.ringPaint.setAlpha(150);
        canvas.drawCircle(this.centerX, this.centerY, this.baseRadius, this.ringPaint);
        
        // The knob gradient is rebuilt on every frame because it is centered on the moving knob
        // position.
        int[] knobColors = {resolvedGold, Color.parseColor("#FF05050A")};
        this.knobPaint.setShader(new RadialGradient(this.knobX, this.knobY, this.knobRadius, knobColors, null, Shader.TileMode.CLAMP));
        
        // Leaves glowPaint gold, which is why the next pass resolves the glow color again before
        // the base glow.
        this.glowPaint.setColor(resolvedGold);
        canvas.drawCircle(this.knobX, this.knobY, this.knobRadius, this.glowPaint);
        canvas.drawCircle(this.knobX, this.knobY, this.knobRadius, this.knobPaint);
        
        this.ringPaint.setColor(Color.WHITE);
        this.ringPaint.setAlpha(180);
        canvas.drawCircle(this.knobX, this.knobY, this.knobRadius * 0.7f, this.ringPaint);
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Distance is measured from the view center, not from the knob. The grab test on
        // ACTION_DOWN and the lock-mode release test both use it.
        float dx = event.getX() - this.centerX;
        float dy = event.getY() - this.centerY;
        float distance = (float)Math.sqrt((double)(dx * dx + dy * dy));
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Fires on every ACTION_DOWN, before the view decides between knob and window.
                if (onInteractionStartListener != null) onInteractionStartListener.invoke();
                // With knobRadius 52.6, a touch within about 78.9 px of the center grabs the knob.
                // A pinned knob is grabbed by a touch anywhere, which unpins it and jumps it to
                // the finger.
                if (distance < this.knobRadius * 1.5f || knobPinned) {
                    this.dragging = true;
                    knobPinned = false;
                    this.moveKnobTo(event.getX(), event.getY());
                    return true;
                } else {
                    this.dragging = false;
                    if (onWindowDragListener != null) {
                        ((WindowDragHandler) onWindowDragListener).onDrag(event.getRawX(), event.getRawY(), MotionEvent.ACTION_DOWN);
                    }
                    return true;
                }
                
            case MotionEvent.ACTION_MOVE:
                if (this.dragging) {
                    this.moveKnobTo(event.getX(), event.getY());
                    return true;
                } else {
                    if (onWindowDragListener != null) {
                        ((WindowDragHandler) onWindowDragListener).onDrag(event.getRawX(), event.getRawY(), MotionEvent.ACTION_MOVE);
                        return true;
                    }
                }
                // Without a window listener, the event falls through to the final return and is
                // still consumed.
                break;
                
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (this.dragging) {
                    this.dragging = false;
                    // The release distance is measured from the finger, not from the clamped knob.
                    // With baseRadius 100, a release beyond 40 px pins the knob and no zero offset
                    // is reported. A cancelled gesture always snaps back.
                    if (this.lockStickMode && event.getAction() == MotionEvent.ACTION_UP && distance > this.baseRadius * 0.4f) {
                        knobPinned = true;
                    } else {
                        this.knobX = this.centerX;
                        this.knobY = this.centerY;
                        if (onMoveListener != null) {
                            onMoveListener.invoke(0f, 0f);
                        }
                    }
                    this.invalidate();
                    return true;
                } else {
                    if (onWindowDragListener != null) {
                        ((WindowDragHandler) onWindowDragListener).onDrag(event.getRawX(), event.getRawY(), MotionEvent.ACTION_UP);
                        return true;
                    }
                }
                break;
        }
        // Every event is consumed, even with no listener set, so this view keeps receiving the
        // rest of each gesture.
        return true;
    }
    
    // Moves the knob toward (x, y), clamped to the base circle, and reports the normalized offset.
    public final void moveKnobTo(float x, float y) {
        float dx = x - this.centerX;
        float dy = y - this.centerY;
        float distance = (float)Math.sqrt((double)(dx * dx + dy * dy));
        
        // Example with baseRadius 100: a touch at dx 200, dy 0 gives ratio 0.5. The knob lands 100
        // px right of the center and normX is 1.
        if (distance < this.baseRadius) {
            this.knobX = x;
            this.knobY = y;
        } else {
            float ratio = this.baseRadius / distance;
            this.knobX = this.centerX + dx * ratio;
            this.knobY = this.centerY + dy * ratio;
        }
        
        // Each axis lies in -1..1, and y grows downward as in view coordinates.
        float normX = (this.knobX - this.centerX) / this.baseRadius;
        float normY = (this.knobY - this.centerY) / this.baseRadius;
        
        if (onMoveListener != null) {
            onMoveListener.invoke(normX, normY);
        }
        // Requests a redraw so onDraw paints the knob at its new position.
        invalidate();
    }
}
