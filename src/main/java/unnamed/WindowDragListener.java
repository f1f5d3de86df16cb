package unnamed;

/** Receives the drags that CustomJoystickView passes on (raw x, raw y, MotionEvent action). */
public interface WindowDragListener {
    Object invoke(Object rawX, Object rawY, Object action);
}
