/*
 * Parcelable creator that turns a Parcel into an Issue through Issue's package-private
 * constructor, passing null for the unused creator argument, and allocates Issue arrays of the
 * requested size.
 */
package com.bugtags.library.issue;

import android.os.Parcel;
import android.os.Parcelable;

final class IssueCreator implements Parcelable.Creator {

    IssueCreator() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Issue createFromParcel(Parcel in) {
        return createIssue(in);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Issue[] newArray(int size) {
        return newIssueArray(size);
    }

    public Issue createIssue(Parcel in) {
        return new Issue(in, null);
    }

    public Issue[] newIssueArray(int size) {
        return new Issue[size];
    }

}
