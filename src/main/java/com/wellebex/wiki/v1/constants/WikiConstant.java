/*
 * Extra keys passed between wiki screens; the sender and the receiver must use the same constant.
 */
package com.wellebex.wiki.v1.constants;

/**
 * 百科界面间传递的参数名
 */
public class WikiConstant {
    public static final String WIKI_ARTICLE_ID = "wikiArticleId";
    public static final String WIKI_MODULE_ID = "wikiModuleId";
    public static final String WIKI_BOARD_ID = "wikiBoardId";
    public static final String WIKI_MODULE_NAME = "wikiModuleName";
    public static final String WIKI_BOARD_NAME = "wikiBoardName";
    public static final String WIKI_SEARCH_KEY = "wikiSearchKey";
}
