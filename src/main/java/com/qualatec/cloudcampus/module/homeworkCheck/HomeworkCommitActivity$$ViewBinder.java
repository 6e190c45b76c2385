/*
 * Wires the subject label, the note field and the photo grid of the commit screen to their fields.
 * It also gives the subject label a click listener built from this binder and the activity. unbind
 * clears all three fields, so the activity no longer holds the views.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

/**
 * Binds the subject, note and photo grid of HomeworkCommitActivity; a tap on the subject chooses
 * it.
 */
public class HomeworkCommitActivity$$ViewBinder<T extends HomeworkCommitActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The subject view is both stored and made clickable, so one lookup serves the field and
        // the listener.
        view = finder.findRequiredView(source, R.id.homework_commit_subject, "field 'mSubjectView' and method 'chooseSubject'");
        target.mSubjectView = finder.castView(view, R.id.homework_commit_subject, "field 'mSubjectView'");
        view.setOnClickListener(new SubjectClickListener(this, target));
        // Each required view fails the bind with its quoted description if the layout lacks it, so
        // all three ids must exist in the commit layout.
        view = finder.findRequiredView(source, R.id.homework_commit_text, "field 'mTextEdit'");
        target.mTextEdit = finder.castView(view, R.id.homework_commit_text, "field 'mTextEdit'");
        view = finder.findRequiredView(source, R.id.homework_commit_photos, "field 'mPhotoGrid'");
        target.mPhotoGrid = finder.castView(view, R.id.homework_commit_photos, "field 'mPhotoGrid'");
    }

    @Override
    public void unbind(T target) {
        target.mSubjectView = null;
        target.mTextEdit = null;
        target.mPhotoGrid = null;
    }
}
