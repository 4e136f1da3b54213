/*
 * Defers computing a type parameter's erased upper bound until get is called, so LazyTypeWrapper
 * can hand it to Storage and have it computed on first use.
 */
package unnamed;

import java.util.function.Supplier;

/** Computes the erased bound of a parameter with the eraser of the resolver holder (kind 3). */
public class ErasedBoundThunk implements Supplier {
    public ObjectHolder holder;
    public TypeParam parameter;
    public TypeAttributes attributes;

    // The constructor and the Java type only name the site being erased; the bound does not depend on them.
    public ErasedBoundThunk(ObjectHolder holder, TypeParam parameter, TypeAttributes attributes, TypeCtor constructor, ReflectClassifierType javaType) {
        this.holder = holder;
        this.parameter = parameter;
        this.attributes = attributes;
    }

    @Override
    public Object get() {
        // Each call asks the eraser again; holder.link must be an UpperBoundEraser or the cast
        // fails.
        return ((UpperBoundEraser) holder.link).getErasedUpperBound(parameter, attributes);
    }
}
