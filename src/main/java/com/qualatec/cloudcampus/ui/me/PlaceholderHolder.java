/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.qualatec.cloudcampus.ui.me;

class PlaceholderHolder {}
