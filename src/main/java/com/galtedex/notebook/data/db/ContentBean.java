/*
 * Plain note record passed between the database, list adapters and screens; it is Serializable so
 * it can travel as an Intent extra.
 */
package com.galtedex.notebook.data.db;

import java.io.Serializable;

/**一条笔记*/
public class ContentBean implements Serializable {
    public int id;
    public String content;
    /**保存时间(ms)*/
    public long time;
}
