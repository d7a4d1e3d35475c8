package com.pl.getaway.db.situation;

/**
 * 独立APP监督任务的存储记录
 */
public class AppMonitorHandlerSaver extends HandlerSaver {
}
