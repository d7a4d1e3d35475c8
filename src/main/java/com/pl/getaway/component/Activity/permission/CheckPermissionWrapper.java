/*
 * Immutable pair of flags from one permission check, made Serializable so it can travel as an
 * intent extra. NeedPermissionActivity reads it to choose which grant buttons to show.
 */
package com.pl.getaway.component.Activity.permission;

import java.io.Serializable;

/**
 * What a permission check found lacking.
 */
public class CheckPermissionWrapper implements Serializable {
    private final boolean lacksUsageAccess;
    private final boolean lacksAccessibilityService;

    public CheckPermissionWrapper(boolean lacksUsageAccess, boolean lacksAccessibilityService) {
        this.lacksUsageAccess = lacksUsageAccess;
        this.lacksAccessibilityService = lacksAccessibilityService;
    }

    public boolean lacksUsageAccess() {
        return lacksUsageAccess;
    }

    public boolean lacksAccessibilityService() {
        return lacksAccessibilityService;
    }
}
