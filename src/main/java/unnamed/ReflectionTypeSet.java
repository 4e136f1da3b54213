/*
 * Keeps the resolver context and a deferred class scope over the kotlin.reflect package, which is
 * built from the built-in types.
 */
package unnamed;

/** The reflection classes (kotlin.reflect.KClass...) and where they are looked up or made. */
public class ReflectionTypeSet {
    // The properties that name the reflection classes, capitalized: kClass gives KClass.
    public static final PropertyRef[] PROPERTIES = {new PropertyRef("kClass"), new PropertyRef("kProperty"), new PropertyRef("kFunction")};
    public LazyValue scope;
    public ResolverContext classes;

    public ReflectionTypeSet(ResolverContext classes, Storage storage, BuiltInTypes builtIns) {
        this.classes = classes;
        // builtIns and the package name are captured now, and the ClassScope itself is made later
        // by the supplier.
        this.scope = storage.lazy(() -> new ClassScope(builtIns, ReflectPackages.KOTLIN_REFLECT));
    }
}
