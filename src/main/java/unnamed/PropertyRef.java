/*
 * Holds a property name, returned by getName.
 */
package unnamed;

/** A named property. */
public class PropertyRef {
    public String name;

    public PropertyRef(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
