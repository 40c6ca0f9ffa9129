/*
 * Iterates over RingBuffer's elements array by reading its head, tail and elements fields
 * directly. next() and remove() share cursor, fence and lastReturned. remove() deletes through
 * RingBuffer.delete and then realigns the cursor and fence so that iteration can go on.
 */
package com.lidroid.xutils.c.a.a;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the buffer's elements from cursor to the end index fence taken at creation. The length-1
 * mask wraps indices only if the array length is a power of two.
 */
class RingBufferIterator implements Iterator {
   final RingBuffer buffer;
   private int cursor;
   /**
    * next() compares fence with the live tail to spot changes made elsewhere; only remove() moves
    * it, after its own delete.
    */
   private int fence;
   private int lastReturned;

   RingBufferIterator(RingBuffer ringBuffer) {
      this.buffer = ringBuffer;
      this.cursor = ringBuffer.head;
      this.fence = ringBuffer.tail;
      this.lastReturned = -1;
   }

   @Override
   public boolean hasNext() {
      return this.cursor != this.fence;
   }

   @Override
   public Object next() {
      if (this.cursor == this.fence) {
         throw new NoSuchElementException();
      } else {
         Object o = this.buffer.elements[this.cursor];
         // A changed tail or an empty slot means the contents were modified outside this iterator.
         if (this.buffer.tail == this.fence && o != null) {
            this.lastReturned = this.cursor;
            // advance the index, wrapping around the array
            this.cursor = this.cursor + 1 & this.buffer.elements.length - 1;
            return o;
         } else {
            throw new ConcurrentModificationException();
         }
      }
   }

   @Override
   public void remove() {
      // lastReturned is -1 before next() and after each remove(), so two removes in a row throw.
      if (this.lastReturned < 0) {
         throw new IllegalStateException();
      } else {
         if (RingBuffer.delete(this.buffer, this.lastReturned)) {
            // On true, the cursor steps back one slot, wrapping 0 to length - 1, and fence takes
            // the new tail so the following next() does not throw.
            this.cursor = this.cursor - 1 & this.buffer.elements.length - 1;
            this.fence = this.buffer.tail;
         }

         this.lastReturned = -1;
      }
   }
}
