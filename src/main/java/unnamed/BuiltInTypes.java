/*
 * Builds a fixed table of built-in classes keyed by qualified name, from the spec strings and from
 * every primitive kind, and makes plain types from them by short name. Every type parameter starts
 * bounded by Any?, which needs kotlin.Any in the table first; Enum's parameter is then rebounded
 * to Enum of itself once Enum exists. Making a type by name fails on an unknown name, while
 * getClassByFqName returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The built-in classes (kotlin.Any, String, primitives, arrays, collections) and the types made from them. */
public class BuiltInTypes {
    // A name under kotlin. and its type parameters, "out " or "in " giving their declared variance.
    static final String[] CLASSES = {"Any", "Unit", "String", "CharSequence", "Number", "Throwable", "Comparable:in T", "Enum:E", "Array:T",
            "collections.Iterable:out T", "collections.MutableIterable:T", "collections.Iterator:out T", "collections.MutableIterator:T",
            "collections.Collection:out E", "collections.MutableCollection:E", "collections.List:out E", "collections.MutableList:E",
            "collections.ListIterator:out T", "collections.MutableListIterator:T", "collections.Set:out E", "collections.MutableSet:E",
            "collections.Map:K,out V", "collections.MutableMap:K,V", "collections.Map.Entry:out K,out V", "collections.MutableMap.MutableEntry:K,V"};
    /**
     * Maps each QualifiedName to its ClassRef; filled only by the constructor.
     */
    public HashMap classes = new HashMap();

    public BuiltInTypes() {
        for (String spec : CLASSES) {
            add(spec);
        }
        // Each kind adds its type name and the same name with Array appended, both without type
        // parameters.
        for (PrimitiveKind kind : PrimitiveKind.values()) {
            add(kind.typeName);
            add(kind.typeName + "Array");
        }
        // Enum's parameter is bounded by Enum of itself: E : Enum<E>.
        TypeParam enumParameter = (TypeParam) getClassByFqName(new QualifiedName("kotlin.Enum")).constructor.parameters.get(0);
        // The type of E itself: no arguments, not nullable.
        PlainType self = new PlainType(new TypeAttributeSet(EmptyAnnotations.INSTANCE), enumParameter.constructor, new ArrayList(), false);
        // Replaces the Any? bound given when Enum was added, giving E the bound Enum<E>.
        enumParameter.upperBounds.set(0, type("Enum", Collections.singletonList(new ArgumentProjection(self)), false, EmptyAnnotations.INSTANCE));
    }

    // Parameters are bounded by Any?, so Any comes first.
    void add(String spec) {
        // Example: "collections.Map:K,out V" gives the name "collections.Map" and the parameters
        // "K" (invariant) and "out V" (out).
        String[] parts = spec.split(":");
        ArrayList parameters = new ArrayList();
        if (parts.length > 1) {
            for (String parameter : parts[1].split(",")) {
                VarianceKind variance = parameter.startsWith("out ") ? VarianceKind.OUT_VARIANCE
                        : parameter.startsWith("in ") ? VarianceKind.IN_VARIANCE : VarianceKind.INVARIANT;
                // The parameter name is what follows its variance label.
                parameters.add(new TypeParam(parameter.substring(variance.label.length()), variance, getDefaultBound()));
            }
        }
        // A relative name such as collections.Map.Entry becomes kotlin.collections.Map.Entry; the
        // dot in Map.Entry is part of the name, since only the colon splits.
        ClassRef classRef = new ClassRef(ClassMapping.NAME_PREFIX + parts[0], parameters);
        classRef.builtIns = this;
        classes.put(classRef.fqName, classRef);
    }

    PlainType type(String name, List arguments, boolean nullable, AnnotationSet annotations) {
        // Fails rather than giving null when the name is not built in.
        TypeCtor constructor = getBuiltInClassByFqName(new QualifiedName(ClassMapping.NAME_PREFIX + name)).constructor;
        return new PlainType(new TypeAttributeSet(annotations), constructor, arguments, nullable);
    }

    public PlainType getPrimitiveType(PrimitiveKind kind) {
        return type(kind.typeName, new ArrayList(), false, EmptyAnnotations.INSTANCE);
    }

    public PlainType getPrimitiveArrayType(PrimitiveKind kind) {
        return type(kind.typeName + "Array", new ArrayList(), false, EmptyAnnotations.INSTANCE);
    }

    public PlainType getUnitType() {
        return type("Unit", new ArrayList(), false, EmptyAnnotations.INSTANCE);
    }

    // Any?, the bound of an unbounded wildcard or type parameter.
    public PlainType getDefaultBound() {
        return type("Any", new ArrayList(), true, EmptyAnnotations.INSTANCE);
    }

    // Array<T> projected with the given variance.
    public PlainType getArrayType(VarianceKind variance, ResolvedType elementType, AnnotationSet annotations) {
        return type("Array", Collections.singletonList(new ArgumentProjection(elementType, variance)), false, annotations);
    }

    public ClassRef getClassByFqName(QualifiedName fqName) {
        // Null for a name that is not in the table.
        return (ClassRef) classes.get(fqName);
    }

    // Unlike getClassByFqName, a name that is not built in is a failure.
    public ClassRef getBuiltInClassByFqName(QualifiedName fqName) {
        ClassRef classRef = getClassByFqName(fqName);
        if (classRef == null) {
            ErrorHelper.failWith("Built-in class not found: ", fqName);
        }
        return classRef;
    }
}
