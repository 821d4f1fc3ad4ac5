/*
 * Declares an empty public class that has no fields, methods or constructors.
 */
package com.bytedance.applog;

public class Oooo00o {
}
