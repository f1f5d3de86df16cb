/*
 * Compiles the regex once, at construction, so every use shares one Pattern; an invalid regex
 * throws PatternSyntaxException here.
 */
package unnamed;

import java.util.regex.Pattern;

/** A compiled regular expression. */
public final class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
