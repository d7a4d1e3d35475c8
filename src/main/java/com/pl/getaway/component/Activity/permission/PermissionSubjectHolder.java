package com.pl.getaway.component.Activity.permission;

import io.reactivex.subjects.PublishSubject;

public class PermissionSubjectHolder {
    /**
     * Each permission check's result: true when something lacks, false when nothing does.
     */
    public static final PublishSubject<Boolean> subject = PublishSubject.create();
}
