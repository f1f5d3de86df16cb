package unnamed;

/** Called when the user starts touching a control. */
public interface InteractionStartListener extends Producer {
}
