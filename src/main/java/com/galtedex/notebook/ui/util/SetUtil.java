/*
 * Stores the note list's display style in SPUtil under one key, as the string "true" (card style)
 * or "false". initData seeds "true" when nothing is stored, which makes card style the default.
 * Reads treat any value other than exactly "true", including null, as the non-card style.
 */
package com.galtedex.notebook.ui.util;

import com.galtedex.notebook.util.SPUtil;

public class SetUtil {

    public static final String KEY_NOTEBOOK_CARDTYPE = "key_notebook_cardtype";

    public static final String VALUE_TRUE = "true";//true=card
    public static final String VALUE_FALSE = "false";


    /**
     * An existing value is left alone, so calling this on every start does not overwrite the
     * user's saved choice.
     */
    public static void initData(){
        String value = SPUtil.instance().getStringValue(KEY_NOTEBOOK_CARDTYPE);
        if(value==null){
            SPUtil.instance().setStringValue(KEY_NOTEBOOK_CARDTYPE,VALUE_TRUE);
        }
    }

    /**是否是卡片样式*/
    public static boolean isNotebookCardType(){
        String value = SPUtil.instance().getStringValue(KEY_NOTEBOOK_CARDTYPE);
        if(value!=null&&value.equals(VALUE_TRUE)){
            return true;
        }else{
            return false;
        }
    }

    public static void setNotebookCardType(boolean isCard){
        if(isCard){
            SPUtil.instance().setStringValue(KEY_NOTEBOOK_CARDTYPE,VALUE_TRUE);
        }else{
            SPUtil.instance().setStringValue(KEY_NOTEBOOK_CARDTYPE,VALUE_FALSE);
        }
    }

}
