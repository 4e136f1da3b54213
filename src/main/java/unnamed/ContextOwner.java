package unnamed;

/** Named by a constructor of ObjectHolder; nothing here calls a member of it. */
public class ContextOwner {
}
