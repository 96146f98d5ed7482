/*
 * Declares no fields or methods, so an instance carries no state.
 */
package com.selrovik.pai;

class EmptyHolder {
}
