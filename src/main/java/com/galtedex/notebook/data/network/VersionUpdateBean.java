/*
 * Version-check result parsed by Gson into these public fields; it is Serializable so SetActivity
 * can receive it as an Intent extra.
 */
package com.galtedex.notebook.data.network;

import java.io.Serializable;

/**版本文件*/
public class VersionUpdateBean implements Serializable {
    /**1=去应用市场更新*/
    public int isMarket;
    public String packageName;
    public String apkUrl;
    public int isUpload;
    /**
     * Compared against the installed version code, and only a strictly larger value counts as an
     * update.
     */
    public int apkCode;
    /**1=提示更新*/
    public int prompting;
    /**1=强制更新*/
    public int force;
}
