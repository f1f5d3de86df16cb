package unnamed;

/** Gives feedback (haptics) for scrolling. */
public interface ScrollFeedback {
}
