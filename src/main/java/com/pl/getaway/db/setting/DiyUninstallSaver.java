/*
 * Holds one stored row: a name, a package name and three on/off flags for general use, punish
 * tasks and monitoring. Rows are read and written through the DiyUninstallSaverDao of DbManager's
 * shared session, so DbManager.init must run before any of these calls.
 */
package com.pl.getaway.db.setting;

import java.util.List;

import common.DbManager;

/**
 * 屏蔽页面（防卸载）设置
 */
public class DiyUninstallSaver {
    private Long id;
    private String name;
    private String packageName;
    private boolean isUse;
    private boolean isUseInPunish;
    private boolean isUseInMonitor;

    public static List<DiyUninstallSaver> getAllDiyUninstallSaver() {
        // Reads every row; because the session uses a session identity scope, rows already loaded
        // come back as the same cached objects.
        return DbManager.getDaoSession().getDiyUninstallSaverDao().loadAll();
    }

    /**
     * Writes the database. The cloud copy belongs to a signed-in user, and nobody signs in here.
     */
    public void saveToDbAndCloud() {
        // insertOrReplace overwrites the row with the same key when one exists and adds a new row
        // otherwise.
        DbManager.getDaoSession().getDiyUninstallSaverDao().insertOrReplace(this);
    }

    public void deleteFromDbAndCloud() {
        // Removes the row that matches this object's key; the object itself is left unchanged.
        DbManager.getDaoSession().getDiyUninstallSaverDao().delete(this);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean getIsUse() {
        return isUse;
    }

    public void setIsUse(boolean isUse) {
        this.isUse = isUse;
    }

    public boolean getIsUseInPunish() {
        return isUseInPunish;
    }

    public void setIsUseInPunish(boolean isUseInPunish) {
        this.isUseInPunish = isUseInPunish;
    }

    public boolean getIsUseInMonitor() {
        return isUseInMonitor;
    }

    public void setIsUseInMonitor(boolean isUseInMonitor) {
        this.isUseInMonitor = isUseInMonitor;
    }
}
