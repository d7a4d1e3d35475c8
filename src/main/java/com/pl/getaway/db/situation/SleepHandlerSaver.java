package com.pl.getaway.db.situation;

/**
 * 睡眠计划任务的存储记录
 */
public class SleepHandlerSaver extends HandlerSaver {
}
