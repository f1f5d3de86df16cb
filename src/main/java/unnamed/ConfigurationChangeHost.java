package unnamed;

public interface ConfigurationChangeHost {
    void addOnConfigurationChangedListener(ConsumerCallback listener);

    void removeOnConfigurationChangedListener(ConsumerCallback listener);
}
