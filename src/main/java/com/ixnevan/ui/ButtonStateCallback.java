/*
 * Hook for re-checking whether a button should be enabled after input changes.
 */
package com.ixnevan.ui;

interface ButtonStateCallback {
  void updateState();
}
