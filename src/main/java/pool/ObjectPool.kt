/*
 * Holds up to maxPoolSize released instances as a stack: release pushes onto the shared array and
 * acquire pops the most recently released one, or returns null when the pool is empty.
 */
package pool

import androidx.core.util.Pools.Pool

open class ObjectPool<T:Any>(maxPoolSize:Int) : Pool<T> {
    init {
        if(maxPoolSize <=0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    private val items: Array<Any?> = arrayOfNulls(maxPoolSize)
    private var count: Int = 0

    private fun contains(instance: T):Boolean{
        for (index in 0 until count){
            // The match is by identity, not equals, so two distinct but equal objects may both be
            // pooled.
            if(items[index] === instance){
                return true
            }
        }
        return false
    }

    override fun release(instance: T): Boolean {
        if(contains(instance)){
            throw  IllegalStateException("Already in the pool!");
        }

        return if (count < items.size){
            items[count++] = instance;
            true
        }else{
            // When the pool is full, the instance is not stored.
            false
        }
    }

    override fun acquire(): T? {
        if(count > 0){
            val element = items[--count]
            items[count] = null
            return element as T
        }else{
            return null
        }
    }

}
