/*
 * Public final class that declares no fields, methods or constructors.
 */
package com.ixnevan.ui;

public final class EmptyHolder {
}
