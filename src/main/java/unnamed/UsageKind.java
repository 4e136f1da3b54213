/*
 * Stored in TypeAttributes.usage, which TypeAttributes.copy always keeps.
 */
package unnamed;

/** Where a type is used: anywhere, or as a supertype (which is never flexible). */
public enum UsageKind {
    COMMON, SUPERTYPE
}
