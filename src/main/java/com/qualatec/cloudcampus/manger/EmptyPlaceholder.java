/*
 * Declares a package-private class with no members or behaviour.
 */
package com.qualatec.cloudcampus.manger;

class EmptyPlaceholder {
}
