package unnamed;

/** The rule a ConfigEntry applies; DEFAULT is the standard one. */
public final class ConfigRule {
    public static final ConfigRule DEFAULT = new ConfigRule();

    private ConfigRule() {
    }
}
