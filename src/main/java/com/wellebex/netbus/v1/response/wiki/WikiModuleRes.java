/*
 * boardId names the board and list holds its modules. Only list has a getter.
 */
package com.wellebex.netbus.v1.response.wiki;

import java.util.List;

/**
 * 看板的模块列表
 */
public class WikiModuleRes {
	public long boardId;
	public List<WikiMoudleDetailRes> list;

	public List<WikiMoudleDetailRes> getList() {
		return list;
	}
}
