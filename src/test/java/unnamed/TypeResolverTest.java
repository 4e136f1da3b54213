/*
 * Resolves the generic types of reflected Java fields, of a method and of annotation members into
 * Kotlin types, then compares their printed forms. type looks the member up on Fields, or on Ann
 * when its name starts with "@", wraps the Type and passes usage attributes to transformJavaType.
 * The resolver maps only the variable named T to a TypeParam. The late class resolver maps
 * WeakReference to the two-parameter class test.Pair and knows nothing else, so other classes
 * unknown to the built-ins become error types.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class TypeResolverTest {
    @SuppressWarnings("unused")
    static class Fields<T, U> {
        int i; String s; Object o; int[] ints; String[] strings; List<String> list; List<? extends Number> numbers;
        List raw; Map<String, Integer> map; T t; U u; Date date; List<? super String> sink; List<?> any;
        Comparable<? super String> in; Comparable<? extends String> out; Enum rawEnum; WeakReference<String> ref;

        void v() {}
    }

    @interface Ann {
        String[] names();

        Class<?> type();
    }

    final ResolverContext context = new ResolverContext();
    final ResolvedType any = context.components.module.getBuiltIns().getDefaultBound();
    final TypeParam t = new TypeParam("T", VarianceKind.INVARIANT, any);
    final ClassRef pair = new ClassRef("test.Pair", Arrays.asList(new TypeParam("A", VarianceKind.INVARIANT, any), new TypeParam("B", VarianceKind.INVARIANT, any)));
    /**
     * Any type variable other than T, such as U, gets null here and resolves to an error type.
     */
    final ObjectHolder resolver = new ObjectHolder(context, v -> v.variable.getName().equals("T") ? t : null);

    String type(String member, UsageKind usage) throws Exception {
        // Set on every call before resolving, so each lookup sees the same class resolver.
        context.components.lateResolver.resolver = c -> c.type == WeakReference.class ? pair : null;
        boolean inAnnotation = member.startsWith("@");
        Type type = inAnnotation ? Ann.class.getDeclaredMethod(member.substring(1)).getGenericReturnType()
                : member.equals("v") ? Fields.class.getDeclaredMethod("v").getGenericReturnType() : Fields.class.getDeclaredField(member).getGenericType();
        // Annotation members are resolved with inAnnotation true, which gives types that are not
        // flexible, such as kotlin.Array<kotlin.String> and KClass<*>.
        return resolver.transformJavaType(ReflectType.of(type), TypeUtils.toAttributes(usage, inAnnotation, null, 0)).toString();
    }

    String type(String member) throws Exception {
        return type(member, UsageKind.COMMON);
    }

    @Test
    public void resolvesJavaTypes() throws Exception {
        assertEquals("kotlin.Int", type("i"));
        assertEquals("kotlin.Unit", type("v"));
        assertEquals("kotlin.IntArray!", type("ints"));
        assertEquals("kotlin.String!", type("s"));
        assertEquals("kotlin.Any!", type("o"));
        // Outside annotations a Java collection becomes a flexible range from the mutable type to
        // the nullable read-only one, and its arguments are flexible too.
        assertEquals("kotlin.collections.MutableList<kotlin.String!>..kotlin.collections.List<kotlin.String!>?", type("list"));
        assertEquals("kotlin.collections.MutableList<out kotlin.Number!>..kotlin.collections.List<kotlin.Number!>?", type("numbers"));
        // A raw List gets Any? as the mutable argument and a star as the read-only one.
        assertEquals("raw kotlin.collections.MutableList<kotlin.Any?>..kotlin.collections.List<*>?", type("raw"));
        assertEquals("kotlin.collections.MutableMap<kotlin.String!, kotlin.Int!>..kotlin.collections.Map<kotlin.String!, kotlin.Int!>?", type("map"));
        assertEquals("T!", type("t"));
        // A Java array ranges from an invariant array to a nullable out-projected one.
        assertEquals("kotlin.Array<kotlin.String!>..kotlin.Array<out kotlin.String!>?", type("strings"));
        assertEquals("kotlin.Array<kotlin.String>", type("@names"));
        assertEquals("kotlin.reflect.KClass<*>", type("@type"));
        // A class neither the built-ins nor the ClassResolver know.
        assertEquals("[Error type: Unresolved java class class java.util.Date]", type("date"));
    }

    @Test
    public void flexibleBoundsOnlyOutsideAnnotationsAndSupertypes() throws Exception {
        // As a supertype the type is not flexible, just kotlin.String.
        assertEquals("kotlin.String", type("s", UsageKind.SUPERTYPE));
    }

    @Test
    public void readOnlyBecomesMutableForLowerBoundsSupertypesAndSuperWildcards() throws Exception {
        assertEquals("kotlin.collections.MutableList<kotlin.String!>", type("list", UsageKind.SUPERTYPE));
        // A super wildcard turns the type into the mutable list with an in projection.
        assertEquals("kotlin.collections.MutableList<in kotlin.String!>!", type("sink"));
        ClassRef string = context.components.module.getBuiltIns().getClassByFqName(new QualifiedName("kotlin.String"));
        // toMutable throws for any class that is not a read-only collection.
        assertEquals("Given class kotlin.String is not a read-only collection",
                assertThrows(IllegalStateException.class, () -> SharedKey.toMutable(string)).getMessage());
    }

    @Test
    public void wildcardsProjectAgainstDeclaredVariance() throws Exception {
        // kotlin.Comparable is declared contravariant, so ? super String collapses to a plain
        // argument, while ? extends String conflicts with the declaration and becomes a star.
        assertEquals("kotlin.Comparable<kotlin.String!>!", type("in"));
        assertEquals("kotlin.Comparable<*>!", type("out"));
        assertEquals("kotlin.collections.MutableList<*>..kotlin.collections.List<*>?", type("any"));
    }

    @Test
    public void rawRecursiveBoundIsStarred() throws Exception {
        // Enum's parameter is bounded by Enum itself, so the raw type's argument is a star rather
        // than an expanded bound.
        assertEquals("raw kotlin.Enum<*>!", type("rawEnum"));
    }

    @Test
    public void errorTypes() throws Exception {
        assertEquals("[Error type: Unresolved java class U]", type("u"));
        // Each of Pair's parameters, A and B, gets a missed-argument error type in place of an
        // argument.
        assertEquals("test.Pair<[Error type: Missed type argument for type parameter A], [Error type: Missed type argument for type parameter B]>!", type("ref"));
    }
}
