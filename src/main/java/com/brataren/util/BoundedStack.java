/*
 * A Stack whose push first drops the bottom element once maxSize is reached. For example, with
 * maxSize 3, [a,b,c] plus d becomes [b,c,d].
 */
package com.brataren.util;

import java.util.Stack;

public class BoundedStack<E> extends Stack<E> {
    private int maxSize;

    public BoundedStack(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public E push(E object) {
        if (this.size() >= maxSize) {
            this.remove(0);
        }
        return super.push(object);
    }
}
