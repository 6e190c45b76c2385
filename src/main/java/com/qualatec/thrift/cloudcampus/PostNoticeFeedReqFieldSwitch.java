/*
 * Declares an empty class, visible only within this package, with no fields or methods.
 */
package com.qualatec.thrift.cloudcampus;

class PostNoticeFeedReqFieldSwitch {
}
