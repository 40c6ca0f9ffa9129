package com.lidroid.xutils.c.a.a;

import java.util.Iterator;

/**
 * Stand-in for the xUtils 2 ring buffer that the first commit's iterator b_2 walks (xUtils is
 * not served by any registry): a power-of-two array a with head b and tail c.
 */
class a_2 implements Iterable {
   Object[] a = new Object[16];
   int b;
   int c;

   void add(Object o) {
      a[c] = o;
      c = c + 1 & a.length - 1;
      if (c == b) {
         Object[] grown = new Object[a.length * 2];
         int tail = a.length - b;
         System.arraycopy(a, b, grown, 0, tail);
         System.arraycopy(a, 0, grown, tail, b);
         b = 0;
         c = a.length;
         a = grown;
      }
   }

   @Override
   public Iterator iterator() {
      return new b_2(this);
   }

   /** Removes slot i by closing the gap from the tail; true when the elements after it moved back. */
   static boolean access$200(a_2 buffer, int i) {
      int mask = buffer.a.length - 1;
      for (int j = i; j != (buffer.c - 1 & mask); j = j + 1 & mask) {
         buffer.a[j] = buffer.a[j + 1 & mask];
      }
      buffer.c = buffer.c - 1 & mask;
      buffer.a[buffer.c] = null;
      return true;
   }
}
