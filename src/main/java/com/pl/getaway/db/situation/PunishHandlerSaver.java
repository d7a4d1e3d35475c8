package com.pl.getaway.db.situation;

/**
 * 监督玩机任务的存储记录
 */
public class PunishHandlerSaver extends HandlerSaver {
}
