/*
 * Holds a shared key constant and two static lookups: parseContentRange reads the first and last
 * byte positions of an HTTP Content-Range header, and toMutable maps a read-only built-in
 * collection class to its mutable class through the read-only-to-mutable name table.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A key object, and the lookups that several roles share. */
public class SharedKey {
    // The creation-extras key under which the view-model store passes a model's key.
    public static final SharedKey VIEW_MODEL_KEY = new SharedKey();

    /**
     * The total may be "*" when unknown; it must match but is not kept.
     */
    private static final Pattern CONTENT_RANGE = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+|\\*)");

    /** "bytes 10-19/100" gives 10..19. A null or unreadable header gives null. */
    public static ByteRange parseContentRange(String header) {
        if (header == null) {
            return null;
        }
        // The header is trimmed first, so surrounding whitespace still matches; matches() requires
        // the whole header to fit the pattern.
        Matcher matcher = CONTENT_RANGE.matcher(header.trim());
        if (!matcher.matches()) {
            return null;
        }
        try {
            return new ByteRange(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The mutable counterpart of a read-only built-in collection class: MutableList for List. */
    public static ClassRef toMutable(ClassRef readOnly) {
        QualifiedName mutableName = (QualifiedName) ClassMapping.READ_ONLY_TO_MUTABLE.get(DescriptorNames.fqNameUnsafe(readOnly));
        if (mutableName == null) {
            ErrorReporter.throwState(readOnly, " is not a read-only collection", "Given class ");
        }
        return DescriptorUtil.builtIns(readOnly).getBuiltInClassByFqName(mutableName);
    }
}
