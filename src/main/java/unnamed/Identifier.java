/*
 * Wraps a name string made through identifier; no equals is defined, so two Identifiers compare by
 * reference.
 */
package unnamed;

/** A simple (relative) name. */
public class Identifier {
    public String name;

    public static Identifier identifier(String name) {
        Identifier identifier = new Identifier();
        identifier.name = name;
        return identifier;
    }

    public String asString() {
        return name;
    }
}
