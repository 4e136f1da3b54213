package unnamed;

/** The base class of a caller's view models. */
public class ViewModelInstance {
    // Runs when the model is replaced under its key. A model overrides it to let go of what it
    // holds.
    public void clear() {}
}
