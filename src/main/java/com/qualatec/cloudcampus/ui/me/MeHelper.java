/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.qualatec.cloudcampus.ui.me;

class MeHelper {

}
