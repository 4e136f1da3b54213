/*
 * Builds two static tables when the class loads: Java class names to the built-in class keys that
 * stand for them, and read-only collection names to their mutable counterparts. Both are filled
 * only here and only read afterwards. java.lang names keep their Kotlin names except for Object,
 * Character and Integer; each Java collection maps to the read-only class of the same name in
 * kotlin.collections.
 */
package unnamed;

import java.util.HashMap;

/** Java classes that stand for built-in classes, and the mutable counterparts of the read-only collections. */
public class ClassMapping {
    public static final String NAME_PREFIX = "kotlin.";
    /**
     * Keys are QualifiedNames of Java classes; values are ClassKeys.
     */
    static final HashMap JAVA_TO_KOTLIN = new HashMap();
    /**
     * Keyed by the UnsafeName of the read-only name, giving the QualifiedName of the mutable
     * class.
     */
    public static final HashMap READ_ONLY_TO_MUTABLE = new HashMap();

    static {
        QualifiedName kotlin = new QualifiedName("kotlin");
        QualifiedName collections = new QualifiedName(NAME_PREFIX + "collections");
        // java.lang names and the Kotlin names they map to, in pairs.
        String[] lang = ("Object Any String String CharSequence CharSequence Number Number Throwable Throwable Comparable Comparable "
                + "Enum Enum Boolean Boolean Character Char Byte Byte Short Short Integer Int Long Long Float Float Double Double").split(" ");
        // Steps by two because the array alternates Java and Kotlin names.
        for (int i = 0; i < lang.length; i += 2) {
            JAVA_TO_KOTLIN.put(new QualifiedName("java.lang." + lang[i]), new ClassKey(kotlin, Identifier.identifier(lang[i + 1])));
        }
        // A Java collection maps to the read-only Kotlin class, which has a Mutable counterpart.
        for (String name : "Iterable Iterator Collection List ListIterator Set Map Map.Entry".split(" ")) {
            ClassKey readOnly = new ClassKey(collections, Identifier.identifier(name));
            // Iterable lives in java.lang and the rest in java.util; Map.Entry is keyed as
            // java.util.Map.Entry, with a dot.
            JAVA_TO_KOTLIN.put(new QualifiedName((name.equals("Iterable") ? "java.lang." : "java.util.") + name), readOnly);
            // Map.Entry's counterpart lies inside MutableMap, so it is not just Mutable plus the
            // name; List gives MutableList.
            String mutable = name.equals("Map.Entry") ? "MutableMap.MutableEntry" : "Mutable" + name;
            READ_ONLY_TO_MUTABLE.put(new UnsafeName(readOnly.toQualifiedName().name),
                    new ClassKey(collections, Identifier.identifier(mutable)).toQualifiedName());
        }
    }

    // Null for a Java class that no built-in class stands for.
    public static ClassKey mapJavaToKotlin(QualifiedName javaName) {
        return (ClassKey) JAVA_TO_KOTLIN.get(javaName);
    }
}
