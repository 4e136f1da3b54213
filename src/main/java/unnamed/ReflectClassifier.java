package unnamed;

/** What a classifier type names: a class or a type variable. */
public abstract class ReflectClassifier {
}
