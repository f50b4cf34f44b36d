/*
 * Treats a null collection the same as an empty one.
 */
package com.wellebex.user.v1.fragment;

import java.util.Collection;

class CollectionUtils {

    static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
