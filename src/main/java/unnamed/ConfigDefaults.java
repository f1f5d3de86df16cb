package unnamed;

public abstract class ConfigDefaults {

    public static final ConfigEntry WITHOUT_RULE = new ConfigEntry(null, false);

    public static final ConfigEntry WITHOUT_RULE_FLAGGED = new ConfigEntry(null, true);

    public static final ConfigEntry WITH_RULE;

    public static final ConfigEntry WITH_RULE_FLAGGED;

    static {
        ConfigRule rule = ConfigRule.DEFAULT;
        WITH_RULE = new ConfigEntry(rule, false);
        WITH_RULE_FLAGGED = new ConfigEntry(rule, true);
    }
}
