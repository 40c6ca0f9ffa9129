package com.lidroid.xutils.c.a.a;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a.a from b to the end index c taken at creation. The length-1 mask wraps indices only if
 * the array length is a power of two.
 */
class b_2 implements Iterator {
   final a_2 a;
   private int b;
   private int c;
   private int d;

   b_2(a_2 ringBuffer) {
      this.a = ringBuffer;
      this.b = ringBuffer.b;
      this.c = ringBuffer.c;
      this.d = -1;
   }

   @Override
   public boolean hasNext() {
      return this.b != this.c;
   }

   @Override
   public Object next() {
      if (this.b == this.c) {
         throw new NoSuchElementException();
      } else {
         Object o = this.a.a[this.b];
         // A changed a.c or an empty slot means the contents were modified outside this iterator.
         if (this.a.c == this.c && o != null) {
            this.d = this.b;
            // advance the index, wrapping around the array
            this.b = this.b + 1 & this.a.a.length - 1;
            return o;
         } else {
            throw new ConcurrentModificationException();
         }
      }
   }

   @Override
   public void remove() {
      // d is -1 before next() and after each remove(), so two removes in a row throw.
      if (this.d < 0) {
         throw new IllegalStateException();
      } else {
         if (a_2.access$200(this.a, this.d)) {
            this.b = this.b - 1 & this.a.a.length - 1;
            this.c = this.a.c;
         }

         this.d = -1;
      }
   }
}
