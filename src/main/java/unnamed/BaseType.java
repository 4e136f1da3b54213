package unnamed;

/** A type that is itself a simple or flexible type, not a wrapper around one. */
public abstract class BaseType extends ResolvedType {
}
