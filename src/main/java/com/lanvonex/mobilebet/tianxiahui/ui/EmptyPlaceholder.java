/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

class EmptyPlaceholder {
}
