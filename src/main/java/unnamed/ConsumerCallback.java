package unnamed;

/** Accepts a value (a new configuration, for ConfigurationChangeHost). */
public interface ConsumerCallback {
    void accept(Object value);
}
