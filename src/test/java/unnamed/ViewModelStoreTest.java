/*
 * Exercises an ObjectHolder that keeps ViewModelInstance objects in a ModelStore and creates
 * missing ones through a factory. A model is stored under a key, by default built from the class's
 * canonical name, and that key reaches the factory through the extras. First records whether clear
 * ran, so the tests can see when a replaced model is cleared. The last test shows that a cached
 * model is attached to the factory's registry only once the factory has a lifecycle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelStoreTest {
    public static class First extends ViewModelInstance {
        boolean cleared;

        @Override
        public void clear() {
            cleared = true;
        }
    }

    public static class Second extends ViewModelInstance {}

    @Test
    public void cachesModelsByKeyAndPassesTheKeyInExtras() {
        // A one-element array lets the anonymous factory store a value the test can read
        // afterwards.
        Object[] seenKey = new Object[1];
        ModelFactory factory = new StateModelFactory() {
            @Override
            public ViewModelInstance create(Class modelClass, ExtrasBase extras) {
                seenKey[0] = extras.map.get(SharedKey.VIEW_MODEL_KEY);
                // After recording the key, creation is left to the one-argument create.
                return create(modelClass);
            }
        };
        ObjectHolder store = new ObjectHolder(new ModelStore(), factory);
        ViewModelInstance model = store.get(First.class);
        assertSame(model, store.get(First.class));
        assertEquals("androidx.lifecycle.ViewModelProvider.DefaultKey:" + First.class.getCanonicalName(), seenKey[0]);
        // The shared empty extras stay empty after being used.
        assertTrue(EmptyExtras.INSTANCE.map.isEmpty());
    }

    @Test
    public void anotherClassUnderTheKeyReplacesAndClearsTheCachedModel() {
        ObjectHolder store = new ObjectHolder(new ModelStore(), new StateModelFactory());
        // Asking for Second under the same key clears the cached First and replaces it, so a later
        // request for First gets a new instance.
        First first = (First) store.get("k", First.class);
        ViewModelInstance second = store.get("k", Second.class);
        assertTrue(first.cleared);
        assertTrue(second instanceof Second);
        assertNotSame(first, store.get("k", First.class));
    }

    @Test
    public void localClassesAreRefused() {
        class Local extends ViewModelInstance {}
        ObjectHolder store = new ObjectHolder(new ModelStore(), new StateModelFactory());
        // A class declared inside a method is refused before any instance is created.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> store.get(Local.class));
        assertEquals("Local and anonymous classes can not be ViewModels", e.getMessage());
    }

    @Test
    public void cachedModelsAttachToTheRegistryOnlyWithALifecycle() {
        StateModelFactory factory = new StateModelFactory();
        factory.registry = new StateRegistry();
        ObjectHolder store = new ObjectHolder(new ModelStore(), factory, new ExtrasBase());
        ViewModelInstance model = store.get(First.class);
        store.get(First.class);
        // Without a lifecycle on the factory, even a get that finds a cached model attaches
        // nothing.
        assertTrue(factory.registry.attached.isEmpty());
        factory.lifecycle = new Lifecycle() {
            @Override
            public void addObserver(LifecycleObserver observer) {}

            @Override
            public void removeObserver(LifecycleObserver observer) {}

            @Override
            public Lifecycle.State getCurrentState() {
                return Lifecycle.State.RESUMED;
            }
        };
        // With a lifecycle set, gets that find the cached model attach it, and the registry ends
        // with that one model, not two.
        store.get(First.class);
        store.get(First.class);
        assertEquals(1, factory.registry.attached.size());
        assertTrue(factory.registry.attached.contains(model));
    }
}
