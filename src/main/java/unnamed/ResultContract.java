package unnamed;

/** Describes an activity-for-result call: how the input becomes an intent and the answer a result. */
public abstract class ResultContract {
}
