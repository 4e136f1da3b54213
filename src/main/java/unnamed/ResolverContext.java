/*
 * Owns the resolver components and a cache of made-up classes keyed by qualified name.
 * getOrCreateClass returns the cached class, or else makes one whose parameter count is the sum of
 * the given counts.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/** What a type resolver works in: its components, and the classes made up for names no lookup finds. */
public class ResolverContext {
    /**
     * Passes this while the context is still being built; ResolverComponents and ReflectionTypeSet
     * only store it.
     */
    public ResolverComponents components = new ResolverComponents(this);
    public HashMap created = new HashMap();

    // The class is made once per name, with as many invariant parameters bounded by Any? as the counts add up to.
    public ClassRef getOrCreateClass(ClassKey key, List typeParameterCounts) {
        QualifiedName name = key.toQualifiedName();
        // The key is the qualified name, not the ClassKey, so keys with the same name share one
        // class and the counts of later calls are ignored.
        ClassRef classRef = (ClassRef) created.get(name);
        if (classRef == null) {
            int count = 0;
            for (Object n : typeParameterCounts) {
                // The counts are summed: [1, 2] gives three parameters, named T, T1 and T2.
                count += (Integer) n;
            }
            java.util.ArrayList parameters = new java.util.ArrayList();
            for (int i = 0; i < count; i++) {
                parameters.add(new TypeParam(i == 0 ? "T" : "T" + i, VarianceKind.INVARIANT, components.module.getBuiltIns().getDefaultBound()));
            }
            classRef = new ClassRef(name.name, parameters);
            created.put(name, classRef);
        }
        return classRef;
    }
}
