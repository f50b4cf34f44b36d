/*
 * Reads the bottom-bar tab list from a raw XML resource and turns each tab element into a
 * BottomBarTabConfigEntity. getBarTabConfig opens the resource and passes the stream to
 * parserConfigInfos, which walks the pull-parser events once. It creates the result list at
 * document start, starts a fresh entity at each tab start tag, fills it from the child elements it
 * recognises, and appends it at the tab end tag. Values that name resources are turned into ids or
 * resolved strings through the context, so the XML holds resource names rather than ids.
 */
package com.wellebex.main.v1.config;

import android.content.Context;
import android.util.Xml;

import com.wellebex.R;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.util.Handler_String;
import com.wellebex.main.v1.entity.config.BottomBarTabConfigEntity;
import com.wellebex.netbus.v1.manager.WellebexServerManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 底部的Tab配置。
 * <code>BottomBarTabConfig</code>
 */
public class BottomBarTabConfig
{
    /**
     * Returns the parsed tabs in document order, or null when opening or parsing throws an
     * exception that escapes parserConfigInfos, so callers must handle null as well as an empty
     * list.
     */
    public static List<BottomBarTabConfigEntity> getBarTabConfig(Context context)
    {
        List<BottomBarTabConfigEntity> bottomBarTabConfig = null;
        try
        {
            InputStream xml = context.getResources()
                                     .openRawResource(R.raw.wellebex_main_bottombar_config);

            bottomBarTabConfig = parserConfigInfos(xml, context);
        }
        catch (Exception e)
        {
        }

        return bottomBarTabConfig;
    }

    /**
     * Builds one entity per tab element. An error inside one child element is logged and leaves
     * that property at its default, so one bad value does not drop the tab; errors from the parser
     * itself propagate to the caller.
     */
    private static List<BottomBarTabConfigEntity> parserConfigInfos(InputStream xml,
                                                                    Context context) throws Exception
    {
        // Created only on the START_DOCUMENT event, which a fresh parser reports first, so the
        // list exists before any tab end tag adds to it.
        List<BottomBarTabConfigEntity> XXXInfos = null;
        // Holds the tab being filled and is only replaced at the next tab start tag, so a
        // recognised child element placed after a tab end tag is applied to that already added
        // tab.
        BottomBarTabConfigEntity BottomBarTabConfig = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(xml, "UTF-8"); //为Pull解释器设置要解析的XML数据   
        // The current event is handled before next() is called at the bottom of the loop, so the
        // initial START_DOCUMENT event is handled too.
        int event = pullParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT)
        {
            switch (event)
            {
                case XmlPullParser.START_DOCUMENT:
                    XXXInfos = new ArrayList<BottomBarTabConfigEntity>();
                    break;

                case XmlPullParser.START_TAG:
                    String name = pullParser.getName();
                    // Element names not matched by any branch below are ignored.
                    if ("tab".equals(name))
                    {
                        BottomBarTabConfig = new BottomBarTabConfigEntity();
                    }
                    else if ("tabLogo".equals(name))
                    {
                        try
                        {
                            // nextText() returns the element's text and leaves the parser on that
                            // element's END_TAG, which the next() at the bottom of the loop steps
                            // past without the switch seeing it.
                            String logoStr = pullParser.nextText();

                            // getIdentifier returns 0 when no drawable has that name, and 0 is
                            // then stored as the logo without any error.
                            int drawableId = context.getResources()
                                                    .getIdentifier(logoStr,
                                                                   "drawable",
                                                                   context.getPackageName());
                            BottomBarTabConfig.setTabLogo(drawableId);
                        }
                        catch (Exception e)
                        {
                            Ioc.getIoc()
                               .getLogger()
                               .e(e);
                        }
                    }
                    else if ("tabName".equals(name))
                    {
                        try
                        {
                            String logoStr = pullParser.nextText();
                            // A string name that does not exist yields 0, which is stored as the
                            // tab name id.
                            int stringId = context.getResources()
                                                  .getIdentifier(logoStr,
                                                                 "string",
                                                                 context.getPackageName());
                            BottomBarTabConfig.setTabName(stringId);
                        }
                        catch (Exception e)
                        {
                            Ioc.getIoc()
                               .getLogger()
                               .e(e);
                        }
                    }
                    else if ("tabCode".equals(name))
                    {
                        try
                        {
                            // Non-numeric text makes parseInt throw; the error is logged and
                            // tabCode keeps its current value, 0 for a new entity.
                            BottomBarTabConfig.setTabCode(Integer.parseInt(pullParser.nextText()));
                        }
                        catch (Exception e)
                        {
                            Ioc.getIoc()
                               .getLogger()
                               .e(e);
                        }
                    }
                    else if ("toolBarTitle".equals(name))
                    {
                        try
                        {
                            // Cleared first so the flag is false for every title except the form
                            // with more than two parts, including when a later step here throws.
                            BottomBarTabConfig.setTitleClickAble(false);

                            String logoStr = pullParser.nextText();
                            int stringId = context.getResources()
                                                  .getIdentifier(logoStr,
                                                                 "string",
                                                                 context.getPackageName());
                            // With an id of 0 from a name that was not found, getString throws and
                            // the tab is left without a title.
                            String titleStr = context.getString(stringId);
                            // The resolved string may carry a default title plus id-specific
                            // names. Example: "Home|101:East|102:West" splits into three parts, so
                            // the title becomes clickable and starts as "Home"; if the server
                            // manager's id is "102", the part 101:East is skipped and the title
                            // becomes "Home-West". With no matching id it stays "Home".
                            if (titleStr.contains("|"))
                            {
                                String[] splitBigTmp = titleStr.split("\\|");
                                // One or two parts, such as "Home|" or "Home|Sub", keep only the
                                // text before the first bar and leave the title not clickable.
                                if (splitBigTmp.length == 1 || splitBigTmp.length == 2)
                                {
                                    titleStr = splitBigTmp[0];
                                }
                                else if (splitBigTmp.length > 2)
                                {
                                    BottomBarTabConfig.setTitleClickAble(true);

                                    //未找到匹配的医院时取第一部分
                                    titleStr = splitBigTmp[0];

                                    for (int i = 1; i < splitBigTmp.length; i++)
                                    {
                                        // Parts that do not split into exactly an id and a name,
                                        // such as "101" or "a:b:c", are skipped.
                                        String[] splitSmlTmp = splitBigTmp[i].split("\\:");

                                        if (splitSmlTmp.length == 2
                                            && WellebexServerManager.getWellebexHosId()
                                                                   .equals(splitSmlTmp[0]))
                                        {
                                            // When the first part is empty, as in
                                            // "|101:East|102:West", the title becomes just the
                                            // matched name with no leading dash.
                                            if (Handler_String.isEmpty(titleStr))
                                            {
                                                titleStr = splitSmlTmp[1];
                                            }
                                            else
                                            {
                                                titleStr = titleStr + "-" + splitSmlTmp[1];
                                            }
                                            // Only the first matching id is used.
                                            break;
                                        }
                                    }
                                }
                            }
                            BottomBarTabConfig.setToolBarTitle(titleStr);
                        }
                        catch (Exception e)
                        {
                            Ioc.getIoc()
                               .getLogger()
                               .e(e);
                        }
                    }
                    else if ("showToolBar".equals(name))
                    {
                        try
                        {
                            // parseBoolean returns true only for the text true in any letter case;
                            // any other text gives false rather than an exception.
                            BottomBarTabConfig.setShowToolBar(Boolean.parseBoolean(pullParser.nextText()));
                        }
                        catch (Exception e)
                        {
                        	Ioc.getIoc()
                            .getLogger()
                            .e(e);

                        	BottomBarTabConfig.setShowToolBar(true);
                        }
                    }
                    else if ("fragmentClass".equals(name))
                    {
                        try
                        {
                            String fragmentClass = pullParser.nextText();
                            int stringId = context.getResources()
                                                  .getIdentifier(fragmentClass,
                                                                 "string",
                                                                 context.getPackageName());
                            // The XML names a string resource, and the value of that resource, not
                            // the name, is stored as the fragment class.
                            BottomBarTabConfig.setFragmentClass(context.getString(stringId));
                        }
                        catch (Exception e)
                        {
                            Ioc.getIoc()
                               .getLogger()
                               .e(e);
                        }
                    }
                    else if ("selected".equals(name))
                    {
                        try
                        {
                            BottomBarTabConfig.setSelected(Boolean.parseBoolean(pullParser.nextText()));
                        }
                        catch (Exception e)
                        {
                            Ioc.getIoc()
                               .getLogger()
                               .e(e);
                        }
                    }
                    else if ("canSlide".equals(name))
                    {
                        try
                        {
                            BottomBarTabConfig.setCanSlide(Boolean.parseBoolean(pullParser.nextText()));
                        }
                        catch (Exception e)
                        {
                            Ioc.getIoc()
                               .getLogger()
                               .e(e);
                        }
                    }
                    else if ("showSearchBtn".equals(name))
                    {
                        try
                        {
                            BottomBarTabConfig.setShowSearchBtn(Boolean.parseBoolean(pullParser.nextText()));
                        }
                        catch (Exception e)
                        {
                            Ioc.getIoc()
                               .getLogger()
                               .e(e);
                        }
                    }
                    else if ("showSettingBtn".equals(name))
                    {
                        try
                        {
                            BottomBarTabConfig.setShowSettingBtn(Boolean.parseBoolean(pullParser.nextText()));
                        }
                        catch (Exception e)
                        {
                            Ioc.getIoc()
                               .getLogger()
                               .e(e);
                        }
                    }
                    else if ("needLogined".equals(name))
                    {
                        try
                        {
                            BottomBarTabConfig.setNeedLogined(Boolean.parseBoolean(pullParser.nextText()));
                        }
                        catch (Exception e)
                        {
                            Ioc.getIoc()
                               .getLogger()
                               .e(e);
                        }
                    }
                    break;

                case XmlPullParser.END_TAG:
                    if ("tab".equals(pullParser.getName()))
                    {
                        // A tab with none of the recognised children is still added, holding
                        // default values.
                        XXXInfos.add(BottomBarTabConfig);
                    }
                    break;
            }
            event = pullParser.next();
        }
        // An XML file without tab elements yields an empty list.
        return XXXInfos;
    }
}
