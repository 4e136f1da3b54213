/*
 * Each module makes its own BuiltInTypes once and returns that same object on every call.
 */
package unnamed;

/** The module the resolved types belong to; it owns the built-ins. */
public class ModuleRef {
    public BuiltInTypes builtIns = new BuiltInTypes();

    public BuiltInTypes getBuiltIns() {
        return builtIns;
    }
}
