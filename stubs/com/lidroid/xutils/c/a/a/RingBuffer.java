package com.lidroid.xutils.c.a.a;

import java.util.Iterator;

/**
 * Stand-in for the xUtils 2 ring buffer that RingBufferIterator walks (xUtils is not served by
 * any registry): a power-of-two array of elements with head and tail indices.
 */
class RingBuffer implements Iterable {
   Object[] elements = new Object[16];
   int head;
   int tail;

   void add(Object o) {
      elements[tail] = o;
      tail = tail + 1 & elements.length - 1;
      if (tail == head) {
         Object[] grown = new Object[elements.length * 2];
         int right = elements.length - head;
         System.arraycopy(elements, head, grown, 0, right);
         System.arraycopy(elements, 0, grown, right, head);
         head = 0;
         tail = elements.length;
         elements = grown;
      }
   }

   @Override
   public Iterator iterator() {
      return new RingBufferIterator(this);
   }

   /** Removes slot i by closing the gap from the tail; true when the elements after it moved back. */
   static boolean delete(RingBuffer buffer, int i) {
      int mask = buffer.elements.length - 1;
      for (int j = i; j != (buffer.tail - 1 & mask); j = j + 1 & mask) {
         buffer.elements[j] = buffer.elements[j + 1 & mask];
      }
      buffer.tail = buffer.tail - 1 & mask;
      buffer.elements[buffer.tail] = null;
      return true;
   }
}
