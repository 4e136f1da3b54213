/*
 * Builds the resolver's shared parts; the reflection set is made from the context, this object's
 * storage and the module's built-ins.
 */
package unnamed;

/** The parts a resolver uses; lateResolver.resolver is set by the caller after the context is made. */
public class ResolverComponents {
    public ModuleRef module = new ModuleRef();
    public Storage storage = new Storage();
    public LateResolver lateResolver = new LateResolver();
    public ReflectionTypeSet reflection;

    public ResolverComponents(ResolverContext context) {
        // Field initializers have already run here, so storage and module are set.
        reflection = new ReflectionTypeSet(context, storage, module.builtIns);
    }
}
