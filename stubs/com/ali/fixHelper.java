package com.ali;

/**
 * Stand-in for the code-protection runtime that registered native method bodies from a payload.
 * The bodies are written in Java in place, so there is nothing left to register.
 */
public class fixHelper {

    public static void fixfunc(int[] ids) {
    }
}
