/*
 * Pairs a classifier with the parameters its arguments fill; toString shows only the classifier.
 */
package unnamed;

import java.util.List;

/** The constructor of a type: its classifier and the parameters its arguments fill. One per classifier. */
public class TypeCtor {
    public ClassifierRef classifier;
    public List parameters;

    public TypeCtor(ClassifierRef classifier, List parameters) {
        this.classifier = classifier;
        this.parameters = parameters;
    }

    public List getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        // String.valueOf prints a null classifier as "null" instead of throwing.
        return String.valueOf(classifier);
    }
}
