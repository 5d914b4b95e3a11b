/*
 * Tests an ObjectPool of fixed size that hands released objects back last in, first out and turns
 * down releases once full. It throws on a size of 0 and on releasing an instance it already holds.
 */
package pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectPoolTest {

    @Test
    public void holdsAtMostItsSizeAndHandsBackTheLastReleasedFirst() {
        ObjectPool<Object> pool = new ObjectPool<>(2);
        Object a = new Object(), b = new Object();
        assertTrue(pool.release(a));
        assertTrue(pool.release(b));
        assertFalse(pool.release(new Object()));
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool<Object>(0));
    }

    @Test
    public void releasingAPooledInstanceAgainFails() {
        ObjectPool<String> pool = new ObjectPool<>(3);
        String a = new String("x");
        pool.release(a);
        assertThrows(IllegalStateException.class, () -> pool.release(a));
        // An equal but distinct string is accepted, so the duplicate check goes by identity, not
        // equals.
        assertTrue(pool.release(new String("x")));
        pool.acquire();
        pool.acquire();
        // The two acquires take out the second string and then a, so a is no longer pooled and may
        // be released again.
        assertTrue(pool.release(a));
    }
}
