package com.pl.getaway.db.situation;

/**
 * A stored task: its name, whether it is in use and the days it runs on (WeekDay names joined
 * by commas; null means no day list). Each kind of task is its own subclass and table.
 */
public class HandlerSaver {
    private Long id;
    private String name;
    private boolean isUsing;
    private String weekDays;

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

    public boolean getIsUsing() {
        return isUsing;
    }

    public void setIsUsing(boolean isUsing) {
        this.isUsing = isUsing;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(String weekDays) {
        this.weekDays = weekDays;
    }
}
