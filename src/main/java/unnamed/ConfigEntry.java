package unnamed;

/** A rule (none when null) and a flag. */
public final class ConfigEntry {
    public final ConfigRule rule;
    public final boolean flagged;

    public ConfigEntry(ConfigRule rule, boolean flagged) {
        this.rule = rule;
        this.flagged = flagged;
    }
}
