/*
 * Exposes a native arc view to React Native under the name SPRAnimatedArc. Each JavaScript prop is
 * forwarded unchanged to the matching setter on the view. Three named commands are mapped to
 * integer IDs, and receiveCommand turns those IDs back into start, stop or restart calls on the
 * target view. The manager keeps no per-view state, so one instance serves every arc on screen.
 */
package com.brarenor.nativekit.reactviews.animatedarc;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SPRAnimatedArcManager extends SimpleViewManager<SPRAnimatedArc> {

    /**
     * These IDs are shared by getCommandsMap and receiveCommand, and the two must agree:
     * JavaScript sends a command name, and the native side receives only its number.
     */
    private static final int COMMAND_START_ANIMATION = 1;
    private static final int COMMAND_STOP_ANIMATION = 2;
    private static final int COMMAND_RESTART_ANIMATION = 3;

    @Nonnull
    @Override
    protected SPRAnimatedArc createViewInstance(@Nonnull ThemedReactContext reactContext) {
        return new SPRAnimatedArc(reactContext);
    }

    /**
     * Each prop name is the key JavaScript uses. Radius, color, width and repeat count arrive as
     * ints, while angles and timings arrive as floats. Every value reaches the view with no
     * conversion or range check here.
     */
    @ReactProp(name = "radius")
    public void setRadius(SPRAnimatedArc arc, int radius) {
        arc.setRadius(radius);
    }

    @ReactProp(name = "strokeColor")
    public void setStrokeColor(SPRAnimatedArc arc, int strokeColor) {
        arc.setStrokeColor(strokeColor);
    }

    @ReactProp(name = "strokeWidth")
    public void setStrokeWidth(SPRAnimatedArc arc, int strokeWidth) {
        arc.setStrokeWidth(strokeWidth);
    }

    @ReactProp(name = "strokeEndAngle")
    public void setStrokeEndAngle(SPRAnimatedArc arc, float strokeEndAngle) {
        arc.setStrokeEndAngle(strokeEndAngle);
    }

    @ReactProp(name = "strokeStartAngle")
    public void setStrokeStartAngle(SPRAnimatedArc arc, float strokeStartAngle) {
        arc.setStrokeStartAngle(strokeStartAngle);
    }

    @ReactProp(name = "animationDelay")
    public void setAnimationDelay(SPRAnimatedArc arc, float delay) {
        arc.setAnimationDelay(delay);
    }

    @ReactProp(name = "animationDuration")
    public void setAnimationDuration(SPRAnimatedArc arc, float duration) {
        arc.setAnimationDuration(duration);
    }

    @ReactProp(name = "animationEndAngle")
    public void setAnimationEndAngle(SPRAnimatedArc arc, float angle) {
        arc.setAnimationEndAngle(angle);
    }

    @ReactProp(name = "animationStartAngle")
    public void setAnimationStartAngle(SPRAnimatedArc arc, float angle) {
        arc.setAnimationStartAngle(angle);
    }

    @ReactProp(name = "animationRepeatCount")
    public void setAnimationRepeatCount(SPRAnimatedArc arc, int count) {
        arc.setAnimationRepeatCount(count);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // For example, a JavaScript call to restartAnimation is sent as ID 3, which the switch
        // below routes to restartAnimation on the view.
        return MapBuilder.of(
                "stopAnimation", COMMAND_STOP_ANIMATION,
                "startAnimation", COMMAND_START_ANIMATION,
                "restartAnimation", COMMAND_RESTART_ANIMATION
        );
    }

    @Override
    public void receiveCommand(@Nonnull SPRAnimatedArc root, int commandId, @Nullable ReadableArray args) {
        // An ID outside 1 to 3 matches no case and is silently ignored. The args array is never
        // read, so extra arguments have no effect.
        switch (commandId) {
            case COMMAND_START_ANIMATION:
                root.startAnimation();
                break;

            case COMMAND_STOP_ANIMATION:
                root.stopAnimation();
                break;

            case COMMAND_RESTART_ANIMATION:
                root.restartAnimation();
                break;
        }
    }

    @Nonnull
    @Override
    public String getName() {
        // This string must match the component name the JavaScript side requires, or that side
        // cannot find the view.
        return "SPRAnimatedArc";
    }
}
