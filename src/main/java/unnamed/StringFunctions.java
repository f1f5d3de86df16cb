package unnamed;

/** Base of the string function holders. */
public abstract class StringFunctions {
}
