/*
 * Empty class with no fields or methods, holding no state.
 */
package com.selrovik.pai.adapter;

class EmptyPlaceholder {
}
