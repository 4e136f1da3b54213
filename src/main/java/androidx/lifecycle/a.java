package androidx.lifecycle;

/** The lifecycle that a StateModelFactory hands to StateHandleBinder.attach. */
public class a {
}
