package com.pl.getaway.db.situation;

/**
 * 番茄工作任务的存储记录
 */
public class PomoHandlerSaver extends HandlerSaver {
}
